package unnamed

import androidx.compose.runtime.MutableState

/**
 * One-argument lambdas with one captured value (an R8-merged lambda group); [kind] picks the body.
 * Kinds 26 and 27 store the new value in a state (the poll form's question text and its "show
 * results while voting" checkbox, DispatchingLambda kind 17).
 */
@Suppress("UNCHECKED_CAST")
class ListLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            26, 27 -> (captured as MutableState<Any?>).value = value
            // DispatchingLambda kind 4: the Box's onGloballyPositioned stores its layout
            // coordinates; kind 10: the text dialog's field stores the typed text.
            0, 21 -> (captured as MutableState<Any?>).value = value
            // Kinds of other DispatchingLambda regions go above this line.
            else -> throw IllegalStateException("ListLambda kind $kind")
        }
    }
}
