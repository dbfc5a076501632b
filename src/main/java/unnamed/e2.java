package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The node setters of ComposeUiNode.Companion under the first commit's names, as the inlined layout code hands them to bn2.h. */
final class e2 {
    private e2() {}

    static final Function2 B = ComposeUiNode.Companion.getSetModifier();
    static final Function2 C = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 D = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 E = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** Alignment.Top, CenterVertically and Start, as the inlined Row and Column code reads them. */
    static final Alignment.Vertical p = Alignment.Companion.getTop();
    static final Alignment.Vertical q = Alignment.Companion.getCenterVertically();
    static final Alignment.Horizontal s = Alignment.Companion.getStart();
}
