package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the first commit's name (ss.c), whose members the inlined layout code reads. */
final class ss {
    private ss() {}

    static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
