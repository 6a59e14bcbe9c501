/**
 * Prints the opcode 17 followed by a question mark.
 */
case class NewStoreCoordinates() extends Task {
    val OPCODE = 17
    override def solve(appState: ApplicationState): Unit = println(this.toString + " ?")
    override def toString(): String = (OPCODE).toString
}
