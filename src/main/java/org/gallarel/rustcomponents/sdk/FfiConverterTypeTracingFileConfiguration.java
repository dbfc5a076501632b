/*
 * Converts TracingFileConfiguration to and from RustBuffer bytes as five fields with no tag: path
 * and file prefix as strings, an optional file suffix, then two optional ULong limits. The size,
 * read and write walk the fields in that same order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTracingFileConfiguration implements FfiConverterRustBuffer<TracingFileConfiguration> {
   public static final FfiConverterTypeTracingFileConfiguration INSTANCE = new FfiConverterTypeTracingFileConfiguration();

   private FfiConverterTypeTracingFileConfiguration() {
   }

   @Override
   public long allocationSize_I7RO_PI(TracingFileConfiguration value) {
      // The size is the sum of the five field sizes, matching the five writes below.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPath())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFilePrefix())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileSuffix())
         + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getMaxTotalSizeBytes_6VbMDqA())
         + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getMaxAgeSeconds_6VbMDqA());
   }

   @Override
   public TracingFileConfiguration liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public TracingFileConfiguration read(ByteBuffer buf) {
      // The five reads follow write's order, so the first optional ULong becomes the total size
      // limit and the second the age limit.
      return new TracingFileConfiguration(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalULong.INSTANCE.read(buf),
         FfiConverterOptionalULong.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(TracingFileConfiguration value, ByteBuffer buf) {
      // Both string fields go before the optional suffix and the two limits, the same sequence
      // that read consumes.
      FfiConverterString.INSTANCE.write(value.getPath(), buf);
      FfiConverterString.INSTANCE.write(value.getFilePrefix(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getFileSuffix(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getMaxTotalSizeBytes_6VbMDqA(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getMaxAgeSeconds_6VbMDqA(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TracingFileConfiguration value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TracingFileConfiguration lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(TracingFileConfiguration value) {
      return DefaultImpls.lower(this, value);
   }
}
