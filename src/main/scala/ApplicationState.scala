/*
 * Holds the mutable buffers of visits, users, invites and shops that tasks update or query.
 */
import scala.collection.mutable.Buffer

case class ApplicationState(visits: Buffer[Visit], users: Buffer[User],
    invites: Buffer[Invite], stores: Buffer[Shop])
