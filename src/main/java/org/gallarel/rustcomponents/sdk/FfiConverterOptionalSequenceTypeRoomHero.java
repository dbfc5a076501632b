/*
 * Converts an optional List<RoomHero> to and from native byte buffers by prefixing the encoding of
 * FfiConverterSequenceTypeRoomHero with a presence byte (0 means null, 1 means a list follows).
 * Callers reach it through INSTANCE, and lift and lower delegate to
 * FfiConverterRustBuffer.DefaultImpls, supplying this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeRoomHero implements FfiConverterRustBuffer<List<RoomHero>> {
    public static final FfiConverterOptionalSequenceTypeRoomHero INSTANCE = new FfiConverterOptionalSequenceTypeRoomHero();

    private FfiConverterOptionalSequenceTypeRoomHero() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<RoomHero> value) {
        // Null is encoded as the lone tag byte, so it costs 1; an empty list still costs 1 plus
        // whatever the sequence converter reports for it.
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterSequenceTypeRoomHero.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public List<RoomHero> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public List<RoomHero> read(ByteBuffer buf) {
        buf.getClass();
        // The tag byte is consumed either way, which leaves the buffer at the first sequence byte
        // when a list is present.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterSequenceTypeRoomHero.INSTANCE.read(buf));
    }

    @Override
    public void write(List<RoomHero> value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterSequenceTypeRoomHero.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RoomHero> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<RoomHero> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<RoomHero> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
