/*
 * Serializes an optional SessionVerificationControllerDelegate into Rust buffer form and back. A
 * leading byte of 0 stands for null, and a 1 is followed by the
 * FfiConverterTypeSessionVerificationControllerDelegate encoding. allocationSize_I7RO_PI predicts
 * the byte count that write produces, and read mirrors write. The remaining methods route through
 * FfiConverterRustBuffer.DefaultImpls with this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSessionVerificationControllerDelegate implements FfiConverterRustBuffer<SessionVerificationControllerDelegate> {
    /**
     * Single shared converter; the constructor is private.
     */
    public static final FfiConverterOptionalTypeSessionVerificationControllerDelegate INSTANCE = new FfiConverterOptionalTypeSessionVerificationControllerDelegate();

    private FfiConverterOptionalTypeSessionVerificationControllerDelegate() {}

    @Override
    public long allocationSize_I7RO_PI(SessionVerificationControllerDelegate value) {
        if (value == null) {
            // Null occupies one byte; a present delegate adds one to the inner converter's size.
            return 1L;
        }
        return 1L + FfiConverterTypeSessionVerificationControllerDelegate.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SessionVerificationControllerDelegate liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public SessionVerificationControllerDelegate read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // A tag of 0 yields null, and any other byte value is treated as present.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSessionVerificationControllerDelegate.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SessionVerificationControllerDelegate value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // If the buffer was sized with allocationSize_I7RO_PI, it has room for the tag and the
        // payload; otherwise put throws BufferOverflowException.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSessionVerificationControllerDelegate.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SessionVerificationControllerDelegate value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SessionVerificationControllerDelegate lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SessionVerificationControllerDelegate value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
