package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Button labels that follow a busy state; kind 4 is the test-push button (DispatchingLambda
 * kind 22): "Sending…" while the test runs, else "Send test notification".
 */
class StateLabel(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Byte,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(if (state.value) "Sending…" else "Send test notification")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
