package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Statics under the first commit's merged name x9, resolved member by member; members are added as their callers join. */
final class x9 {
    private x9() {}

    /** ChatActionsLambda's icons, each built once: a the Archive icon, b the Threads (chat) icon, h the KeyboardArrowDown icon. */
    static ImageVector a;
    static ImageVector b;
    static ImageVector h;

    /** The icon beside "Search messages" (ChatActionsLambda kind 26). */
    static ImageVector A() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }
}
