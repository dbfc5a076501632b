/*
 * Serializes a list of Room values as a 4-byte count followed by each Room in list order, handing
 * every element to FfiConverterTypeRoom. The size computation, write and read follow the same
 * layout. The lift and lower methods pass this converter to the DefaultImpls helpers of
 * FfiConverterRustBuffer.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoom implements FfiConverterRustBuffer<List<? extends Room>> {
    public static final FfiConverterSequenceTypeRoom INSTANCE = new FfiConverterSequenceTypeRoom();

    private FfiConverterSequenceTypeRoom() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends Room> list) {
        long sizeForLength = 4L;
        // The capacity hint only preallocates; each per-element size is boxed into this list and
        // summed below.
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Room it : list) {
            sizes.add(FfiConverterTypeRoom.INSTANCE.allocationSize_I7RO_PI(it));
        }
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<? extends Room> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends Room> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<Room> read(ByteBuffer buf) {
        // A count of 0 returns an empty list without calling the element reader; a negative count
        // makes the ArrayList constructor throw IllegalArgumentException.
        int len = buf.getInt();
        ArrayList<Room> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each element read advances buf past that Room's bytes, so the next one starts where
            // it ended.
            items.add(FfiConverterTypeRoom.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<? extends Room> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            Room it = (Room) iterator.next();
            FfiConverterTypeRoom.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends Room> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<? extends Room> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
