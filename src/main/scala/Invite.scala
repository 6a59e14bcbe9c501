/**
 * One invite from user id invitor to user id invitee; groups join users along these edges.
 */
case class Invite(invitor: Int, invitee: Int)
