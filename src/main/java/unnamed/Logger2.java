package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw helpers under the first commit's name (Logger2). */
final class Logger2 {
    private Logger2() {}

    /** A `when` over an enum met a value it does not list. */
    static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** check(false) { message }: an IllegalStateException. */
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
