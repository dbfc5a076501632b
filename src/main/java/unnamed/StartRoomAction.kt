package unnamed

import kotlin.coroutines.Continuation
import org.gallarel.rustcomponents.sdk.Room

/**
 * The room row's tag toggles (TaggedFunction0 ids 2 and 3), run on the summary's room: kind 0
 * (un)favourites it (RoomStateUpdater.setFavourite), kind 1 moves it into or out of low priority.
 */
class StartRoomAction(
    private val summary: RoomSummary,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Room) -> Unit {
    override suspend fun invoke(room: Room) = when (kind.toInt()) {
        0 -> RoomStateUpdater(room, !summary.isFavourite, null, 0).setFavourite(room, !summary.isFavourite)
        else -> room.setIsLowPriority(!summary.isLowPriority, null)
    }
}
