package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.SlidingWindowKt;

/** Statics under the first commit's merged name vs0, resolved member by member. */
final class vs0 {
    private vs0() {}

    /** The settings section header composable (MathUtils.sectionHeader). */
    static void e(String title, Composer composer, int changed) {
        MathUtils.sectionHeader(title, composer, changed);
    }

    /** kotlin.collections.SlidingWindowKt.checkWindowSizeStep(size, step) (chunked's argument check). */
    static void n(int size, int step) {
        SlidingWindowKt.checkWindowSizeStep(size, step);
    }

    /** SnapshotStateKt.mutableStateOf(value) with the structural equality policy. */
    static MutableState R(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
