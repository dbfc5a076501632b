/*
 * Serialises UserCall as the single optional unsigned long from getCallJoinedTs_6VbMDqA, with no
 * tag or length prefix of its own. read, write and allocationSize_I7RO_PI all defer to
 * FfiConverterOptionalULong, so the size they report matches the bytes they move. The
 * RustBuffer-level methods use the shared FfiConverterRustBuffer helpers.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserCall implements FfiConverterRustBuffer<UserCall> {
    public static final FfiConverterTypeUserCall INSTANCE = new FfiConverterTypeUserCall();

    private FfiConverterTypeUserCall() {
    }

    @NotNull
    @Override
    public UserCall read(@NotNull ByteBuffer buf) {
        // Only the first constructor argument comes from the buffer. The second is always passed
        // as null.
        return new UserCall(
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull UserCall value, @NotNull ByteBuffer buf) {
        // Nothing else from value is written, so only the joined timestamp crosses the buffer in
        // either direction.
        FfiConverterOptionalULong.INSTANCE.write(value.getCallJoinedTs_6VbMDqA(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserCall value) {
        return FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getCallJoinedTs_6VbMDqA());
    }

    @NotNull
    @Override
    public UserCall lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserCall liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserCall value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserCall value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
