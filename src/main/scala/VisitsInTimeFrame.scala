/**
 * Prints opcode 5, start, end and the number of stored visits with timestamps in that range, found
 * by a full scan; e.g. 1 to 99999 counts 3 in the test fixture.
 */
case class VisitsInTimeFrame(start: Int, end: Int) extends Task {
  val OPCODE = 5

  override def solve(state: ApplicationState): Unit = {
    // Both bounds are inclusive
    println(this.toString + " " +
      state.visits.count(visit => visit.timestamp >= start && visit.timestamp <= end))
  }

  override def toString(): String = OPCODE + " " + start + " " + end
}
