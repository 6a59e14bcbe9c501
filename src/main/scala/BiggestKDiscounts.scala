/**
 * Prints the k largest discounts from visits to the given shop, largest first, after the opcode
 * and arguments.
 */
case class BiggestKDiscounts(k: Int, shop: Int) extends Task {
  override def solve(state: ApplicationState) =
    println(toString + " " + state.visits.filter(_.shop == shop).map(
    _.discount).sortWith(_ > _).take(k).mkString(" "))

  override def toString = OPCODE.toString + " " + k.toString + " " + shop.toString

  val OPCODE = 9
}
