/*
 * Lets a TracingFileConfiguration be absent when it passes through a RustBuffer. The encoding is
 * one tag byte, 0 for null and 1 for present, and a present value is followed by the
 * FfiConverterTypeTracingFileConfiguration encoding. allocationSize_I7RO_PI, write and read all
 * share this layout, and the RustBuffer entry points hand this converter to the shared defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTracingFileConfiguration implements FfiConverterRustBuffer<TracingFileConfiguration> {
  /**
   * The one instance of this converter, shared by all callers.
   */
  public static final FfiConverterOptionalTypeTracingFileConfiguration INSTANCE = new FfiConverterOptionalTypeTracingFileConfiguration();

  private FfiConverterOptionalTypeTracingFileConfiguration() {
  }

  @Override
  public long allocationSize_I7RO_PI(TracingFileConfiguration value) {
    if (value == null) {
      return 1L;
    } else {
      // The tag byte is counted on top of the inner size, so an inner size of 30 gives 31; null
      // needs only 1.
      return 1L + FfiConverterTypeTracingFileConfiguration.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public TracingFileConfiguration liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public TracingFileConfiguration read(ByteBuffer buf) {
    // The tag is consumed before any branch, so after a null result the buffer has moved past
    // exactly one byte.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeTracingFileConfiguration.INSTANCE.read(buf);
  }

  @Override
  public void write(TracingFileConfiguration value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The tag is written before the payload, which is the order read depends on.
      buf.put((byte)1);
      FfiConverterTypeTracingFileConfiguration.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(TracingFileConfiguration value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public TracingFileConfiguration lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(TracingFileConfiguration value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
