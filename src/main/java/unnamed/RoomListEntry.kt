package unnamed

/** One entry of a room's timeline list; [key] is the SDK's unique id of the timeline item. */
sealed class RoomListEntry {
    abstract val key: String
}

/** A message or other event of the timeline. [eventId] stays null while the event is only local. */
class EventItem(
    override val key: String,
    val eventId: String?,
    val isOwn: Boolean,
) : RoomListEntry()
