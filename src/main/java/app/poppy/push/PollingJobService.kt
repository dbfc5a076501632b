package app.poppy.push

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import unnamed.ServiceLocator

/**
 * The background polling fallback scheduled by PushManager.schedulePolling: each run restores the
 * session if needed and lets it sync; then each joined room with unread notifications has its
 * unread messages (as many of its latest messages from others as it counts) handed to
 * MessageNotifier, oldest first, as pushes naming them would be, so new messages notify without a
 * push distributor.
 */
class PollingJobService : JobService() {
    private var job: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val container = ServiceLocator.from(this)
        job = container.scope.launch {
            try {
                val session = container.matrix.awaitClient() ?: return@launch
                session.startSyncAndBackfill()
                // The loaded state comes before the list's first entries; an account with no rooms has none to wait for.
                withTimeoutOrNull(30_000) { session.roomList.summaries.first { it.isNotEmpty() } }
                for ((room, summary) in session.roomList.roomEntries.toList()) {
                    // The room's own counts: the list's summary may not have caught up with the sync.
                    val info = runCatching { room.roomInfo() }.getOrNull() ?: continue
                    if (info.membership != Membership.JOINED || info.numUnreadNotifications == 0uL) continue
                    val unread = runCatching { room.timeline().lastMessageIds(info.numUnreadNotifications.toInt()) }.getOrNull() ?: continue
                    for (eventId in unread) container.messageNotifier.processNotification(summary.id, eventId)
                }
            } finally {
                jobFinished(params, false)
            }
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        job?.cancel()
        return true
    }
}

/**
 * The event IDs of the last [count] messages from others among the events that the timeline has
 * loaded, oldest first: a listener's first update is a Reset with them.
 */
private suspend fun Timeline.lastMessageIds(count: Int): List<String> {
    val loaded = CompletableDeferred<List<TimelineItem>>()
    val handle = addListener(object : TimelineListener {
        override fun onUpdate(diff: List<TimelineDiff>) {
            diff.filterIsInstance<TimelineDiff.Reset>().firstOrNull()?.let { loaded.complete(it.values) }
        }
    })
    try {
        return loaded.await().mapNotNull { it.asEvent() }
            .filter { !it.isOwn && it.content is TimelineItemContent.MsgLike }
            .mapNotNull { (it.eventOrTransactionId as? EventOrTransactionId.EventId)?.eventId }
            .takeLast(count)
    } finally {
        handle.cancel()
    }
}
