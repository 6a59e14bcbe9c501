import scala.util.Random._
import scala.collection.mutable.Buffer

// The invite forest over users; user ids are 0, 1, 2, ... in order of creation
class RandomForest {
  val nodes = Buffer[User]()

  def newNode = {
    val user = User(nodes.size, nextDouble, nextDouble)
    nodes += user
    user
  }

  def randomNode = nodes(nextInt(nodes.size))

  // (u1, u2, edgeType): u1 invites the new user u2. edgeType 0 means u1 is new too,
  // the root of a new tree (always for the first edge), so u2 takes its id first.
  def newEdge = {
    if (nodes.isEmpty || nextInt(10) == 0) {
      val u2 = newNode
      (newNode, u2, 0)
    } else {
      val u1 = randomNode
      (u1, newNode, 1)
    }
  }
}
