/*
 * Holds four ComposeUiNode setter functions, read once when the class initialises, so every caller
 * shares the same instances.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The node setters of ComposeUiNode.Companion, merged here under the name ContinuationInterceptorKey. */
final class ContinuationInterceptorKey {
    private ContinuationInterceptorKey() {}

    static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * The fourth setter stores a node's composite key hash.
     */
    static final Function2 SET_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
