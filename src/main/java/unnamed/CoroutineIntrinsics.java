package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A holder of Kotlin's throw helpers (kotlin.jvm.internal.Intrinsics and friends). */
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

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatchedException() {
        throw new NoWhenBranchMatchedException();
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void v(String message) {
        throw new IllegalStateException(message);
    }
}
