/**
 * Appends the invite to the state's invites and prints opcode 4, then the invitor and invitee ids.
 */
case class RegisterInvite(invite: Invite) extends Task {
  val OPCODE = 4

  override def solve(state: ApplicationState): Unit = {
    state.invites += invite
    println(this.toString)
  }

  override def toString(): String = OPCODE + " " + invite.invitor + " " + invite.invitee
}
