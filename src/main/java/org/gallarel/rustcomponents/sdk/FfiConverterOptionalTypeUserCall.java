/*
 * Wraps FfiConverterTypeUserCall so a UserCall may be null when it crosses a RustBuffer. write
 * puts a 0 byte for null, or a 1 byte followed by the inner encoding. read reverses this by taking
 * the tag first, and the size count includes that byte.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeUserCall implements FfiConverterRustBuffer<UserCall> {
  /**
   * Single stateless instance shared by all callers.
   */
  public static final FfiConverterOptionalTypeUserCall INSTANCE = new FfiConverterOptionalTypeUserCall();

  private FfiConverterOptionalTypeUserCall() {
  }

  @Override
  public long allocationSize_I7RO_PI(UserCall value) {
    if (value == null) {
      return 1L;
    } else {
      // The result is the inner size plus the tag byte, so an inner size of 10 gives 11.
      return 1L + FfiConverterTypeUserCall.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public UserCall liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public UserCall read(ByteBuffer buf) {
    // The tag is consumed whether or not a value follows; any non-zero tag is read as present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeUserCall.INSTANCE.read(buf);
  }

  @Override
  public void write(UserCall value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // Writing the marker before the value keeps the order that read relies on.
      buf.put((byte)1);
      FfiConverterTypeUserCall.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UserCall value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UserCall lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UserCall value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
