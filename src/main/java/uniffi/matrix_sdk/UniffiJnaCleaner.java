/*
 * Wraps JNA's shared Cleaner so objects can be registered for cleanup below API level 34. Each
 * registration comes back wrapped in a UniffiJnaCleanable.
 */
package uniffi.matrix_sdk;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override
    public UniffiCleaner.Cleanable register(Object referent, Runnable cleanUpTask) {
        Cleaner.Cleanable register = this.cleaner.register(referent, cleanUpTask);
        Objects.requireNonNull(register);
        return new UniffiJnaCleanable(register);
    }
}
