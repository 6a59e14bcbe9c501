case class DistinctGroupsOfUsers() extends Task {
  val OPCODE = 12

  // The users joined by invites, a group for each tree, in the order of each group's first
  // invite; placed holds the users already put in a group.
  def groupUsers(invites: List[Invite], placed: Set[Int]): List[Set[Int]] = {
    def joined(users: Set[Int]): Set[Int] = {
      val grown = users ++ invites.filter(i => users(i.invitor) || users(i.invitee))
        .flatMap(i => List(i.invitor, i.invitee))
      if (grown.size == users.size) users else joined(grown)
    }
    invites match {
      case Nil => Nil
      case x :: xs if placed(x.invitor) => groupUsers(xs, placed)
      case x :: xs => {
        val group = joined(Set(x.invitor))
        group :: groupUsers(xs, placed ++ group)
      }
    }
  }

  override def solve(state: ApplicationState): Unit =
    println(this.toString + " " + groupUsers(state.invites.toList, Set[Int]()).size)

  override def toString(): String = "" + OPCODE
}
