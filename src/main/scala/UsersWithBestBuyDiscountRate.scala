case class UsersWithBestBuyDiscountRate(k: Int) extends Task {
  val OPCODE = 7

  override def solve(state: ApplicationState): Unit = {
    def userStats(visits: List[Visit]): List[(Int, Double)] = {
      // per user: (number of visits with a discount, total discount)
      def userStatsHelper(visits: List[Visit], result: Map[Int, (Int, Int)]): Map[Int, (Int, Int)]  = visits match {
        case Nil => result
        case v :: vs => {
          val uid = v.visitor
          val disc = v.discount
          // Only a positive discount counts as a buy; other visits still enter the user with (0,
          // 0).
          val buy = disc > 0
          val pair = result.getOrElse(uid, (0, 0))
          if (buy) {
            userStatsHelper(vs, result + (uid -> ((pair._1 + 1, pair._2 + disc))))
          } else {
            userStatsHelper(vs, result + (uid -> pair))
          }
        }
      }
      userStatsHelper(visits, Map())
        .map(kv => kv match {
          // Buys per unit of discount, e.g. 2 buys totalling 10 give 0.2; zero buys give NaN,
          // which sorts last.
          case (uid, (nDisc, totalDiscount)) => (uid, 1.0 * nDisc / totalDiscount)
        }).toList
          .sortBy(-_._2)
    }
    val visits = state.visits.toList
    println(this.toString + " " + userStats(visits).take(k).mkString(" "))
  }

  override def toString(): String = OPCODE + " " + k
}
