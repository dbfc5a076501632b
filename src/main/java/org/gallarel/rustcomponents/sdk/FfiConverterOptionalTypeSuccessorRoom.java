/*
 * Wraps FfiConverterTypeSuccessorRoom so that a SuccessorRoom can be absent: each encoding starts
 * with a presence byte, 0 meaning null and 1 meaning the inner bytes follow.
 * allocationSize_I7RO_PI, write and read keep to that layout, and the buffer-level entry points
 * delegate to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSuccessorRoom implements FfiConverterRustBuffer<SuccessorRoom> {
    public static final FfiConverterOptionalTypeSuccessorRoom INSTANCE = new FfiConverterOptionalTypeSuccessorRoom();

    private FfiConverterOptionalTypeSuccessorRoom() {}

    @Override
    public long allocationSize_I7RO_PI(SuccessorRoom value) {
        // Null needs just the tag; otherwise the tag plus the inner size, so an inner size of 8
        // gives 9.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSuccessorRoom.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SuccessorRoom liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public SuccessorRoom read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // Any nonzero tag, not only 1, leads to an inner read.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSuccessorRoom.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SuccessorRoom value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // Writing the tag before the payload keeps the order that read relies on.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSuccessorRoom.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SuccessorRoom value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SuccessorRoom lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SuccessorRoom value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
