package unnamed

import androidx.compose.runtime.MutableState

/**
 * Small state actions. Kind 14 flips the Boolean held by [state] (the login detail row's
 * show/hide button); kinds 20 and 21 open the settings hub's name and sign-out dialogs.
 */
class StateAction(private val state: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = kind.toInt() != 14 || !state.value
    }
}
