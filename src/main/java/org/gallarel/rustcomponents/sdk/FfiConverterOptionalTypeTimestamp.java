package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.Timestamp;

/**
 * Optional Timestamp carried as its wrapped value through the ULong converter, behind a one-byte
 * tag of 0 for null or 1 for present.
 */
public final class FfiConverterOptionalTypeTimestamp implements FfiConverterRustBuffer<Timestamp> {
  public static final FfiConverterOptionalTypeTimestamp INSTANCE = new FfiConverterOptionalTypeTimestamp();

  private FfiConverterOptionalTypeTimestamp() {
  }

  /**
   * Tag byte plus the ULong size of value.value.
   */
  @Override
  public long allocationSize_I7RO_PI(Timestamp value) {
    if (value == null) {
      return 1L;
    } else {
      return 1L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.value);
    }
  }

  @Override
  public Timestamp lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
  }

  @Override
  public Timestamp liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public RustBuffer.ByValue lower(Timestamp value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Timestamp value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Timestamp read(ByteBuffer buf) {
    if (buf.get() == 0) {
      return null;
    }
    // After a non-zero tag, the next bytes are the number, which is wrapped back into a Timestamp.
    return new Timestamp(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
  }

  @Override
  public void write(Timestamp value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.value, buf);
    }
  }
}
