package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import kotlin.ULong;

/**
 * Optional Timestamp (a ULong) carried through the ULong converter, behind a one-byte
 * tag of 0 for null or 1 for present.
 */
public final class FfiConverterOptionalTypeTimestamp implements FfiConverterRustBuffer<ULong> {
  public static final FfiConverterOptionalTypeTimestamp INSTANCE = new FfiConverterOptionalTypeTimestamp();

  // Java reaches FfiConverterULong's boxed ULong forms only through the interface.
  private static final FfiConverter<ULong, Long> ULONG = FfiConverterULong.INSTANCE;

  private FfiConverterOptionalTypeTimestamp() {
  }

  /**
   * Tag byte plus the ULong size of value.
   */
  @Override
  public long allocationSize_I7RO_PI(ULong value) {
    if (value == null) {
      return 1L;
    } else {
      return 1L + ULONG.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public ULong lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
  }

  @Override
  public ULong liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public RustBuffer.ByValue lower(ULong value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ULong value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ULong read(ByteBuffer buf) {
    if (buf.get() == 0) {
      return null;
    }
    // After a non-zero tag, the next bytes are the number.
    return ULONG.read(buf);
  }

  @Override
  public void write(ULong value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      ULONG.write(value, buf);
    }
  }
}
