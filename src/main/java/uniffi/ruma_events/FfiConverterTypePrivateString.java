/*
 * Converts PrivateString objects to and from a 64-bit handle. lower takes a cloned handle from the
 * object, and lift wraps a long in a new PrivateString. read and write move that long through a
 * ByteBuffer as 8 bytes, the fixed size that allocationSize_I7RO_PI reports.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

public final class FfiConverterTypePrivateString implements FfiConverter<PrivateString, Long> {
    public static final FfiConverterTypePrivateString INSTANCE = new FfiConverterTypePrivateString();

    private FfiConverterTypePrivateString() {
    }

    @Override
    public PrivateString liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PrivateString value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public PrivateString lift(Long value) {
        return lift(value.longValue());
    }

    public PrivateString lift(long value) {
        return new PrivateString(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(PrivateString value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public PrivateString read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(PrivateString value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(PrivateString value) {
        return 8L;
    }
}
