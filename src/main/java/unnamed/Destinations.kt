package unnamed

/** A place in the signed-in navigation's back stack. */
interface Destination

/** The room list, the first destination after signing in. */
object RoomsDestination : Destination {
    override fun toString(): String = "Rooms"
}
