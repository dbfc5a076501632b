/*
 * Opens the view model's room timeline and wires it up. It builds a configuration, stores the
 * resulting timeline on the view model, launches a background task in the given scope, makes three
 * subscriptions whose returned handles go into pendingEvents, and then requests a first backward
 * page. Any throwable along the way is logged and its message reported through latestError instead
 * of propagating.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking

internal class OpenTimeline(
    private val viewModel: RoomTimeline,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val r = viewModel.room
            // A non-null roomId yields a thread-focused timeline on that id, while null yields the
            // live timeline with threaded events hidden.
            val config = TimelineConfiguration(
                focus = viewModel.roomId
                    ?.let { TimelineFocus.Thread(it) }
                    ?: TimelineFocus.Live(hideThreadedEvents = true),
                filter = TimelineFilter.All,
                internalIdPrefix = null,
                dateDividerMode = DateDividerMode.DAILY,
                trackReadReceipts = TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS,
                reportUtds = false,
            )
            val timeline = r.timelineWithConfiguration(config)
            viewModel.timeline = timeline

            scope.launch {
                TimelineBackgroundTask(viewModel).run()
            }
            viewModel.pendingEvents.add(timeline.addListener(TimelineUpdateListener(viewModel)))
            viewModel.pendingEvents.add(timeline.subscribeToBackPaginationStatus(PaginationStatusHandler(viewModel)))
            viewModel.pendingEvents.add(viewModel.room.subscribeToTypingNotifications(ScrollToEventHighlightTyping(viewModel)))

            viewModel.paginateBackwards()
        } catch (e: Throwable) {
            Log.e("RoomTimeline", "Failed to open timeline", e)
            viewModel.latestError.report(e.message)
        }
    }
}
