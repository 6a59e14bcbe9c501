import java.io.PrintWriter

trait Task {
  def solve(state: ApplicationState): Unit
}

object Task {
  // Flushes at each println, so the task count comes out ahead of the tasks' lines
  val pw = new PrintWriter(System.out, true)
}
