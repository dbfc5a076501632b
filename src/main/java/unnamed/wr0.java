package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode's node factory under the first commit's name (wr0.T), for the inlined layout code's createNode. */
final class wr0 {
    private wr0() {}

    static final Function0 T = ComposeUiNode.Companion.getConstructor();
}
