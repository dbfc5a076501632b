/*
 * Passes a RoomPreview object across the boundary as a long handle instead of copying its fields.
 * lower returns the value of uniffiCloneHandle, and write stores that value as an 8-byte long.
 * read takes a long back out of the buffer, and lift wraps it in a new RoomPreview built with
 * UniffiWithHandle.INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoomPreview implements FfiConverter<RoomPreview, Long> {
    public static final FfiConverterTypeRoomPreview INSTANCE = new FfiConverterTypeRoomPreview();

    private FfiConverterTypeRoomPreview() {
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public RoomPreview lift(Long value) {
        // Unboxes the Long and forwards it to the lift(long) overload. A null Long here throws
        // NullPointerException when it is unboxed.
        return lift(value.longValue());
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public Long lower(RoomPreview value) {
        return value.uniffiCloneHandle();
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public RoomPreview read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public void write(RoomPreview value, ByteBuffer buf) {
        // Writes the handle returned by lower as 8 bytes, which matches the fixed size reported by
        // allocationSize.
        buf.putLong(lower(value).longValue());
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public long allocationSize_I7RO_PI(RoomPreview value) {
        return 8L;
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomPreview roomPreview) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, roomPreview);
    }

    public RoomPreview lift(long value) {
        // Each call builds a new wrapper object, even if the same handle value has been lifted
        // before.
        return new RoomPreview(UniffiWithHandle.INSTANCE, value);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverter
    public RoomPreview liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }
}
