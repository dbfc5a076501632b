/*
 * Passes a handle-backed result object across the boundary as a single 64-bit handle rather than
 * by its contents. Lowering takes the value of uniffiCloneHandle from the object. Lifting wraps a
 * raw long in a new RoomListEntriesWithDynamicAdaptersResult. In a buffer, the handle always
 * occupies exactly 8 bytes.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult implements FfiConverter<RoomListEntriesWithDynamicAdaptersResult, Long> {
    public static final FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult INSTANCE = new FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult();

    private FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult() {}

    @Override
    public RoomListEntriesWithDynamicAdaptersResult lift(Long value) {
        // Unboxes and delegates to the primitive overload; a null Long throws NullPointerException
        // here.
        return lift(value.longValue());
    }

    public RoomListEntriesWithDynamicAdaptersResult lift(long value) {
        return new RoomListEntriesWithDynamicAdaptersResult(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public RoomListEntriesWithDynamicAdaptersResult read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public Long lower(RoomListEntriesWithDynamicAdaptersResult value) {
        // Returns the result of calling uniffiCloneHandle, so each lowering makes that call once.
        return Long.valueOf(value.uniffiCloneHandle());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomListEntriesWithDynamicAdaptersResult value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(RoomListEntriesWithDynamicAdaptersResult value) {
        // Fixed at 8 bytes, the size of the long that write puts and read takes.
        long sizeForLong = 8L;
        return sizeForLong;
    }

    @Override
    public void write(RoomListEntriesWithDynamicAdaptersResult value, ByteBuffer buf) {
        // Writes the handle by way of lower, so writing also calls uniffiCloneHandle.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public RoomListEntriesWithDynamicAdaptersResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }
}
