/**
 * A user's id with its x, y coordinates, as AddUser prints them.
 */
case class User(id: Int, x: Double, y: Double)
