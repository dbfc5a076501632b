/*
 * Adapts JNA's process-wide Cleaner to UniffiCleaner, wrapping each registration in a
 * UniffiJnaCleanable. It is used below Android API 34.
 */
package uniffi.matrix_sdk_crypto;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override // uniffi.matrix_sdk_crypto.UniffiCleaner
    public UniffiCleaner.Cleanable register(Object resource, Runnable action) {
        return new UniffiJnaCleanable(Objects.requireNonNull(this.cleaner.register(resource, action)));
    }
}
