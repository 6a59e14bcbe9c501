import scala.collection.mutable.Buffer

case class UserWithMostInvites() extends Task {
  val OPCODE = 13

  override def solve(state: ApplicationState): Unit = {
    // most invites first, ties broken by the lower user id
    def comp(p1: (Int, Buffer[Invite]), p2: (Int, Buffer[Invite])): Boolean = {
      if (p1._2.size > p2._2.size) {
        true
      } else if (p1._2.size < p2._2.size) {
        false
      } else {
        p1._1 < p2._1
      }
    }
    // groupBy gives no fixed order, so comp's id tie-break makes the pick deterministic; no
    // invites leave it empty.
    val userWithMostInvites = state.invites.groupBy(_.invitor).toList.sortWith(comp(_, _)).take(1).map(_._1).mkString
    println(this.toString + " " + userWithMostInvites)
  }

  override def toString(): String = "" + OPCODE
}
