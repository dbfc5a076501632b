package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw helpers under the first commit's name (ErrorUtils). */
final class ErrorUtils {
    private ErrorUtils() {}

    /** A `when` over a sealed type met a subtype it does not list. */
    static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): throws IllegalStateException with the message. */
    static void throwError(String message) {
        throw new IllegalStateException(message);
    }
}
