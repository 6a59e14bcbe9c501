/*
 * Checks the visits and shops that InputProcessor loads from its CSVs, TaskGenerator's mix of
 * updates and queries, and the output of main. The first test checks that timestamps are sorted
 * and that known timestamps are present. It then counts the task kinds, checks that all shops are
 * added first, and captures the stdout of main. The second test replays only the updates into an
 * empty state and checks the users, invites and visits that result.
 */
import java.io.{ByteArrayOutputStream, PrintStream}
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Assertions._

class InputProcessorTest {
  // a zone with summer time, set before InputProcessor first reads the visits
  java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Bucharest"))

  @Test def startsOnTheShippedCsvs() = {
    val times = InputProcessor.visits.map(_.timestamp)
    assertEquals(times.sorted, times)
    assertTrue(times.contains(86400)) // 2016-01-02 00:00:00
    assertTrue(times.contains(13014796)) // 2016-05-30 15:13:16, in summer time

    // 300 is the number of queries: the assertion below expects that many tasks that are not
    // updates.
    val tasks = TaskGenerator.generateTasks(InputProcessor.visits, InputProcessor.shops, 300)
    val updates = tasks.filter {
      case _: AddUser | _: AddShop | _: RegisterVisit | _: RegisterInvite => true
      case _ => false
    }
    assertEquals(300, tasks.size - updates.size)
    assertEquals(17, tasks.map(_.getClass).distinct.size) // every update and query kind
    assertEquals(InputProcessor.shops.size, updates.takeWhile(_.isInstanceOf[AddShop]).size)
    assertFalse(updates.drop(InputProcessor.shops.size).exists(_.isInstanceOf[AddShop]))

    // main prints the task count first, then a line a task
    val out = new ByteArrayOutputStream
    val saved = System.out
    System.setOut(new PrintStream(out, true))
    // Console.withOut sends Scala's println to the capturing stream, and finally restores stdout
    // even if main throws.
    try Console.withOut(System.out)(InputProcessor.main(Array("40", "30"))) finally System.setOut(saved)
    val lines = out.toString.split("\n")
    assertEquals(lines.size - 1, lines(0).toInt)
  }

  @Test def updatesBuildTheState() = {
    val visits = InputProcessor.visits
    val tasks = TaskGenerator.generateUpdates(visits, InputProcessor.shops)
    val state = QueriesTest.emptyState
    val lines = QueriesTest.printed(state, tasks)

    assertEquals(tasks.size, lines.size)
    // The first update adds the first loaded shop, printed as opcode 2 with id 0.
    assertEquals("2 0 26.0651 44.4124", lines.head)
    state.users.zipWithIndex.foreach { case (user, i) => assertEquals(i, user.id) }
    // Each loaded visit yields one invite and one registered visit.
    assertEquals(visits.size, state.invites.size)
    assertEquals(visits.size, state.visits.size)
    assertTrue(state.visits.forall(_.visitor < state.users.size))
  }
}
