/*
 * Lets a UserIdentity be null on the RustBuffer path by putting a tag byte in front of it: 0 for
 * absent, or 1 followed by the FfiConverterTypeUserIdentity bytes. allocationSize_I7RO_PI, write
 * and read share that layout. The lift and lower methods hand this converter to the
 * FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeUserIdentity implements FfiConverterRustBuffer<UserIdentity> {
  /**
   * The one shared instance; the private constructor keeps other instances from being made outside
   * the class.
   */
  public static final FfiConverterOptionalTypeUserIdentity INSTANCE = new FfiConverterOptionalTypeUserIdentity();

  private FfiConverterOptionalTypeUserIdentity() {
  }

  @Override
  public long allocationSize_I7RO_PI(UserIdentity value) {
    if (value == null) {
      return 1L;
    } else {
      // The inner size plus one tag byte; for example, 64 becomes 65, and null is 1.
      return 1L + FfiConverterTypeUserIdentity.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public UserIdentity liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public UserIdentity read(ByteBuffer buf) {
    // get() advances past the tag, so the inner read begins at the payload; any non-zero tag is
    // taken as present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeUserIdentity.INSTANCE.read(buf);
  }

  @Override
  public void write(UserIdentity value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The tag goes first because read inspects it before the inner value.
      buf.put((byte)1);
      FfiConverterTypeUserIdentity.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UserIdentity value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UserIdentity lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UserIdentity value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
