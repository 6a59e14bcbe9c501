/**
 * Counts visits to store storeId per day, taking integer timestamp divided by 86400 as the day,
 * and prints the k busiest days with their counts.
 */
case class MostKCrowdedDays(k: Int, storeId: Int) extends Task {
  val OPCODE = 11
  val SECONDS_PER_DAY = 86400
  override def solve(state: ApplicationState): Unit = {
    // Timestamp 90000 falls on day 1; with fewer than k days, all are kept.
    val days =
      state.visits
        .toList
        .filter(v => v.shop == storeId)
        .map(v => v.timestamp / SECONDS_PER_DAY)
        .groupBy(d => d)
        .toList
        .map(p => (p._1, p._2.size))
        .sortWith((p1, p2) => p1._2 > p2._2)
        .take(k)
    val prettyPrint = days.map(p => p._1 + " " + p._2).mkString(" ")
    println(this.toString + " " + prettyPrint)
  }

  override def toString(): String = {
    OPCODE + " " + k + " " + storeId
  }
}
