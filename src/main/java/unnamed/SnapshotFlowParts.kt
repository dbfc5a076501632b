package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

// compose-runtime's snapshotFlow managers (runtime 1.10 and later; the served 1.9.0 has none),
// under the names ma1.kt's trackedFlow gives them, on the public Snapshot API.

/** The SnapshotFlowManager: runs a block for a channel through its current [manager]. */
internal class ReadTracker(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) {
    var manager: DefaultReadManager? = null

    fun track(channel: SendChannel<Any?>, block: () -> Any?): Any? {
        val current = manager ?: error("Called runAndWatch on a manager that has been disposed of")
        return current.runAndWatch(channel, block)
    }
}

/**
 * The single-subscription manager: remembers the state objects the last run read and signals
 * the channel when an applied snapshot changes one of them.
 */
internal class DefaultReadManager {
    private val lock = Any()
    private var channel: SendChannel<Any?>? = null
    private var watched: Set<Any> = emptySet()

    private val applyObserver = Snapshot.registerApplyObserver { changed, _ ->
        val target = synchronized(lock) { if (watched.any { it in changed }) channel else null }
        target?.trySend(Unit)
    }

    fun runAndWatch(channel: SendChannel<Any?>, block: () -> Any?): Any? {
        val reads = HashSet<Any>()
        val result = Snapshot.takeSnapshot { reads.add(it) }.run {
            try {
                enter(block)
            } finally {
                dispose()
            }
        }
        synchronized(lock) {
            this.channel = channel
            watched = reads
        }
        return result
    }

    /** Drops the channel's subscription (the flow is ending). */
    fun unregister(@Suppress("UNUSED_PARAMETER") channel: SendChannel<Any?>) {
        synchronized(lock) {
            watched = emptySet()
        }
    }

    fun dispose() {
        applyObserver.dispose()
        synchronized(lock) {
            channel = null
            watched = emptySet()
        }
    }
}
