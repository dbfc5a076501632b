/*
 * Converts a 64-bit value boxed as ULong between its Java form and the two forms used at the
 * native boundary: a raw long for direct calls and eight bytes in a ByteBuffer. Each Object-typed
 * FfiConverter method unboxes or boxes the ULong and delegates to a long-typed twin.
 * Whole-buffer conversions go through FfiConverter.DefaultImpls.
 */
package uniffi.matrix_sdk_base;

import java.nio.ByteBuffer;

import kotlin.ULong;

public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {}

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(UnsignedValuesKt.unboxULong((ULong) value));
    }

    public long allocationSize_PUiSbYQ(long value) {
        // The size is always eight bytes whatever the value, matching the single putLong in write.
        return 8;
    }

    @Override
    public Object lift(Object value) {
        return UnsignedValuesKt.boxULong(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        // The long passes through unchanged in both directions, so lift and lower do no range
        // checks.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return UnsignedValuesKt.boxULong(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        // The default returns a boxed ULong, which is unboxed here and boxed again by
        // liftFromRustBuffer.
        return UnsignedValuesKt.unboxULong((ULong) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value));
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(UnsignedValuesKt.unboxULong((ULong) value));
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(UnsignedValuesKt.unboxULong((ULong) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, UnsignedValuesKt.boxULong(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedValuesKt.boxULong(read_I7RO_PI(buf));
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
        write_4PLdz1A(UnsignedValuesKt.unboxULong((ULong) value), buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.getClass();
        buf.putLong(value);
    }
}
