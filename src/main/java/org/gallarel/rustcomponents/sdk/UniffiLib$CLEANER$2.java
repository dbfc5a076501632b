/*
 * A no-argument function that builds a UniffiCleaner by calling Matrix_sdk_ffiKt.create on its
 * companion; INSTANCE is the single shared copy.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UniffiLib$CLEANER$2 extends Lambda<UniffiCleaner> implements Function0<UniffiCleaner> {
    public static final UniffiLib$CLEANER$2 INSTANCE = new UniffiLib$CLEANER$2();

    public UniffiLib$CLEANER$2() {
        super(0);
    }

    @Override
    public final UniffiCleaner invoke() {
        return Matrix_sdk_ffiKt.create(UniffiCleaner.Companion);
    }
}
