/*
 * Converts between List<RoomHero> and a serialized sequence: a 4-byte count, then every RoomHero
 * in order via FfiConverterTypeRoomHero. Sizing, writing and reading share that layout. The
 * RustBuffer-level entry points delegate to FfiConverterRustBuffer.DefaultImpls with this
 * converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomHero implements FfiConverterRustBuffer<List<RoomHero>> {
    public static final FfiConverterSequenceTypeRoomHero INSTANCE = new FfiConverterSequenceTypeRoomHero();

    private FfiConverterSequenceTypeRoomHero() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<RoomHero> list) {
        // Fixed header for the int count.
        long sizeForLength = 4L;
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomHero it : list) {
            sizes.add(FfiConverterTypeRoomHero.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // An empty list yields 4; a single hero needing 12 bytes yields 16.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<RoomHero> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RoomHero> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomHero> read(ByteBuffer buf) {
        // getInt consumes four bytes and advances the position, so the loop starts at the first
        // element's bytes.
        int len = buf.getInt();
        ArrayList<RoomHero> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Elements are appended in stream order, which matches the order write emitted them.
            items.add(FfiConverterTypeRoomHero.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<RoomHero> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            // The iterator is raw, hence the explicit cast.
            RoomHero it = (RoomHero) iterator.next();
            FfiConverterTypeRoomHero.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<RoomHero> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<RoomHero> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
