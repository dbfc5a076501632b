package uniffi.ruma_events;

import java.nio.ByteBuffer;

import unnamed.ULongValue;

/**
 * Carries an unsigned 64-bit value in a signed long. The bit pattern passes through unchanged in
 * both directions, so values of 2^63 or more appear as negative longs on the Java side.
 */
public final class FfiConverterULong implements FfiConverter<ULongValue, Long> {
  public static final FfiConverterULong INSTANCE = new FfiConverterULong();

  private FfiConverterULong() {}

  @Override
  public ULongValue liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return new ULongValue(liftFromRustBuffer_I7RO_PI(rbuf));
  }

  public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf).value;
  }

  @Override
  public ULongValue lift(Long value) {
    return new ULongValue(lift_I7RO_PI(value.longValue()));
  }

  public long lift_I7RO_PI(long value) {
    return (long)value;
  }

  @Override
  public ULongValue read(ByteBuffer buf) {
    return new ULongValue(read_I7RO_PI(buf));
  }

  public long read_I7RO_PI(ByteBuffer buf) {
    // Consumes exactly 8 bytes and advances the buffer position past them.
    return (long)lift_I7RO_PI(buf.getLong());
  }

  @Override
  public long allocationSize_I7RO_PI(ULongValue value) {
    return allocationSize_PUiSbYQ(value.value);
  }

  /**
   * The size is always 8, whatever the value, matching putLong and getLong.
   */
  public long allocationSize_PUiSbYQ(long value) {
    return (long)8L;
  }

  @Override
  public void write(ULongValue value, ByteBuffer buf) {
    write_4PLdz1A(value.value, buf);
  }

  public void write_4PLdz1A(long value, ByteBuffer buf) {
    buf.putLong(value);
  }

  @Override
  public Long lower(ULongValue value) {
    return lower_VKZWuLQ(value.value);
  }

  public Long lower_VKZWuLQ(long value) {
    return (Long)value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ULongValue value) {
    return lowerIntoRustBuffer_VKZWuLQ(value.value);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new ULongValue(value));
  }
}
