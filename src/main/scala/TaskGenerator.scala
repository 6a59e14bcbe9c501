/*
 * Builds a random workload of Task values from a visit log and a shop list. generateUpdates adds
 * the shops, then turns each visit into user, invite and visit registrations drawn from a
 * RandomForest. generateQueries draws random query tasks whose time windows come from randomRange.
 * generateTasks randomly interleaves both lists while keeping each list's own order.
 */
import scala.util.Random._
import scala.collection.mutable.Buffer

object TaskGenerator {
    // Picks a random sub-range inside [start, end)
    def randomRange(start: Int, end: Int) = {
        // end must exceed start or nextInt throws; e.g. start 0, end 10 with draws 4 then 2 gives
        // (4, 6), and resultEnd may equal resultStart.
        val resultStart = start + nextInt(end - start)
        val resultEnd = resultStart + nextInt(end - resultStart)
        (resultStart, resultEnd)
    }

    def generateQueries(n: Int, startTime: Int, endTime: Int,
            stores: Int, maxK: Int): List[Task] = 
        // Draws 1 to 13, one case per query kind; k falls in 1 to maxK and store ids in 0 until
        // stores, so stores must be positive.
        List.fill(n)(1 + nextInt(13)).map {
            case 1 => {
                val (start, end) = randomRange(startTime, endTime)
                VisitsInTimeFrame(start, end)
            }
            case 2 => {
                UsersWithBestBuyDiscountRate(1 + nextInt(maxK))
            }
            case 3 => {
                val (start, end) = randomRange(startTime, endTime)
                val store = nextInt(stores)
                VisitsInTimeFrameOfStore(start, end, store)
            }
            case 4 => {
                BiggestKDiscounts(1 + nextInt(maxK), nextInt(stores))
            }
            case 5 => {
                BiggestKClientDistances(1 + nextInt(maxK), nextInt(stores))
            }
            case 6 => {
                MostKCrowdedDays(1 + nextInt(maxK), nextInt(stores))
            }
            case 7 => {
                DistinctGroupsOfUsers()
            }
            case 8 => {
                UserWithMostInvites()
            }
            case 9 => {
                LongestInviteChainSize()
            }
            case 10 => {
                TopKGroupsWithMostVisitsOverall(1 + nextInt(maxK))
            }
            case 11 => {
                AverageVisitsPerUserForEachGroup()
            }
            case 12 => {
                NewStoreCoordinates()
            }
            case 13 => {
                val (start, end) = randomRange(startTime, endTime)
                TotalDiscountInTimeFrame(start, end)
            }
        }

    def generateUpdates(visits: List[Visit], shops: List[Shop]) = {
        val result = Buffer[Task]()
        val forest = new RandomForest()

        visits.foreach {
            case Visit(id, timestamp, user, shop, discount) => {
                // u2 is always added and u1 only when edgeType is 0, both before the invite that
                // links them.
                val (u1: User, u2: User, edgeType: Int) = forest.newEdge
                result += AddUser(u2)
                if (edgeType == 0)
                    result += AddUser(u1)
                result += RegisterInvite(Invite(u1.id, u2.id))
                // Keeps the visit's id, time, shop and discount, but the visitor becomes a random
                // forest node.
                result += RegisterVisit(Visit(id, timestamp,
                    forest.randomNode.id, shop, discount))
            }
        }

        shops.map(AddShop) ++ result.toList
    }

    def generateTasks(visits: List[Visit], shops: List[Shop],
            numQueries: Int) = {
        val maxK = 100
        // head throws on an empty list, and the last timestamp must exceed the first for
        // randomRange.
        val startTime = visits.head.timestamp
        val endTime = visits.last.timestamp
        val updates = generateUpdates(visits, shops)
        val queries = generateQueries(numQueries, startTime, endTime,
            shops.size, maxK)
        // Sorted random keys per list; the stable sort keeps updates before queries on ties, e.g.
        // update keys 3, 9 and query key 5 give update, query, update.
        val updatesIndexes = List.fill(updates.size)(nextInt).sorted
        val queryIndexes = List.fill(queries.size)(nextInt).sorted

        // Interleave updates and queries randomly, keeping the order within each list
        (updates.zip(updatesIndexes) ++ queries.zip(queryIndexes))
            .sortWith(_._2 < _._2)
            .map(_._1)
    }
}
