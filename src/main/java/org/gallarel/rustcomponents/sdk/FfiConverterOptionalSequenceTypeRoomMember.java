/*
 * Handles nullable lists of RoomMember across the native boundary with a one-byte presence tag
 * before the FfiConverterSequenceTypeRoomMember encoding. Reading and writing walk the same layout
 * in the same order, and the size method predicts its length; the remaining methods forward this
 * converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeRoomMember implements FfiConverterRustBuffer<List<RoomMember>> {
    public static final FfiConverterOptionalSequenceTypeRoomMember INSTANCE = new FfiConverterOptionalSequenceTypeRoomMember();

    private FfiConverterOptionalSequenceTypeRoomMember() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<RoomMember> value) {
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterSequenceTypeRoomMember.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public List<RoomMember> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public List<RoomMember> read(ByteBuffer buf) {
        buf.getClass();
        // Any byte other than 0 is treated as present, so a tag of 2 would still be decoded as a
        // list.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterSequenceTypeRoomMember.INSTANCE.read(buf));
    }

    @Override
    public void write(List<RoomMember> value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        // The tag must precede the list bytes because read checks it first; writing 1 here and
        // then the sequence lets the two methods round-trip.
        buf.put((byte) (1));
        FfiConverterSequenceTypeRoomMember.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RoomMember> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<RoomMember> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<RoomMember> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
