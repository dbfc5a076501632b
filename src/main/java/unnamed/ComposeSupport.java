package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Pieces of inlined layout code under the first commit's merged name (ComposeSupport). */
final class ComposeSupport {
    private ComposeSupport() {}

    /** The node's compound key hash through its setter (ComposeHelpers.setCompositeKeyHash). */
    static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
