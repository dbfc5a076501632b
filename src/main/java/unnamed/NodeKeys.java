package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Node-update helpers of the inlined layout code under the first commit's merged name (NodeKeys). */
final class NodeKeys {
    private NodeKeys() {}

    /** Sets the composite key hash through the setter (ComposeHelpers.setCompositeKeyHash). */
    static void setCompositeKey(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
