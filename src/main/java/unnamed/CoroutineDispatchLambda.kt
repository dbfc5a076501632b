/*
 * Runs one of five bodies chosen by kind, casting owner and argument to the types that branch
 * expects. A cast throws ClassCastException when the pair does not match the kind. Kinds 0 to 3
 * have their own branches, and any other value redacts an event on a room timeline. Branch 2
 * shares state with its host through startRunnable, finishRunnable and actionMode: it starts the
 * action mode, suspends on the callback result, and then always closes the menu session and clears
 * actionMode.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import org.gallarel.rustcomponents.sdk.EventOrTransactionId

/**
 * Suspend lambda whose body is selected by [kind].
 */
class CoroutineDispatchLambda(
    private val owner: Any,
    private val argument: Any,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val wrapper = owner as MatrixWrapper
                val body = argument as suspend (MatrixWrapper, Any?) -> Unit

                // The left call gets only the wrapper, and the right call gets the wrapper plus
                // the value handed to it.
                AsyncCalls.race(
                    left = { ClientCalls.noOp(wrapper) },
                    right = { latest -> body(wrapper, latest) }
                )

                return Unit
            }

            1 -> {
                val state = owner as SnapDragState
                val op = argument as suspend (SnapDragState, Any?) -> Unit
                // The snap check below runs only after this await returns. The first lambda reads
                // the state, and the second passes each value it is given to op.
                PreconditionUtil.await(
                    { state.readValue() },
                    { latest -> op(state, latest) }
                )

                // Snap to the closest value when the position is within half a pixel of it.
                val value = state.input.value()
                // When the input cannot be converted, nothing is snapped. Otherwise converted is
                // turned back into a float and compared with the input. For example, an input of
                // 10.3 against 10.0 differs by 0.3, so the value is snapped, while 10.6 differs by
                // 0.6 and is left as it is.
                val converted = state.readSource().convert(value) ?: return Unit
                val tolerance = state.readSource().toFloat(converted)
                if (Math.abs(state.input.value() - tolerance) < 0.5f) {
                    state.currentValue.value = converted
                    state.settledTarget.value = converted
                }

                return Unit
            }

            2 -> {
                val host = owner as ViewHolderState
                val menuSession = host.menuSession
                val anchor = host.view
                val callback = Callback()
                val request = argument as ToolbarRequest
                // The two ToolbarActions differ only in their last argument (0 and 1). If a
                // customizer is set and returns non-null, its wrapper replaces this default.
                var current = Wrapper(callback, ToolbarAction(host, request, 0), ToolbarAction(host, request, 1), anchor)
                host.customizer?.let { create ->
                    val wrapper = create(current)
                    if (wrapper != null) current = wrapper
                }

                // Off the view's looper thread, the start is posted, and the runnable is kept on
                // the host so that the finish below can drop it.
                if (Looper.myLooper() != anchor.handler?.looper) {
                    val runnable = StartActionModeRunnable(host, current, callback, 0).also { host.startRunnable = it }
                    anchor.post(runnable)
                } else {
                    // If no action mode can be started, the session is closed and the callback
                    // result is never awaited.
                    val mode = anchor.startActionMode(
                        FloatingActionModeCallback(current),
                        ActionMode.TYPE_FLOATING
                    ) ?: run {
                        menuSession.close()
                        return Unit
                    }
                    host.actionMode = mode
                }

                // The finally block runs on normal completion, on failure and on cancellation, so
                // the menu session is closed in each case.
                try {
                    callback.result.await()
                } finally {
                    menuSession.close()
                    if (Looper.myLooper() != anchor.handler?.looper) {
                        // The finish runnable is created once and cached on the host, and later
                        // finishes post the same instance.
                        val runnable = host.finishRunnable
                            ?: FinishActionModeRunnable(host, 3).also { host.finishRunnable = it }
                        anchor.post(runnable)
                    } else {
                        host.actionMode?.finish()
                    }

                    // A start runnable still in the view's queue is removed so that it does not
                    // start a mode after this finish.
                    host.startRunnable?.let { anchor.removeCallbacks(it) }
                    host.actionMode = null
                }
                return Unit
            }

            3 -> {
                val updater = argument as PromptRequest
                val active = (owner as PromptHostState).current
                // The prompt is exposed only while its result is pending, and it is reset to null
                // even when the await is cancelled.
                try {
                    active.value = updater
                    updater.result.await()
                } finally {
                    active.value = null
                }
                return Unit
            }

            else -> {
                val holder = owner as RoomTimeline
                // Without a timeline, the lambda does nothing.
                val timeline = holder.timeline ?: return Unit
                val details = argument as EventOrTransactionId
                timeline.redactEvent(details, null)
                return Unit
            }
        }
    }
}
