/**
 * Sums the discounts of visits timestamped between start and end, printing the total after the
 * task's opcode and bounds.
 */
case class TotalDiscountInTimeFrame(start: Int, end: Int) extends Task {
  val OPCODE = 6

  override def solve(state: ApplicationState): Unit = {
    // Both bounds are inclusive; with no matching visits the printed sum is 0.
    println(
      this.toString + " " +
      state.visits
        .filter((visit: Visit) => visit.timestamp >= start && visit.timestamp <= end)
        .map(_.discount)
        .sum
    )
  }
  override def toString(): String = OPCODE + " " + start + " " + end
}
