/*
 * Encodes an optional ThreadSummary as one presence tag byte, followed by the
 * FfiConverterTypeThreadSummary bytes when a value is present. read and write mirror each other,
 * so the tag is always written before the payload and consumed before it. The RustBuffer-level
 * methods pass this converter to the shared defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeThreadSummary implements FfiConverterRustBuffer<ThreadSummary> {
  /**
   * Shared singleton; the private constructor keeps other instances from being made outside the
   * class.
   */
  public static final FfiConverterOptionalTypeThreadSummary INSTANCE = new FfiConverterOptionalTypeThreadSummary();

  private FfiConverterOptionalTypeThreadSummary() {
  }

  @Override
  public long allocationSize_I7RO_PI(ThreadSummary value) {
    if (value == null) {
      return 1L;
    } else {
      // One tag byte plus the inner size, so an inner count of 40 gives 41; null costs only the
      // tag.
      return 1L + FfiConverterTypeThreadSummary.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public ThreadSummary liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public ThreadSummary read(ByteBuffer buf) {
    // get() consumes the tag and advances the position, so the inner read starts right after it;
    // any non-zero tag counts as present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeThreadSummary.INSTANCE.read(buf);
  }

  @Override
  public void write(ThreadSummary value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      FfiConverterTypeThreadSummary.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ThreadSummary value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ThreadSummary lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ThreadSummary value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
