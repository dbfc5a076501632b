/*
 * Carries Java Booleans across the native boundary as one byte, with false as 0 and true as 1. The
 * boxed overrides unbox and hand off to primitive overloads, so a null Boolean throws
 * NullPointerException.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return allocationSize(value.booleanValue());
    }

    @Override
    public Boolean lift(Byte value) {
        return lift(value.byteValue());
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Byte lower(Boolean value) {
        return lower(value.booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
        return lowerIntoRustBuffer(value.booleanValue());
    }

    public Boolean lift(byte value) {
        // Any nonzero byte, such as 2, lifts to true, so reading accepts more than writing
        // produces.
        return value != 0;
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        // Consumes exactly one byte, matching the fixed size that allocationSize reports.
        return lift(buf.get());
    }

    public Byte lower(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    public long allocationSize(boolean value) {
        return 1;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public void write(boolean value, ByteBuffer buf) {
        // Writes the same 0 or 1 that lower returns.
        buf.put(lower(value).byteValue());
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        write(value.booleanValue(), buf);
    }
}
