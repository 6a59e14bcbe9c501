/**
 * Appends the user to the state's users, then prints its line: opcode 1, id, x and y.
 */
case class AddUser(user: User) extends Task {
  val OPCODE = 1

  override def solve(state: ApplicationState): Unit = {
    state.users += user
    println(this.toString)
  }

  override def toString(): String = OPCODE + " " + user.id + " " + user.x + " " + user.y
}
