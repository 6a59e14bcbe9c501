/*
 * Runs each query task against a small fixture state and compares the lines it prints. The
 * companion object supplies an empty state and printed, which solves the tasks in order against
 * one state and splits the captured Console output into lines. The state method rebuilds the
 * fixture on every call, so no test sees another test's updates.
 */
import java.io.ByteArrayOutputStream
import scala.collection.mutable.Buffer
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Assertions._

object QueriesTest {
  /**
   * Only Scala Console output is captured; split drops trailing empty strings, and empty output
   * gives one empty string.
   */
  def printed(state: ApplicationState, tasks: Seq[Task]): List[String] = {
    val out = new ByteArrayOutputStream
    Console.withOut(out)(tasks.foreach(_.solve(state)))
    out.toString.split("\n").toList
  }

  def emptyState = ApplicationState(Buffer(), Buffer(), Buffer(), Buffer())
}

class QueriesTest {
  import QueriesTest._

  // Shop 0 at the origin; trees 3 -> {4, 5} and 0 -> 1 -> 2; store 0 gets four visits, three on day 0
  def state = {
    // The setup tasks' own lines are returned by printed and discarded, so they never mix with the
    // lines under test.
    val s = emptyState
    printed(s, List(Shop(0, 0, 0), Shop(1, 10, 10)).map(AddShop) ++
      List(User(0, 3, 4), User(1, 0, 1), User(2, 6, 8), User(3, 1, 1), User(4, 2, 2), User(5, 5, 5)).map(AddUser) ++
      List(Invite(3, 4), Invite(3, 5), Invite(0, 1), Invite(1, 2)).map(RegisterInvite) ++
      List(Visit(0, 0, 0, 0, 10), Visit(1, 86399, 1, 0, 0), Visit(2, 86400, 2, 0, 20),
        Visit(3, 90000, 4, 1, 5), Visit(4, 0, 0, 0, 10)).map(RegisterVisit))
    s
  }

  def assertLine(expected: String, task: Task) = assertEquals(List(expected), printed(state, List(task)))

  /**
   * Visits at 86399, 86400 and 90000 fall within 1 to 99999; the two at timestamp 0 do not.
   */
  @Test def visitsInTimeFrame() = assertLine("5 1 99999 3", VisitsInTimeFrame(1, 99999))
  /**
   * The visits in range have discounts 0, 20 and 5, which sum to 25.
   */
  @Test def totalDiscountInTimeFrame() = assertLine("6 1 99999 25", TotalDiscountInTimeFrame(1, 99999))
  // Zero buys give NaN, which goes last
  @Test def usersWithBestBuyDiscountRate() =
    assertLine("7 4 (4,0.2) (0,0.1) (2,0.05) (1,NaN)", UsersWithBestBuyDiscountRate(4))
  @Test def visitsInTimeFrameOfStore() = assertLine("8 1 99999 0 2", VisitsInTimeFrameOfStore(1, 99999, 0))
  @Test def biggestKDiscounts() = assertLine("9 2 0 20 10", BiggestKDiscounts(2, 0))
  @Test def biggestKClientDistances() = assertLine("10 2 0 10.0 5.0", BiggestKClientDistances(2, 0))
  @Test def mostKCrowdedDays() = assertLine("11 2 0 0 3 1 1", MostKCrowdedDays(2, 0))
  @Test def distinctGroupsOfUsers() = assertLine("12 2", DistinctGroupsOfUsers())
  @Test def userWithMostInvites() = assertLine("13 3", UserWithMostInvites())
  @Test def longestInviteChainSize() = assertLine("14 2", LongestInviteChainSize())
  @Test def topKGroupsWithMostVisitsOverall() = assertLine("15 1 4", TopKGroupsWithMostVisitsOverall(1))
  @Test def averageVisitsPerUserForEachGroup() =
    // Tree {3,4,5} has one visit (user 4) and tree {0,1,2} has four (users 0, 0, 1, 2), giving 1/3
    // and 4/3.
    assertLine("16 0.3333333333333333 1.3333333333333333", AverageVisitsPerUserForEachGroup())
  @Test def newStoreCoordinates() = assertLine("17 ?", NewStoreCoordinates())

  /**
   * At the single second 86400 only visit 2 matches: store 0, discount 20.
   */
  @Test def boundsAreInclusive() = assertEquals(List("5 86400 86400 1", "6 86400 86400 20", "8 86400 86400 0 1"),
    printed(state, List(VisitsInTimeFrame(86400, 86400), TotalDiscountInTimeFrame(86400, 86400),
      VisitsInTimeFrameOfStore(86400, 86400, 0))))

  @Test def groupsAreTreesInOrderOfFirstInvite() = {
    // Invite (3,4) comes first, so tree {3,4,5} is listed before {0,1,2}.
    assertEquals(List(Set(3, 4, 5), Set(0, 1, 2)), DistinctGroupsOfUsers().groupUsers(state.invites.toList, Set[Int]()))
    // Tied invite counts go to the lower user id
    assertEquals(List("13 0"), printed(ApplicationState(Buffer(), Buffer(), Buffer(Invite(1, 2), Invite(0, 3)), Buffer()),
      List(UserWithMostInvites())))
  }

  /**
   * Every query still prints a line on an empty state, with the empty or zero results listed here.
   */
  @Test def queriesBeforeAnyUpdate() = assertEquals(
    List("5 0 9 0", "6 0 9 0", "7 1 ", "8 0 9 0 0", "9 1 0 ", "10 1 0 ", "11 1 0 ", "12 0", "13 ", "14 0",
      "15 1 ", "16 ", "17 ?"),
    printed(emptyState, List(VisitsInTimeFrame(0, 9), TotalDiscountInTimeFrame(0, 9), UsersWithBestBuyDiscountRate(1),
      VisitsInTimeFrameOfStore(0, 9, 0), BiggestKDiscounts(1, 0), BiggestKClientDistances(1, 0), MostKCrowdedDays(1, 0),
      DistinctGroupsOfUsers(), UserWithMostInvites(), LongestInviteChainSize(), TopKGroupsWithMostVisitsOverall(1),
      AverageVisitsPerUserForEachGroup(), NewStoreCoordinates())))
}
