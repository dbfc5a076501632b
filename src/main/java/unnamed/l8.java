package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Statics under the first commit's merged name l8, resolved member by member; members are added as their callers join. */
final class l8 {
    private l8() {}

    /** The GroupAdd icon of the "New chat" menu, built once by ChatActionsLambda kind 4. */
    static ImageVector d;
}
