package unnamed

/**
 * Suspend lambda that rebuilds the summary of the cached entry for [roomId] and publishes the list.
 */
class RoomLookupLambda(
    private val session: RoomListViewModel,
    private val roomId: String,
) {
    suspend operator fun invoke() {
        val cached = session.entries
        val found = cached.indexOfFirst { it.summary.id == roomId }
        // If the entry is no longer cached, nothing is rebuilt and nothing is published.
        if (found < 0) return
        val room = cached[found].room
        val summary = session.buildSummary(room)
        // The entry is replaced at the same index, so the list order is kept before publishing.
        cached[found] = RoomEntry(room, summary)
        session.publishSummaries()
    }
}
