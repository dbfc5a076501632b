package app.poppy.push

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.gallarel.rustcomponents.sdk.Membership
import unnamed.ServiceLocator

/**
 * The background polling fallback scheduled by PushManager.schedulePolling: each run restores the
 * session if needed and lets it sync; then each joined room with unread notifications has its
 * latest event handed to MessageNotifier, as a push naming it would be, so new messages notify
 * without a push distributor.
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
                    val eventId = runCatching { room.timeline().latestEventId() }.getOrNull() ?: continue
                    container.messageNotifier.processNotification(summary.id, eventId)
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
