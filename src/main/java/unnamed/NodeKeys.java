package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** Node-update helpers of the inlined layout code under the first commit's merged name (NodeKeys). */
final class NodeKeys {
    private NodeKeys() {}

    /** ComposeUiNode.Companion's setters of a layout node (measure policy, locals, key hash, modifier). */
    static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** Sets the composite key hash through the setter (ComposeHelpers.setCompositeKeyHash). */
    static void setCompositeKey(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
