/**
 * Prints opcode 16, then, for each invite group from DistinctGroupsOfUsers, the group's visits
 * divided by its member count, e.g. one visit among three users gives 0.333.
 */
case class AverageVisitsPerUserForEachGroup() extends Task {
  val OPCODE = 16

  override def solve(state: ApplicationState): Unit = {
    val groups = new DistinctGroupsOfUsers().groupUsers(state.invites.toList, Set[Int]())
    val averages = groups.map(group => 1.0 * state.visits.count(v => group(v.visitor)) / group.size)
    println(this.toString + " " + averages.mkString(" "))
  }

  override def toString(): String = "" + OPCODE
}
