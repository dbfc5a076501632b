/*
 * Supplies the lazy value behind UniffiLib's cleaner. When first read, it delegates to
 * Matrix_sdk_cryptoKt.create.
 */
package uniffi.matrix_sdk_crypto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UniffiLibCleaner extends Lambda implements Function0 {
    public static final UniffiLibCleaner INSTANCE = new UniffiLibCleaner();

    public UniffiLibCleaner() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final UniffiCleaner invoke() {
        return Matrix_sdk_cryptoKt.create(UniffiCleaner.Companion);
    }
}
