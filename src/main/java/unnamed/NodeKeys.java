package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.functions.Function2;

/** Node-update helpers of the inlined layout code under the first commit's merged name (NodeKeys). */
final class NodeKeys {
    private NodeKeys() {}

    /** The ripple state layer's default tween (15 ms, linear), FlowStateCollector kind 5. */
    static final TweenSpec<Float> defaultSpec = new TweenSpec<>(15, 0, EasingKt.getLinearEasing());

    /** Sets the composite key hash through the setter (ComposeHelpers.setCompositeKeyHash). */
    static void setCompositeKey(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
