/*
 * Encodes an optional list of Action values as one tag byte, 0 for null and 1 for present,
 * followed when present by the sequence bytes from FfiConverterSequenceTypeAction. The size, read
 * and write methods must keep this layout in step, while lift and lower hand this singleton to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeAction implements FfiConverterRustBuffer<List<? extends Action>> {
    public static final FfiConverterOptionalSequenceTypeAction INSTANCE = new FfiConverterOptionalSequenceTypeAction();

    private FfiConverterOptionalSequenceTypeAction() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends Action> value) {
        if (value == null) {
            return 1L;
        }
        // The extra 1 is the tag byte: a list whose sequence encoding takes 20 bytes needs 21, and
        // null needs just 1.
        return 1L + (FfiConverterSequenceTypeAction.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public List<? extends Action> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public List<Action> read(ByteBuffer buf) {
        buf.getClass();
        // Reads and consumes the tag; only 0 yields null, so any other byte is taken as present.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterSequenceTypeAction.INSTANCE.read(buf));
    }

    @Override
    public void write(List<? extends Action> value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterSequenceTypeAction.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends Action> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<? extends Action> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends Action> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
