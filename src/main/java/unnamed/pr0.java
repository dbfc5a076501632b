package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** RecomposeScopeImplKt.updateChangedFlags under the first commit's merged name (pr0.R). */
final class pr0 {
    private pr0() {}

    static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
