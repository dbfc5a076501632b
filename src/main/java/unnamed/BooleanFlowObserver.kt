package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches an update when a press starts, waits for its release and launches
 * a second update with the release result.
 */
private class BooleanFlowObserver(
    private val scope: CoroutineScope,
    private val stateHolder: g81,
    private val callback: ClientHolder,
) {
    suspend fun observe(pressScope: zk1, offset: qb1) {
        // This update runs concurrently, and the release wait below starts without waiting for it.
        scope.launch { delayWithCallback(stateHolder, offset, callback) }
        val status = pressScope.f()
        // Launched only after f() returns with the release result.
        scope.launch { updateBoolean(stateHolder, status, callback) }
    }
}
