/*
 * Lowers and lifts an optional SessionVerificationCancelInfo by writing a presence byte ahead of
 * the encoding from FfiConverterTypeSessionVerificationCancelInfo. A null value is the lone byte
 * 0. A present value is byte 1 followed by the inner bytes. read consumes the tag before
 * delegating, so the inner converter always starts at its own first byte.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSessionVerificationCancelInfo implements FfiConverterRustBuffer<SessionVerificationCancelInfo> {
    public static final FfiConverterOptionalTypeSessionVerificationCancelInfo INSTANCE = new FfiConverterOptionalTypeSessionVerificationCancelInfo();

    private FfiConverterOptionalTypeSessionVerificationCancelInfo() {}

    @Override
    public long allocationSize_I7RO_PI(SessionVerificationCancelInfo value) {
        if (value == null) {
            // Only the tag is needed for null; otherwise one byte is added to the inner size, so
            // an inner size of 20 gives 21.
            return 1L;
        }
        return 1L + FfiConverterTypeSessionVerificationCancelInfo.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SessionVerificationCancelInfo liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public SessionVerificationCancelInfo read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // Returning null here consumes just one byte, leaving the buffer positioned at whatever
        // follows the absent value.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSessionVerificationCancelInfo.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SessionVerificationCancelInfo value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // Put the tag before delegating, matching the order read expects.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSessionVerificationCancelInfo.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SessionVerificationCancelInfo value) {
        // Like lift and lower below, passes this converter to the shared
        // FfiConverterRustBuffer.DefaultImpls logic.
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SessionVerificationCancelInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SessionVerificationCancelInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
