/**
 * Appends the visit at the end of the state's visits and prints opcode 3, then its id, timestamp,
 * visitor, shop and discount.
 */
case class RegisterVisit(visit: Visit) extends Task {
  val OPCODE = 3

  override def solve(state: ApplicationState): Unit = {
    state.visits += visit
    println(this.toString)
  }

  override def toString(): String = OPCODE + " " + visit.id + " " + visit.timestamp + " " +
    visit.visitor + " " + visit.shop + " " + visit.discount
}
