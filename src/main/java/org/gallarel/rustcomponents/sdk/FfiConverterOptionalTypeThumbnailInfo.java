/*
 * Wraps FfiConverterTypeThumbnailInfo so a ThumbnailInfo may be null: a leading byte of 0 means
 * absent, and 1 means the inner encoding follows. Size, read and write all follow that layout, so
 * they have to stay in step with each other. The lift and lower methods hand this converter to the
 * FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeThumbnailInfo implements FfiConverterRustBuffer<ThumbnailInfo> {
  /**
   * Single shared converter used wherever an optional ThumbnailInfo crosses the boundary.
   */
  public static final FfiConverterOptionalTypeThumbnailInfo INSTANCE = new FfiConverterOptionalTypeThumbnailInfo();

  private FfiConverterOptionalTypeThumbnailInfo() {
  }

  @Override
  public long allocationSize_I7RO_PI(ThumbnailInfo value) {
    if (value == null) {
      return 1L;
    } else {
      // The size counts the tag byte that write emits; for example, an inner size of 12 becomes
      // 13.
      return 1L + FfiConverterTypeThumbnailInfo.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public ThumbnailInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public ThumbnailInfo read(ByteBuffer buf) {
    // The tag byte is consumed here even when it is 0, leaving the buffer positioned after it.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeThumbnailInfo.INSTANCE.read(buf);
  }

  @Override
  public void write(ThumbnailInfo value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      FfiConverterTypeThumbnailInfo.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ThumbnailInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ThumbnailInfo lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ThumbnailInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
