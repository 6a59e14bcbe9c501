/**
 * Prints the k largest straight-line distances from the given store to the users who visited it,
 * largest first, after the opcode, k and the store id.
 */
case class BiggestKClientDistances(k: Int, storeId: Int) extends Task {
  override def solve(state: ApplicationState) = {

    def distance(userLocation: (Double, Double), store: Shop): Double = {
      val (x, y) = userLocation
      Math.sqrt((x - store.x) * (x - store.x) + (y - store.y) * (y - store.y))
    }

    lazy val store = state.stores(storeId)
    // Each visit adds one distance, so repeat visitors appear repeatedly; fewer than k matching
    // visits prints fewer values.
    def sortedDistances = state.visits.filter(_.shop == storeId).map(v => state.users(v.visitor)).map(u => distance(
      (u.x, u.y), store)).sortWith(_ > _).take(k)
    println(toString + " " + sortedDistances.mkString(" "))
  }

  override def toString = OPCODE.toString + " " + k.toString + " " + storeId.toString

  val OPCODE = 10
}
