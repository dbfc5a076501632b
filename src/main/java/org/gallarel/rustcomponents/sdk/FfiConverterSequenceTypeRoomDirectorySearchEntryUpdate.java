/*
 * Encodes and decodes lists of RoomDirectorySearchEntryUpdate for the RustBuffer boundary as a
 * 4-byte count followed by each update in order. Per-element sizing, reading and writing belong to
 * FfiConverterTypeRoomDirectorySearchEntryUpdate; this class only adds the count and loops. The
 * lift, lower, liftFromRustBuffer and lowerIntoRustBuffer methods pass this instance to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate implements FfiConverterRustBuffer<List<? extends RoomDirectorySearchEntryUpdate>> {
    /**
     * Single reusable instance; the converter keeps no fields of its own, so one object serves
     * every call.
     */
    public static final FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate INSTANCE = new FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate();

    private FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RoomDirectorySearchEntryUpdate> list) {
        long sizeForLength = 4L;
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomDirectorySearchEntryUpdate it : list) {
            // Each update is sized by its own converter call, so the total reflects the actual
            // contents of every element.
            sizes.add(FfiConverterTypeRoomDirectorySearchEntryUpdate.INSTANCE.allocationSize_I7RO_PI(it));
        }
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<? extends RoomDirectorySearchEntryUpdate> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RoomDirectorySearchEntryUpdate> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomDirectorySearchEntryUpdate> read(ByteBuffer buf) {
        // The count comes first, so buf must be positioned at the start of the sequence; reading
        // from anywhere else would take element bytes as the length.
        int len = buf.getInt();
        ArrayList<RoomDirectorySearchEntryUpdate> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeRoomDirectorySearchEntryUpdate.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<? extends RoomDirectorySearchEntryUpdate> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            // The cast is needed because the iterator is raw; the element type comes from the
            // parameter's generic bound.
            RoomDirectorySearchEntryUpdate it = (RoomDirectorySearchEntryUpdate) iterator.next();
            FfiConverterTypeRoomDirectorySearchEntryUpdate.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RoomDirectorySearchEntryUpdate> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<? extends RoomDirectorySearchEntryUpdate> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
