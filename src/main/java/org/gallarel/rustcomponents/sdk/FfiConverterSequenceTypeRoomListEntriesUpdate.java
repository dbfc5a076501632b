/*
 * Serializes List<RoomListEntriesUpdate> as a 4-byte element count followed by each update encoded
 * by FfiConverterTypeRoomListEntriesUpdate, and parses that same layout back into an ArrayList.
 * allocationSize_I7RO_PI, write and read must agree on the count-then-elements order. The
 * RustBuffer-level methods forward to FfiConverterRustBuffer.DefaultImpls with this instance.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomListEntriesUpdate implements FfiConverterRustBuffer<List<? extends RoomListEntriesUpdate>> {
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final FfiConverterSequenceTypeRoomListEntriesUpdate INSTANCE = new FfiConverterSequenceTypeRoomListEntriesUpdate();

    private FfiConverterSequenceTypeRoomListEntriesUpdate() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RoomListEntriesUpdate> list) {
        long sizeForLength = 4L;
        // One boxed Long is collected per element before summing.
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomListEntriesUpdate it : list) {
            sizes.add(FfiConverterTypeRoomListEntriesUpdate.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // Example: updates of 6, 6 and 20 bytes total 4 + 32 = 36.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<? extends RoomListEntriesUpdate> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RoomListEntriesUpdate> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomListEntriesUpdate> read(ByteBuffer buf) {
        // The count is read in the buffer's current byte order, so write and read must use buffers
        // with the same order.
        int len = buf.getInt();
        ArrayList<RoomListEntriesUpdate> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Read order equals write order, so list positions survive the round trip.
            items.add(FfiConverterTypeRoomListEntriesUpdate.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<? extends RoomListEntriesUpdate> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            // The cast restores the element type lost by the raw iterator.
            RoomListEntriesUpdate it = (RoomListEntriesUpdate) iterator.next();
            FfiConverterTypeRoomListEntriesUpdate.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RoomListEntriesUpdate> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<? extends RoomListEntriesUpdate> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
