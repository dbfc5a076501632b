package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** Node-update helpers of the inlined layout code, merged here under the name NodeKeys. */
final class NodeKeys {
    private NodeKeys() {}

    /** The ripple state layer's default tween (15 ms, linear), FlowStateCollector kind 5. */
    static final TweenSpec<Float> defaultSpec = new TweenSpec<>(15, 0, EasingKt.getLinearEasing());

    /** ComposeUiNode.Companion's setters of a layout node (measure policy, locals, key hash, modifier). */
    static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** The same setters and the column's alignments under RoomHeaderContent's names. */
    static final Function2 setPolicy = SET_MEASURE_POLICY;
    static final Function2 setLocals = SET_LOCALS;
    static final Function2 setHash = SET_KEY_HASH;
    static final Function2 setModifier = SET_MODIFIER;
    static final androidx.compose.ui.Alignment.Horizontal alignStart = androidx.compose.ui.Alignment.Companion.getStart();
    static final androidx.compose.ui.Alignment.Horizontal alignCenter = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();

    /** Sets the composite key hash through the setter (ComposeHelpers.setCompositeKeyHash). */
    static void setCompositeKey(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
