/*
 * Maps List<RoomDescription> to a byte layout of a 4-byte count plus each description written by
 * FfiConverterTypeRoomDescription, and back again. read takes the count first and then calls the
 * element reader that many times. For that reason, write must emit the count before any element,
 * and allocationSize_I7RO_PI must add the same 4 bytes to the per-element sizes. Buffer-level
 * lifting and lowering go through FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomDescription implements FfiConverterRustBuffer<List<RoomDescription>> {
    public static final FfiConverterSequenceTypeRoomDescription INSTANCE = new FfiConverterSequenceTypeRoomDescription();

    private FfiConverterSequenceTypeRoomDescription() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<RoomDescription> list) {
        // Matches the single putInt in write.
        long sizeForLength = 4L;
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomDescription it : list) {
            sizes.add(FfiConverterTypeRoomDescription.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // For two descriptions of 10 and 14 bytes the result is 4 + 24 = 28.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<RoomDescription> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RoomDescription> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomDescription> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList<RoomDescription> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeRoomDescription.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<RoomDescription> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        // Iteration order fixes the element order in the bytes, and read restores the elements in
        // that same order.
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            RoomDescription it = (RoomDescription) iterator.next();
            FfiConverterTypeRoomDescription.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<RoomDescription> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<RoomDescription> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
