/*
 * Provides the optional-list codec for RtcTransport: null becomes a single 0 byte, and a list
 * becomes a 1 byte plus the encoding from FfiConverterSequenceTypeRtcTransport. The private
 * constructor keeps callers on INSTANCE. allocationSize_I7RO_PI, read and write share the layout,
 * and lift and lower pass this converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeRtcTransport implements FfiConverterRustBuffer<List<? extends RtcTransport>> {
    public static final FfiConverterOptionalSequenceTypeRtcTransport INSTANCE = new FfiConverterOptionalSequenceTypeRtcTransport();

    private FfiConverterOptionalSequenceTypeRtcTransport() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RtcTransport> value) {
        if (value == null) {
            return 1L;
        }
        // For example, a list whose sequence form is 12 bytes gives 1 + 12 = 13.
        return 1L + (FfiConverterSequenceTypeRtcTransport.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public List<? extends RtcTransport> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * The declared List<RtcTransport> return narrows the interface's List<? extends RtcTransport>,
     * which Java allows for overriding methods.
     */
    @Override
    public List<RtcTransport> read(ByteBuffer buf) {
        buf.getClass();
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterSequenceTypeRtcTransport.INSTANCE.read(buf));
    }

    @Override
    public void write(List<? extends RtcTransport> value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterSequenceTypeRtcTransport.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RtcTransport> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<? extends RtcTransport> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RtcTransport> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
