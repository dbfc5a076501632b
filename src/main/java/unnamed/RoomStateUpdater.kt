/*
 * A function object that performs one room action when invoked with a scope. Kind 1 sends a typing
 * notice through the timeline's room, and any other kind sets the favourite flag on a room. target
 * must match the kind, because invoke casts it and a mismatch throws ClassCastException.
 */
package unnamed

import app.poppy.core.timeline.RoomTimeline
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.gallarel.rustcomponents.sdk.Room

/** Kind 0 sets the room's favourite flag, kind 1 sends a typing notice for the timeline's room. */
class RoomStateUpdater(
    private val target: Any?,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        1 -> setTyping(target as RoomTimeline, enabled)
        else -> setFavourite(target as Room, enabled)
    }

    suspend fun setFavourite(room: Room, favourite: Boolean) {
        room.setIsFavourite(favourite, null)
    }

    suspend fun setTyping(timeline: RoomTimeline, isTyping: Boolean) {
        timeline.room.typingNotice(isTyping)
    }
}
