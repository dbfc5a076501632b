/*
 * Maps an optional SpaceRoom onto a tagged byte layout: byte 0 for null, or byte 1 followed by the
 * FfiConverterTypeSpaceRoom encoding. Size, write and read share this layout. lift, lower and the
 * RustBuffer methods pass this converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSpaceRoom implements FfiConverterRustBuffer<SpaceRoom> {
    public static final FfiConverterOptionalTypeSpaceRoom INSTANCE = new FfiConverterOptionalTypeSpaceRoom();

    private FfiConverterOptionalTypeSpaceRoom() {}

    @Override
    public long allocationSize_I7RO_PI(SpaceRoom value) {
        // For null the answer is 1; for a room whose inner size is 40 it is 41.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSpaceRoom.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SpaceRoom liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public SpaceRoom read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // get() advances the position even when the result is null, so the next value is read from
        // the byte after the tag.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSpaceRoom.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SpaceRoom value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag has to precede the payload for read to decode it.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSpaceRoom.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SpaceRoom value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SpaceRoom lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SpaceRoom value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
