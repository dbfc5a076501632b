package unnamed

import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo

// Reads the room's RoomInfo and publishes its summary, pinned event ids and
// call state into the given holders. Failures are ignored.
internal class RoomInfoLoader(
  private val room: Room,
  private val roomId: String,
  private val titleOut: MutableState<String>,
  private val pinnedOut: MutableState<List<String>>,
  private val hasCallOut: MutableState<Boolean>,
) {
  /**
   * Holders are written only after roomInfo() succeeds; a failure there leaves all three at their
   * previous values.
   */
  suspend fun load() {
    val info: RoomInfo = try {
      room.roomInfo()
    } catch (e: Throwable) {
      return
    }
    // Assignments run in order, so a failure midway leaves earlier holders updated and later ones
    // unchanged.
    try {
      titleOut.value = roomSummaryOf(info, roomId)
      pinnedOut.value = info.pinnedEventIds
      hasCallOut.value = info.hasRoomCall
    } catch (_: Throwable) {}
  }
}
