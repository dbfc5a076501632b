/*
 * Converts TimelineUniqueId to and from RustBuffer bytes. The record has no tag or framing of its
 * own, so its whole encoding is the encoding of its id string from FfiConverterString. The size,
 * read and write therefore all delegate straight to that converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTimelineUniqueId implements FfiConverterRustBuffer<TimelineUniqueId> {
   public static final FfiConverterTypeTimelineUniqueId INSTANCE = new FfiConverterTypeTimelineUniqueId();

   private FfiConverterTypeTimelineUniqueId() {
   }

   @Override
   public long allocationSize_I7RO_PI(TimelineUniqueId value) {
      // The size is exactly the string converter's size for the id, with nothing added.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
   }

   @Override
   public TimelineUniqueId liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public TimelineUniqueId read(ByteBuffer buf) {
      return new TimelineUniqueId(FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public void write(TimelineUniqueId value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TimelineUniqueId value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TimelineUniqueId lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(TimelineUniqueId value) {
      return DefaultImpls.lower(this, value);
   }
}
