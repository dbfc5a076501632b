/*
 * Converts room-list updates between Java objects and the tagged byte layout passed across the
 * foreign-function boundary. Each update is a 4-byte integer tag from 1 to 11, followed by its
 * payload. The payload is a list of rooms, a single room, an unsigned index or length followed
 * optionally by a room, or nothing. read decodes the update, and write encodes it with the same
 * tags and field order. allocationSize_I7RO_PI predicts the byte count write will produce. The
 * three must stay in step, since a mismatched tag or field order shifts every later read in the
 * buffer.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

/**
 * Stateless converter reached through INSTANCE; the private constructor prevents other instances.
 */
public final class FfiConverterTypeRoomListEntriesUpdate implements FfiConverterRustBuffer<RoomListEntriesUpdate> {
    public static final FfiConverterTypeRoomListEntriesUpdate INSTANCE = new FfiConverterTypeRoomListEntriesUpdate();

    private FfiConverterTypeRoomListEntriesUpdate() {}

    /**
     * Delegates to FfiConverterRustBuffer's default implementation, passing this converter.
     */
    @Override
    public RoomListEntriesUpdate liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * Same delegation, to the default lift.
     */
    @Override
    public RoomListEntriesUpdate lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RoomListEntriesUpdate read(ByteBuffer buf) {
        // Example: tag 5 (PopFront) has no payload, so only these 4 bytes are consumed and the
        // shared PopFront.INSTANCE is returned.
        int index = buf.getInt();
        switch (index) {
            case 1:
                // Append (tag 1) and Reset (tag 11) both carry a room list read through
                // FfiConverterSequenceTypeRoom; only the tag distinguishes them.
                return new RoomListEntriesUpdate.Append(FfiConverterSequenceTypeRoom.INSTANCE.read(buf));
            case 2:
                return RoomListEntriesUpdate.Clear.INSTANCE;
            case 3:
                // PushFront and PushBack (tag 4) each carry a single room and differ only by tag.
                return new RoomListEntriesUpdate.PushFront(FfiConverterTypeRoom.INSTANCE.read(buf));
            case 4:
                return new RoomListEntriesUpdate.PushBack(FfiConverterTypeRoom.INSTANCE.read(buf));
            case 5:
                return RoomListEntriesUpdate.PopFront.INSTANCE;
            case 6:
                return RoomListEntriesUpdate.PopBack.INSTANCE;
            case 7:
                // Java evaluates constructor arguments left to right, so the unsigned index is
                // read before the room, which matches the order write puts them in; reordering
                // these arguments would break decoding.
                return new RoomListEntriesUpdate.Insert(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeRoom.INSTANCE.read(buf), null);
            case 8:
                return new RoomListEntriesUpdate.Set(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeRoom.INSTANCE.read(buf), null);
            case 9:
                // Remove carries only an index and Truncate (tag 10) carries only a length, each
                // read by FfiConverterUInt.
                return new RoomListEntriesUpdate.Remove(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 10:
                return new RoomListEntriesUpdate.Truncate(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 11:
                return new RoomListEntriesUpdate.Reset(FfiConverterSequenceTypeRoom.INSTANCE.read(buf));
            // Tags outside 1 to 11 reach this branch, and the method then returns null.
            default:
                CoroutineIntrinsics.v("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    /**
     * Default lowering from FfiConverterRustBuffer, given this converter.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomListEntriesUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    /**
     * Default lower from FfiConverterRustBuffer, given this converter.
     */
    @Override
    public RustBuffer.ByValue lower(RoomListEntriesUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(RoomListEntriesUpdate value) {
        if (value instanceof RoomListEntriesUpdate.Append) {
            long size = 0 + FfiConverterSequenceTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.Append) value).getValues());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesUpdate.Clear) {
            return 4L;
        }
        if (value instanceof RoomListEntriesUpdate.PushFront) {
            long size = 0 + FfiConverterTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.PushFront) value).getValue());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesUpdate.PushBack) {
            long size = 0 + FfiConverterTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.PushBack) value).getValue());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesUpdate.PopFront) {
            return 4L;
        }
        if (value instanceof RoomListEntriesUpdate.PopBack) {
            return 4L;
        }
        if (value instanceof RoomListEntriesUpdate.Insert) {
            long size = 0 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((RoomListEntriesUpdate.Insert) value).getIndex_pVg5ArA());
            long size2 = size + FfiConverterTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.Insert) value).getValue());
            return 4L + size2;
        }
        if (value instanceof RoomListEntriesUpdate.Set) {
            long size = 0 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((RoomListEntriesUpdate.Set) value).getIndex_pVg5ArA());
            long size3 = size + FfiConverterTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.Set) value).getValue());
            return 4L + size3;
        }
        if (value instanceof RoomListEntriesUpdate.Remove) {
            long size = 0 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((RoomListEntriesUpdate.Remove) value).getIndex_pVg5ArA());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesUpdate.Truncate) {
            long size = 0 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((RoomListEntriesUpdate.Truncate) value).getLength_pVg5ArA());
            return 4L + size;
        }
        if (value instanceof RoomListEntriesUpdate.Reset) {
            long size = 0 + FfiConverterSequenceTypeRoom.INSTANCE.allocationSize_I7RO_PI(((RoomListEntriesUpdate.Reset) value).getValues());
            return 4L + size;
        }
        // Reached for null or for an unlisted variant class, and the method returns 0.
        CoroutineIntrinsics.m();
        return 0L;
    }

    @Override
    public void write(RoomListEntriesUpdate value, ByteBuffer buf) {
        // Branches emit the tag and then the payload fields in the order read expects, with the
        // index before the room for Insert and Set.
        if (value instanceof RoomListEntriesUpdate.Append) {
            buf.putInt(1);
            FfiConverterSequenceTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.Append) value).getValues(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.Clear) {
            buf.putInt(2);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.PushFront) {
            buf.putInt(3);
            FfiConverterTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.PushFront) value).getValue(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.PushBack) {
            buf.putInt(4);
            FfiConverterTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.PushBack) value).getValue(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.PopFront) {
            buf.putInt(5);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.PopBack) {
            buf.putInt(6);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.Insert) {
            buf.putInt(7);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((RoomListEntriesUpdate.Insert) value).getIndex_pVg5ArA(), buf);
            FfiConverterTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.Insert) value).getValue(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.Set) {
            buf.putInt(8);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((RoomListEntriesUpdate.Set) value).getIndex_pVg5ArA(), buf);
            FfiConverterTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.Set) value).getValue(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.Remove) {
            buf.putInt(9);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((RoomListEntriesUpdate.Remove) value).getIndex_pVg5ArA(), buf);
            return;
        }
        if (value instanceof RoomListEntriesUpdate.Truncate) {
            buf.putInt(10);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((RoomListEntriesUpdate.Truncate) value).getLength_pVg5ArA(), buf);
        } else if (value instanceof RoomListEntriesUpdate.Reset) {
            buf.putInt(11);
            FfiConverterSequenceTypeRoom.INSTANCE.write(((RoomListEntriesUpdate.Reset) value).getValues(), buf);
        } else {
            // For null or for an unlisted variant, this method writes nothing to buf.
            CoroutineIntrinsics.m();
        }
    }
}
