package app.poppy.push

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ServiceLocator

/**
 * The background polling fallback scheduled by PushManager.schedulePolling: each run restores the
 * session if needed and lets it sync, so new messages are fetched without a push distributor.
 */
class PollingJobService : JobService() {
    private var job: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val container = ServiceLocator.from(this)
        job = container.scope.launch {
            try {
                container.matrix.awaitClient()?.startSync()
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
