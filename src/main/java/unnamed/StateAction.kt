package unnamed

import androidx.compose.runtime.MutableState

/**
 * Small state actions for the login column. Kind 14, the only one built, flips the Boolean held by
 * [state]: the detail row's show/hide button.
 */
class StateAction(private val state: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        require(kind.toInt() == 14) { "StateAction kind $kind" }
        state.value = !state.value
    }
}
