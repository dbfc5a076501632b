/*
 * Zero-argument function that builds the cleaner on demand; UniffiLib wraps it in a lazy value so
 * create runs only on first access.
 */
package uniffi.matrix_sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UniffiLib$CLEANER$2 extends Lambda implements Function0 {
    public static final UniffiLib$CLEANER$2 INSTANCE = new UniffiLib$CLEANER$2();

    public UniffiLib$CLEANER$2() {
        super(0);
    }

    @Override
    public final UniffiCleaner invoke() {
        return Matrix_sdkKt.create(UniffiCleaner.Companion);
    }
}
