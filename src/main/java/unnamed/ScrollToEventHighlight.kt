/*
 * Scrolls a lazy list to the event whose permalink equals eventId and briefly highlights it. The
 * view model paginates up to 40 pages looking for the event, and a toast reports failure.
 * Otherwise the item is located, scrolled to, and its key held in highlightState for 1.6 seconds
 * before being cleared. Invoking the object runs the same steps and ignores the scope.
 */
package unnamed

import android.content.Context
import app.poppy.core.timeline.RoomTimeline
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ScrollToEventHighlight(
    private val viewModel: RoomTimeline,
    private val eventId: String,
    private val context: Context,
    private val scroller: LazyListState,
    private val highlightState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch; the trailing continuation is not used. */
    constructor(
        viewModel: RoomTimeline,
        eventId: String,
        context: Context,
        scroller: LazyListState,
        highlightState: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, eventId, context, scroller, highlightState)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val found = viewModel.paginateUntilFound(eventId, maxPages = 40)
        if (!found) {
            ShareUtils.showToast(context, "Couldn't find that message")
            return
        }
        delay(50)
        // Indices are counted from the newest item, so search the reversed list.
        val snapshot = viewModel._items.value.asReversed()
        // With _items [a, b, c] the reversed snapshot is [c, b, a], so a match on b gives index 1;
        // no match returns without scrolling.
        val idx = snapshot.indexOfFirst { it is EventItem && it.permalink == eventId }
        if (idx < 0) return
        scroller.animateScrollToItem(idx, scrollOffset = -200)
        highlightState.value = snapshot[idx].key
        delay(1_600)
        highlightState.value = null
    }
}
