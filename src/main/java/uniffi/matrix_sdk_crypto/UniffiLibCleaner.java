/*
 * Supplies the lazy value behind UniffiLib's cleaner. When first read, it delegates to
 * Matrix_sdk_cryptoKt.create.
 */
package uniffi.matrix_sdk_crypto;

import unnamed.BaseLambda;
import unnamed.ComposeFunction0;

final class UniffiLibCleaner extends BaseLambda implements ComposeFunction0 {
    public static final UniffiLibCleaner INSTANCE = new UniffiLibCleaner();

    public UniffiLibCleaner() {
        super(0);
    }

    @Override // unnamed.ComposeFunction0
    public final UniffiCleaner invoke() {
        return Matrix_sdk_cryptoKt.create(UniffiCleaner.Companion);
    }
}
