/*
 * Carries a possibly null TileServerInfo across the Rust buffer boundary as a tag byte of 0 or 1,
 * followed when present by the bytes of FfiConverterTypeTileServerInfo. Both the inner type and
 * its converter come from the uniffi.matrix_sdk package rather than this one. Writing emits the
 * tag first, and reading consumes it first.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import uniffi.matrix_sdk.FfiConverterTypeTileServerInfo;
import uniffi.matrix_sdk.TileServerInfo;

public final class FfiConverterOptionalTypeTileServerInfo implements FfiConverterRustBuffer<TileServerInfo> {
  /**
   * Only instance; callers share it because the constructor is private.
   */
  public static final FfiConverterOptionalTypeTileServerInfo INSTANCE = new FfiConverterOptionalTypeTileServerInfo();

  private FfiConverterOptionalTypeTileServerInfo() {
  }

  @Override
  public long allocationSize_I7RO_PI(TileServerInfo value) {
    if (value == null) {
      return 1L;
    } else {
      // The size is 1 for null; otherwise the tag byte is added, so an inner size of 25 totals 26.
      return 1L + FfiConverterTypeTileServerInfo.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public TileServerInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public TileServerInfo read(ByteBuffer buf) {
    // A zero tag yields null and reads nothing more; any other tag value is taken as present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeTileServerInfo.INSTANCE.read(buf);
  }

  @Override
  public void write(TileServerInfo value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The tag must precede the payload because read expects it in that order.
      buf.put((byte)1);
      FfiConverterTypeTileServerInfo.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(TileServerInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public TileServerInfo lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(TileServerInfo value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
