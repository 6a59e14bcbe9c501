/**
 * For each group that groupUsers forms from the invites, counts visits by its members, then prints
 * opcode 15, k and the k largest counts in descending order.
 */
case class TopKGroupsWithMostVisitsOverall(k: Int) extends Task {
    val OPCODE = 15
    override def solve(state: ApplicationState) {
        val visits = state.visits.toList
        val distinctGroups = new DistinctGroupsOfUsers
        val groups = distinctGroups.groupUsers(state.invites.toList, Set[Int]())
        val visitsPerGroup = groups.toList.map {
            group => group.toList.map {
                userId => visits.count(_.visitor == userId)
            }.sum
        }.sortWith(_ > _).take(k)

        println(this.toString + " " + visitsPerGroup.mkString(" "))
    }

    override def toString() = OPCODE + " " + k
}
