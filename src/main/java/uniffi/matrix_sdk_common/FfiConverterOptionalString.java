/*
 * Serializes a nullable String by writing a one-byte presence flag first: 0 stands for null, and 1
 * is followed by the string in FfiConverterString's length-prefixed form. The RustBuffer entry
 * points hand off to the shared defaults in FfiConverterRustBuffer.
 */
package uniffi.matrix_sdk_common;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String str) {
        // The size is an upper bound: null needs only the flag byte, and any other string needs 1
        // plus the string's bound. For example, "hi" gives 2*3+4+1 = 11.
        if (str == null) {
            return 1L;
        }
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(str) + 1L;
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public String read(ByteBuffer buf) {
        buf.getClass();
        // Any nonzero flag byte counts as present, and the flag must be read before the string
        // bytes, in the same order write puts them.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterString.INSTANCE.read(buf);
    }

    @Override
    public void write(String str, ByteBuffer buf) {
        buf.getClass();
        if (str == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterString.INSTANCE.write(str, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, str);
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, str);
    }
}
