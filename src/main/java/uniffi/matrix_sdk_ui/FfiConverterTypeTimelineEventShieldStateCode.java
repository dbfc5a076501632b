/*
 * Converts TimelineEventShieldStateCode constants to and from the native side as one 4-byte int:
 * the constant's position in the enum plus one. read and write do the byte work and allocationSize
 * reports the fixed width. The lift and lower methods hand off to the shared default logic of
 * FfiConverterRustBuffer, which calls back into this singleton.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;


public final class FfiConverterTypeTimelineEventShieldStateCode implements FfiConverterRustBuffer<TimelineEventShieldStateCode> {
   public static final FfiConverterTypeTimelineEventShieldStateCode INSTANCE = new FfiConverterTypeTimelineEventShieldStateCode();

   private FfiConverterTypeTimelineEventShieldStateCode() {
   }

   @Override
   public TimelineEventShieldStateCode read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         // A stored 1 selects values()[0]. A stored 0, or any number above the constant count,
         // falls outside the array and is rethrown as a RuntimeException.
         return TimelineEventShieldStateCode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public TimelineEventShieldStateCode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(TimelineEventShieldStateCode value) {
      // Always 4, the number of bytes putInt writes in write.
      return 4L;
   }

   @Override
   public void write(TimelineEventShieldStateCode value, ByteBuffer buf) {
      // Reordering the enum's constants changes the numbers written here, so both sides must agree
      // on the order.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TimelineEventShieldStateCode value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TimelineEventShieldStateCode lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(TimelineEventShieldStateCode value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
