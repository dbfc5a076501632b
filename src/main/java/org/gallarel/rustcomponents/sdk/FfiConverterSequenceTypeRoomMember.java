/*
 * Handles lists of RoomMember crossing the RustBuffer boundary: the bytes are a 4-byte count
 * followed by each member as FfiConverterTypeRoomMember encodes it. write and read mirror each
 * other, and allocationSize_I7RO_PI sums the same pieces. lift, lower, liftFromRustBuffer and
 * lowerIntoRustBuffer delegate to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRoomMember implements FfiConverterRustBuffer<List<RoomMember>> {
    public static final FfiConverterSequenceTypeRoomMember INSTANCE = new FfiConverterSequenceTypeRoomMember();

    private FfiConverterSequenceTypeRoomMember() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<RoomMember> list) {
        // This is the size of the count written by putInt.
        long sizeForLength = 4L;
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RoomMember it : list) {
            sizes.add(FfiConverterTypeRoomMember.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // With no members the size is just the 4-byte count; with members of 9 and 11 bytes it is
        // 24.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<RoomMember> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RoomMember> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RoomMember> read(ByteBuffer buf) {
        int len = buf.getInt();
        // len sets the initial capacity; zero gives an empty list and skips the loop.
        ArrayList<RoomMember> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeRoomMember.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<RoomMember> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            RoomMember it = (RoomMember) iterator.next();
            // Each member's bytes follow the previous member's directly with no separator, so read
            // depends on FfiConverterTypeRoomMember consuming exactly what it wrote.
            FfiConverterTypeRoomMember.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<RoomMember> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<RoomMember> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
