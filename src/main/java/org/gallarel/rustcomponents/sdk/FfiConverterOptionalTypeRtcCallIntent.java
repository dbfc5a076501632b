/*
 * Encodes an optional RtcCallIntent as a one-byte presence tag followed, only when present, by the
 * bytes of FfiConverterTypeRtcCallIntent. allocationSize_I7RO_PI, write and read must agree on
 * that layout. The lift and lower methods hand this converter to the shared helpers in
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeRtcCallIntent implements FfiConverterRustBuffer<RtcCallIntent> {
    public static final FfiConverterOptionalTypeRtcCallIntent INSTANCE = new FfiConverterOptionalTypeRtcCallIntent();

    private FfiConverterOptionalTypeRtcCallIntent() {}

    @Override
    public long allocationSize_I7RO_PI(RtcCallIntent value) {
        // A null value costs only the tag byte; a non-null value whose inner size is 12 gives 13.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeRtcCallIntent.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public RtcCallIntent liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public RtcCallIntent read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // Any nonzero tag counts as present, not just 1, and get() moves past the tag before the
        // inner read starts.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeRtcCallIntent.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(RtcCallIntent value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag goes first so that read sees it before the payload.
        byteBuffer.put((byte) 1);
        FfiConverterTypeRtcCallIntent.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RtcCallIntent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RtcCallIntent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RtcCallIntent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
