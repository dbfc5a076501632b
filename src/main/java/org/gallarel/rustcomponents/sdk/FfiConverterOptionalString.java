/*
 * Encodes a nullable String as a presence byte followed, when present, by the FfiConverterString
 * encoding, so Java null maps to the 0 tag alone. The size, read and write methods follow one
 * layout, and lift and lower hand this converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        if (value == null) {
            return 1L;
        }
        // An empty but non-null string is still present: it costs 1 plus the size
        // FfiConverterString reports, unlike null, which costs 1.
        return 1L + (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public String read(ByteBuffer buf) {
        buf.getClass();
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        buf.getClass();
        // Null writes only the 0 tag and stops, matching the early return in read.
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterString.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public String lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
