package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The two effects of DispatchingLambda's default kind (kinds 0 and 1), launched for [state]'s
 * holder. Their bodies are not in the tree (nothing builds that kind yet), so both return at once.
 */
class ScrollActionLambda(
    @JvmField val state: ScrollStateHolder,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
