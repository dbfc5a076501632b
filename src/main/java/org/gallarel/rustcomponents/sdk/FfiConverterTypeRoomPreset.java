/*
 * Maps the RoomPreset enum to a 4-byte int tag and back. write stores ordinal() + 1, and read
 * subtracts 1 before indexing values(). Reordering or inserting enum constants therefore changes
 * the encoding. The whole-buffer lift and lower methods delegate to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoomPreset implements FfiConverterRustBuffer<RoomPreset> {
    public static final FfiConverterTypeRoomPreset INSTANCE = new FfiConverterTypeRoomPreset();

    private FfiConverterTypeRoomPreset() {
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreset liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreset read(ByteBuffer buf) {
        // A tag outside the enum's range, including 0, is thrown as a RuntimeException, so read
        // never returns null.
        try {
            // Enum values are written 1-based
            return RoomPreset.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public void write(RoomPreset value, ByteBuffer buf) {
        // Example: the first constant (ordinal 0) is written as 1, and the third (ordinal 2) as 3.
        // read reverses this by subtracting 1 before indexing.
        buf.putInt(value.ordinal() + 1);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(RoomPreset value) {
        // This fixed size matches the single putInt in write and is the same for every constant.
        return 4L;
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomPreset roomPreset) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, roomPreset);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPreset lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(RoomPreset roomPreset) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, roomPreset);
    }
}
