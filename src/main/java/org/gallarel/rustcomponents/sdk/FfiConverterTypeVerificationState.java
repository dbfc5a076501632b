/*
 * Maps VerificationState enum constants to 4-byte integers numbered from 1 in declaration order.
 * write emits ordinal plus one, and read subtracts one to index values(). This makes the Java
 * declaration order of the constants part of the byte format, so reordering them changes what
 * every stored number means.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeVerificationState implements FfiConverterRustBuffer<VerificationState> {
    public static final FfiConverterTypeVerificationState INSTANCE = new FfiConverterTypeVerificationState();

    private FfiConverterTypeVerificationState() {
    }

    @NotNull
    @Override
    public VerificationState read(@NotNull ByteBuffer buf) {
        try {
            // Reading 1 gives values()[0]. Reading 0 gives index -1, which throws
            // ArrayIndexOutOfBoundsException, a subtype of the IndexOutOfBoundsException caught
            // below.
            return VerificationState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Out-of-range numbers are rethrown as a RuntimeException, with the index error kept
            // as its cause.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(@NotNull VerificationState value, @NotNull ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull VerificationState value) {
        // Every constant costs the same 4 bytes, matching the single putInt in write.
        return 4L;
    }

    @NotNull
    @Override
    public VerificationState lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public VerificationState liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull VerificationState value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull VerificationState value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
