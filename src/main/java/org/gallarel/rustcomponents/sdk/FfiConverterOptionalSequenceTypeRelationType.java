/*
 * Serializes a nullable list of RelationType for native buffers: a leading byte marks absence (0)
 * or presence (1), and a present list follows in the format of
 * FfiConverterSequenceTypeRelationType. The singleton INSTANCE is the entry point, and lift and
 * lower forward to FfiConverterRustBuffer.DefaultImpls with this converter as argument.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeRelationType implements FfiConverterRustBuffer<List<? extends RelationType>> {
    public static final FfiConverterOptionalSequenceTypeRelationType INSTANCE = new FfiConverterOptionalSequenceTypeRelationType();

    private FfiConverterOptionalSequenceTypeRelationType() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RelationType> value) {
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterSequenceTypeRelationType.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public List<? extends RelationType> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public List<RelationType> read(ByteBuffer buf) {
        // getClass on a null buffer throws NullPointerException, so a missing buffer fails here
        // before anything is read.
        buf.getClass();
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterSequenceTypeRelationType.INSTANCE.read(buf));
    }

    @Override
    public void write(List<? extends RelationType> value, ByteBuffer buf) {
        // Mirrors allocationSize_I7RO_PI: null writes 1 byte, and a list writes 1 byte plus the
        // inner sequence size.
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterSequenceTypeRelationType.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RelationType> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<? extends RelationType> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RelationType> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
