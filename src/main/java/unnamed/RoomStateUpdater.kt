package unnamed

import org.gallarel.rustcomponents.sdk.Room

class RoomStateUpdater {
    suspend fun setFavourite(room: Room, favourite: Boolean) {
        // No catch here, so any failure from the SDK reaches the caller.
        room.setIsFavourite(favourite, null)
    }

    suspend fun setTyping(timeline: RoomTimeline, isTyping: Boolean) {
        // Uses the room that the timeline belongs to.
        timeline.room.typingNotice(isTyping)
    }
}
