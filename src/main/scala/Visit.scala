// timestamp: seconds since 2016-01-01 00:00:00; visits are ordered by it
case class Visit(id: Int, timestamp: Int, visitor: Int, shop: Int, discount: Int) extends Ordered[Visit] {
  def compare(that: Visit) = timestamp compare that.timestamp
}
