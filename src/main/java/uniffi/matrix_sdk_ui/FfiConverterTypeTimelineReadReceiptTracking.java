/*
 * Carries TimelineReadReceiptTracking constants across the native boundary as a 4-byte int equal
 * to the ordinal plus one. write and read are inverses over the same buffer layout, and
 * allocationSize matches the fixed width. lift and lower delegate to FfiConverterRustBuffer's
 * default logic, which uses this singleton for the byte work.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;


public final class FfiConverterTypeTimelineReadReceiptTracking implements FfiConverterRustBuffer<TimelineReadReceiptTracking> {
   public static final FfiConverterTypeTimelineReadReceiptTracking INSTANCE = new FfiConverterTypeTimelineReadReceiptTracking();

   private FfiConverterTypeTimelineReadReceiptTracking() {
   }

   @Override
   public TimelineReadReceiptTracking read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         // For example, a stored 2 maps to values()[1]. Out-of-range numbers, 0 included, hit the
         // array bounds and become a RuntimeException.
         return TimelineReadReceiptTracking.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public TimelineReadReceiptTracking liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public long allocationSize_I7RO_PI(TimelineReadReceiptTracking value) {
      // Fixed at 4 because every value is written as a single int.
      return 4L;
   }

   @Override
   public void write(TimelineReadReceiptTracking value, ByteBuffer buf) {
      // Adding a constant in the middle shifts the numbers of all later ones.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TimelineReadReceiptTracking value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TimelineReadReceiptTracking lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(TimelineReadReceiptTracking value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
