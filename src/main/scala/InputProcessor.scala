/*
 * Reads shops and visits from two CSV files when the object is first used, turning each visit
 * timestamp into whole seconds after 2016-01-01 00:00:00 UTC and sorting the visits; main then
 * builds tasks from the earliest visits and solves them in order against one shared, initially
 * empty state.
 */
import java.text.SimpleDateFormat

object InputProcessor {
  val shops = {
    val source = scala.io.Source.fromFile("magazine_unix.csv")
    try source
      .getLines().drop(1) // drop the csv header
      .toList.map(line => {
      val tokens = line.split(",")
      // Column 2 is passed before column 1, so Shop's second argument comes from the third column.
      Shop(tokens(0).toInt, tokens(2).toDouble, tokens(1).toDouble)
    })
    finally source.close()
  }

  val visits = {
    val source = scala.io.Source.fromFile("vizite_unix.csv")
    try source
      .getLines().drop(1) // drop the csv header
      .toList.map(line => {
      val tokens = line.split(",")
      val format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
      format.setTimeZone(java.util.TimeZone.getTimeZone("UTC")) // no summer-time hour in the seconds
      val startTime = format.parse("2016-01-01 00:00:00").getTime
      // Integer division truncates to seconds, so 2016-01-01 00:01:30 gives 90000 ms and then 90.
      Visit(tokens(0).toInt,
        ((format.parse(tokens(1)).getTime - startTime) / 1000).toInt,
        tokens(2).toInt, tokens(3).toInt, tokens(4).toInt)
    }).sorted
    finally source.close()
  }

  def main(args: Array[String]) = {
    val tasks =
      // Needs two integer arguments: the first limits how many sorted visits are used, and the
      // second is passed on to generateTasks.
      TaskGenerator.generateTasks(visits.take(args(0).toInt), shops, args(1).toInt)

    val appState = ApplicationState(
      scala.collection.mutable.Buffer.empty[Visit],
      scala.collection.mutable.Buffer.empty[User],
      scala.collection.mutable.Buffer.empty[Invite],
      scala.collection.mutable.Buffer.empty[Shop])

    // The task count is printed first, ahead of any task output.
    Task.pw.println(tasks.size)
    // Tasks run in list order and all change the same buffers, so each task sees what earlier
    // tasks left there.
    for (task <- tasks) {
      task.solve(appState)
    }
  }
}
