package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class ScrollToEventHighlight(
    private val viewModel: RoomTimeline,
    private val eventId: String,
    private val context: Context,
    private val scroller: LazyListState,
    private val highlightState: MutableState<String?>,
) {
    suspend fun run() {
        // Gives up after 40 pages; a miss shows a toast and stops before any scroll or highlight.
        val found = viewModel.paginateUntilFound(eventId, maxPages = 40)
        if (!found) {
            ServerEndpoints.showToast(context, "Couldn't find that message")
            return
        }
        delay(50)
        // Indices are counted from the newest item, so search the reversed list.
        val snapshot = viewModel._items.value.asReversed()
        val idx = snapshot.indexOfFirst { it is RoomListEntry.EventItem && it.eventId == eventId }
        // Pagination reported the event but the list lacks it: return quietly, with no toast.
        if (idx < 0) return
        scroller.animateScrollToItem(idx, scrollOffset = -200)
        highlightState.value = snapshot[idx].key
        // The highlight stays for about 1.6 s and is then cleared.
        delay(1_600)
        highlightState.value = null
    }
}
