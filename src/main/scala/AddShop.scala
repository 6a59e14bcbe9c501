/**
 * Appends the shop to the state's stores, then prints its line: opcode 2, id, x and y.
 */
case class AddShop(shop: Shop) extends Task {
  val OPCODE = 2

  override def solve(state: ApplicationState): Unit = {
    state.stores += shop
    println(this.toString)
  }

  override def toString(): String = OPCODE + " " + shop.id + " " + shop.x + " " + shop.y
}
