/**
 * A shop's id with its x, y coordinates, as AddShop prints them.
 */
case class Shop(id: Int, x: Double, y: Double)
