package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** RecomposeScopeImplKt.updateChangedFlags under the first commit's merged name (pr0.R). */
final class pr0 {
    private pr0() {}

    static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The MyLocation icon, built once by ChatActionsLambda kind 23. */
    static ImageVector a;

    /** The location icon (ChatActionsLambda kind 22). */
    static ImageVector y() {
        return LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
    }
}
