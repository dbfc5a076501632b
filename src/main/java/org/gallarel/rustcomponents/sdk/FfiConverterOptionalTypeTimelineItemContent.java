/*
 * Serializes an optional TimelineItemContent: a single tag byte of 0 stands for null, and a tag of
 * 1 is followed by whatever FfiConverterTypeTimelineItemContent writes. read undoes write in the
 * same order. The RustBuffer-level lift and lower entry points hand this converter to the
 * FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTimelineItemContent implements FfiConverterRustBuffer<TimelineItemContent> {
  /**
   * Stateless singleton, so one instance can be shared by every caller.
   */
  public static final FfiConverterOptionalTypeTimelineItemContent INSTANCE = new FfiConverterOptionalTypeTimelineItemContent();

  private FfiConverterOptionalTypeTimelineItemContent() {
  }

  @Override
  public long allocationSize_I7RO_PI(TimelineItemContent value) {
    if (value == null) {
      return 1L;
    } else {
      // Adds the one tag byte to the inner size; for an inner size of 100 the result is 101.
      return 1L + FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public TimelineItemContent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public TimelineItemContent read(ByteBuffer buf) {
    // Reading the tag advances the buffer by one; a non-zero tag of any value is treated as
    // present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeTimelineItemContent.INSTANCE.read(buf);
  }

  @Override
  public void write(TimelineItemContent value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      // The presence marker goes first, ahead of the inner bytes, matching the order read consumes
      // them.
      buf.put((byte)1);
      FfiConverterTypeTimelineItemContent.INSTANCE.write(value, buf);
    }
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(TimelineItemContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public TimelineItemContent lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(TimelineItemContent value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
