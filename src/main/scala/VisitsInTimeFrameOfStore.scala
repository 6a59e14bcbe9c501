/**
 * Counts like opcode 5, but only visits whose shop equals the store id; prints opcode 8, start,
 * end, store and the count, with 0 for a store that has no visits.
 */
case class VisitsInTimeFrameOfStore(start: Int, end: Int, store: Int) extends Task {
  val OPCODE = 8

  override def solve(state: ApplicationState): Unit = {
    // Both bounds are inclusive
    println(this.toString + " " + state.visits.count(visit =>
      visit.shop == store && visit.timestamp >= start && visit.timestamp <= end))
  }

  override def toString(): String = OPCODE + " " + start + " " + end + " " + store
}
