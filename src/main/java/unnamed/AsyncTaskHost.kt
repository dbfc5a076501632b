/*
 * Runs a suspending block as a task started without dispatch in a child scope bound to the
 * caller's continuation, with `running` set while `execute` waits. The companion's `notifyAll`
 * dispatches every item of a `ProcessingResult`.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class AsyncTaskHost(
    val scope: PlayerController,
    val block: (suspend CoroutineScope.() -> Any?)?,
    var listener: TaskListener?
) {
    var running = false

    val mutex = ViewModelHolder(9)

    suspend fun execute(block: suspend CoroutineScope.() -> Any?) {
        running = true
        val task = SuspendingTask(this, block, null, 17)
        // Starts the task undispatched in a child scope bound to the caller's continuation
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val coroutine = ScopedContinuation(continuation, continuation.context)
            CoroutineStarts.startUndispatched(coroutine, true, coroutine, task)
        }
        // Reached only once the started task has finished and resumed this call.
        running = false
    }

    companion object {
        @JvmStatic
        fun notifyAll(result: ProcessingResult) {
            // Items are dispatched in list order, and an empty list does nothing.
            result.items.forEach { it.dispatch() }
        }
    }
}
