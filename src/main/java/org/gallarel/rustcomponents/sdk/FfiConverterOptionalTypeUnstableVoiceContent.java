/*
 * Handles a possibly missing UnstableVoiceContent on the Rust buffer path. A leading tag byte of 0
 * marks null, and a tag of 1 is followed by the FfiConverterTypeUnstableVoiceContent bytes. write
 * emits the tag and then the payload; read consumes them in that same order and returns null on a
 * zero tag.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeUnstableVoiceContent implements FfiConverterRustBuffer<UnstableVoiceContent> {
  /**
   * Single shared converter; the constructor is private.
   */
  public static final FfiConverterOptionalTypeUnstableVoiceContent INSTANCE = new FfiConverterOptionalTypeUnstableVoiceContent();

  private FfiConverterOptionalTypeUnstableVoiceContent() {
  }

  @Override
  public long allocationSize_I7RO_PI(UnstableVoiceContent value) {
    if (value == null) {
      return 1L;
    } else {
      // For a present value with an inner size of 16, this returns 17: the inner size plus one tag
      // byte.
      return 1L + FfiConverterTypeUnstableVoiceContent.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public UnstableVoiceContent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public UnstableVoiceContent read(ByteBuffer buf) {
    // Any tag value other than 0, not just 1, leads to an inner read right after the tag.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeUnstableVoiceContent.INSTANCE.read(buf);
  }

  @Override
  public void write(UnstableVoiceContent value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // Tag first, payload second; reversing the order would misalign read.
      buf.put((byte)1);
      FfiConverterTypeUnstableVoiceContent.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UnstableVoiceContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UnstableVoiceContent lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UnstableVoiceContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
