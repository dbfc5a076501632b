/*
 * Converts Boolean to and from the single byte used on the native side, both as a direct value and
 * inside a serialized buffer.
 */
package uniffi.matrix_sdk_contentscanner;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    private FfiConverterBoolean() {}

    public Boolean lift(Byte value) {
        // Any nonzero byte counts as true, so 2 or -1 lift to true as well as 1.
        return value != 0;
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Boolean read(java.nio.ByteBuffer buf) {
        return lift(buf.get());
    }

    public Byte lower(Boolean value) {
        // Lowers to exactly 1 or 0, so a value lowered and lifted again comes back unchanged.
        return value ? (byte)1 : 0;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return 1L;
    }

    @Override
    public void write(Boolean value, java.nio.ByteBuffer buf) {
        buf.put(lower(value));
    }
    
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();
}
