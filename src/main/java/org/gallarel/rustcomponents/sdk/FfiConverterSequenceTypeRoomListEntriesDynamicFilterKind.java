/*
 * Turns lists of RoomListEntriesDynamicFilterKind into a count-prefixed byte sequence and back,
 * using FfiConverterTypeRoomListEntriesDynamicFilterKind for each element. The 4-byte count
 * written first tells read how many element reads to perform. allocationSize_I7RO_PI adds those 4
 * bytes to the summed element sizes, so the total matches what write emits whenever each element's
 * size matches its own write. lift, lower and their RustBuffer variants are thin hand-offs to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind implements FfiConverterRustBuffer<List<? extends RoomListEntriesDynamicFilterKind>> {
    public static final FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind INSTANCE = new FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind();

    private FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RoomListEntriesDynamicFilterKind> list) {
        long sizeForLength = 4L;
        // collectionSizeOrDefault returns the list's size here because a List is a Collection; the
        // value only presizes the ArrayList.
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomListEntriesDynamicFilterKind it : list) {
            sizes.add(FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // Three filter kinds of 4 bytes each give 4 + 12 = 16.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<? extends RoomListEntriesDynamicFilterKind> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RoomListEntriesDynamicFilterKind> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomListEntriesDynamicFilterKind> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Presizing with len means a negative count fails in the ArrayList constructor with
        // IllegalArgumentException before any element is read.
        ArrayList<RoomListEntriesDynamicFilterKind> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<? extends RoomListEntriesDynamicFilterKind> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            RoomListEntriesDynamicFilterKind it = (RoomListEntriesDynamicFilterKind) iterator.next();
            // Each element write starts where the previous one ended, in list order.
            FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RoomListEntriesDynamicFilterKind> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<? extends RoomListEntriesDynamicFilterKind> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
