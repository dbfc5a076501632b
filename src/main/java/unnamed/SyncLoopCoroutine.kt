package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncLoopCoroutine(
    private val scope: CoroutineScope,
    private val handler: LongPressHandler,
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerScope) {
        val pressed = StateFlows.MutableStateFlow(false)
        val timeoutMillis = pointerScope.viewConfiguration.longPressTimeoutMillis
        val pass = ProcessingStart.Initial
        val down = PointerGestures.awaitFirstDown(pointerScope)
        val type = down.type
        // Only pointer types 1 and 3 are handled. Any other down event returns without tracking.
        if (type != 1 && type != 3) {
            return
        }
        try {
            try {
                pointerScope.withTimeout(timeoutMillis, TimeoutBlock(pass, null, 0))
            } catch (e: PointerTimeoutException) {
                scope.launch(block = PressFeedbackBlock(pressed, handler, null, 1))
                val up = PointerGestures.waitForUpOrCancellation(pointerScope, pass)
                up?.consume()
            }
        } finally {
            // The pressed state is reset on every exit, including cancellation and a release
            // before the timeout.
            pressed.value = false
        }
    }
}
