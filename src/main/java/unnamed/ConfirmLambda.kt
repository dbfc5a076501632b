package unnamed

import androidx.compose.runtime.MutableState

/**
 * Confirms a removal (DispatchingLambda kind 15): removes the selected entry from the list and
 * closes the dialog by clearing the selection state.
 */
class ConfirmLambda(
    @JvmField val target: MutableList<Any?>,
    @JvmField val selection: Any?,
    @JvmField val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        target.remove(selection)
        state.value = null
    }
}
