/*
 * Adds null support to FfiConverterTypeUnstableAudioDetailsContent by putting one byte in front of
 * the value: 0 when the value is null, 1 when the inner encoding follows. The size, read and write
 * methods share this layout and must agree on it. The lift and lower methods delegate to the
 * FfiConverterRustBuffer defaults, with this converter as the argument.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeUnstableAudioDetailsContent implements FfiConverterRustBuffer<UnstableAudioDetailsContent> {
  /**
   * Shared singleton; the class keeps no state, so reuse across calls is harmless.
   */
  public static final FfiConverterOptionalTypeUnstableAudioDetailsContent INSTANCE = new FfiConverterOptionalTypeUnstableAudioDetailsContent();

  private FfiConverterOptionalTypeUnstableAudioDetailsContent() {
  }

  @Override
  public long allocationSize_I7RO_PI(UnstableAudioDetailsContent value) {
    if (value == null) {
      return 1L;
    } else {
      // Counts the tag byte plus the inner count; an inner size of 8 gives 9, and null gives 1.
      return 1L + FfiConverterTypeUnstableAudioDetailsContent.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public UnstableAudioDetailsContent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public UnstableAudioDetailsContent read(ByteBuffer buf) {
    // A zero tag ends the read and nothing further is consumed; any non-zero tag means the inner
    // value follows.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeUnstableAudioDetailsContent.INSTANCE.read(buf);
  }

  @Override
  public void write(UnstableAudioDetailsContent value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The marker is written before the inner value so that read can check it first.
      buf.put((byte)1);
      FfiConverterTypeUnstableAudioDetailsContent.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UnstableAudioDetailsContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UnstableAudioDetailsContent lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UnstableAudioDetailsContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
