/*
 * Encodes an optional UploadSource as a presence byte, 0 for null or 1 for present, with the
 * FfiConverterTypeUploadSource encoding following in the present case. The size calculation, write
 * and read all follow this layout. The RustBuffer-level methods pass this converter to the shared
 * defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeUploadSource implements FfiConverterRustBuffer<UploadSource> {
  /**
   * The only instance, shared because the class keeps no state.
   */
  public static final FfiConverterOptionalTypeUploadSource INSTANCE = new FfiConverterOptionalTypeUploadSource();

  private FfiConverterOptionalTypeUploadSource() {
  }

  @Override
  public long allocationSize_I7RO_PI(UploadSource value) {
    if (value == null) {
      return 1L;
    } else {
      // One extra byte for the tag: an inner size of 50 totals 51, and null totals 1.
      return 1L + FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public UploadSource liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public UploadSource read(ByteBuffer buf) {
    // Consuming the tag moves the buffer position by one before the inner read; a non-zero tag
    // means present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeUploadSource.INSTANCE.read(buf);
  }

  @Override
  public void write(UploadSource value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The presence byte precedes the payload, as read expects.
      buf.put((byte)1);
      FfiConverterTypeUploadSource.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UploadSource value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UploadSource lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UploadSource value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
