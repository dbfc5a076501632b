/*
 * Converts a 64-bit value wrapped in Timestamp between its Java form and the two forms used at the
 * native boundary: a raw long for direct calls and eight bytes in a ByteBuffer. Each Object-typed
 * FfiConverter method casts or wraps the Timestamp and delegates to a long-typed twin.
 * Whole-buffer conversions go through FfiConverter.DefaultImpls.
 */
package uniffi.matrix_sdk_base;

import java.nio.ByteBuffer;

import unnamed.Timestamp;

public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {}

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((Timestamp) value).value);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // The size is always eight bytes whatever the value, matching the single putLong in write.
        return 8;
    }

    @Override
    public Object lift(Object value) {
        return new Timestamp(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        // The long passes through unchanged in both directions, so lift and lower do no range
        // checks.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return new Timestamp(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        // The default returns a Timestamp, which is unwrapped here and wrapped again by
        // liftFromRustBuffer.
        return ((Timestamp) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((Timestamp) value).value);
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(((Timestamp) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new Timestamp(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new Timestamp(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // getClass acts as a null check, so a null buffer throws NullPointerException before
        // anything is read.
        buf.getClass();
        // Reads eight bytes at the buffer's position in its current byte order and advances the
        // position by eight.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(((Timestamp) value).value, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.getClass();
        buf.putLong(value);
    }
}
