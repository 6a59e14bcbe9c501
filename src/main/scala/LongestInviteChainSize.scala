case class LongestInviteChainSize() extends Task {
    val OPCODE = 14

    override def solve(state: ApplicationState): Unit = {
        // Chain depth per user: an invitee sits one level below its invitor
        def depths(invites: List[Invite], result: Map[Int, Int]): Map[Int, Int] = {
            if(invites.isEmpty){
                result
            } else {
                val invite = invites.head
                val invitor = invite.invitor
                val invitee = invite.invitee
                // A user never seen before is taken as a root at depth 0; an invitee always gets
                // its invitor's depth plus one, replacing any earlier value.
                val d = result.getOrElse(invitor, 0)
                val newResult = result + (invitor -> d) + (invitee -> (d + 1))
                depths(invites.tail, newResult)
            }
        }
        // Invites 1→2 then 2→3 give depths 0, 1 and 2, so this prints 2; with no invites, 0.
        println(this.toString() + " " + depths(state.invites.toList, Map[Int, Int]()).values.toList.sortWith((x, y) => x > y).headOption.getOrElse(0))
  }

  override def toString(): String = {
      (OPCODE).toString
  }
}
