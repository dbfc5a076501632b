package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Statics under the first commit's merged name ad, resolved member by member; members are added as their callers join. */
final class ad {
    private ad() {}

    /** The Explore icon of the "New chat" menu, built once by ChatActionsLambda kind 7. */
    static ImageVector g;

    /** The "New chat" menu's icon (ChatActionsLambda kind 0). */
    static ImageVector A() {
        return EditKt.getEdit(Icons.Filled.INSTANCE);
    }
}
