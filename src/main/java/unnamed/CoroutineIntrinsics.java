package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The first commit's holder of Kotlin's throw helpers (kotlin.jvm.internal.Intrinsics and friends). */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** A `when` over a sealed type met a subtype it does not list. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
