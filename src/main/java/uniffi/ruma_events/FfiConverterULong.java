/*
 * Converts Kotlin ULong values for the native boundary, where they travel as a plain long holding
 * the same 64 bits. Each override unboxes or boxes through UnsignedValuesKt and then calls the
 * long-based method with a suffixed name, which does the actual work.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import kotlin.ULong;

public final class FfiConverterULong implements FfiConverter<ULong, Long> {
  public static final FfiConverterULong INSTANCE = new FfiConverterULong();

  private FfiConverterULong() {}

  @Override
  public ULong liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return UnsignedValuesKt.boxULong(liftFromRustBuffer_I7RO_PI(rbuf));
  }

  public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
    return UnsignedValuesKt.unboxULong(FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf));
  }

  @Override
  public ULong lift(Long value) {
    return UnsignedValuesKt.boxULong(lift_I7RO_PI(value.longValue()));
  }

  /**
   * There is no range check: the bits pass through unchanged, so a ULong above Long.MAX_VALUE is
   * carried as a negative long.
   */
  public long lift_I7RO_PI(long value) {
    return (long)value;
  }

  @Override
  public ULong read(ByteBuffer buf) {
    return UnsignedValuesKt.boxULong(read_I7RO_PI(buf));
  }

  public long read_I7RO_PI(ByteBuffer buf) {
    // Reads 8 bytes in the buffer's byte order.
    return (long)lift_I7RO_PI(buf.getLong());
  }

  @Override
  public long allocationSize_I7RO_PI(ULong value) {
    return allocationSize_PUiSbYQ(UnsignedValuesKt.unboxULong(value));
  }

  /**
   * Always 8 bytes, whatever the value, matching the single putLong in write_4PLdz1A.
   */
  public long allocationSize_PUiSbYQ(long value) {
    return (long)8L;
  }

  @Override
  public void write(ULong value, ByteBuffer buf) {
    write_4PLdz1A(UnsignedValuesKt.unboxULong(value), buf);
  }

  public void write_4PLdz1A(long value, ByteBuffer buf) {
    buf.putLong(value);
  }

  @Override
  public Long lower(ULong value) {
    return lower_VKZWuLQ(UnsignedValuesKt.unboxULong(value));
  }

  public Long lower_VKZWuLQ(long value) {
    return (Long)value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
    return lowerIntoRustBuffer_VKZWuLQ(UnsignedValuesKt.unboxULong(value));
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, UnsignedValuesKt.boxULong(value));
  }
}
