/*
 * Converts StoreSizes as five optional unsigned longs: the crypto store, state store, event cache
 * store, media store and search index. Every field goes through FfiConverterOptionalULong, so that
 * converter decides how a missing size is marked, not this one. read, write and allocationSize
 * list the fields in the same order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStoreSizes implements FfiConverterRustBuffer<StoreSizes> {
   public static final FfiConverterTypeStoreSizes INSTANCE = new FfiConverterTypeStoreSizes();

   private FfiConverterTypeStoreSizes() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final StoreSizes value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public StoreSizes liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public StoreSizes read(final ByteBuffer buffer) {
      // Every read uses the same converter. Putting the arguments in the wrong order would raise
      // no error; it would just assign sizes to the wrong stores. The positions have to match the
      // write order.
      return new StoreSizes(FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterOptionalULong.INSTANCE.read(buffer), null);
   }

   @Override
   public void write(final StoreSizes value, final ByteBuffer buffer) {
      FfiConverterOptionalULong.INSTANCE.write(value.getCryptoStore_6VbMDqA(), buffer);
      FfiConverterOptionalULong.INSTANCE.write(value.getStateStore_6VbMDqA(), buffer);
      FfiConverterOptionalULong.INSTANCE.write(value.getEventCacheStore_6VbMDqA(), buffer);
      FfiConverterOptionalULong.INSTANCE.write(value.getMediaStore_6VbMDqA(), buffer);
      FfiConverterOptionalULong.INSTANCE.write(value.getSearchIndex_6VbMDqA(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final StoreSizes value) {
      // The sum of the five optional fields' sizes, each computed by the optional converter.
      return FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getCryptoStore_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getStateStore_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getEventCacheStore_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getMediaStore_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getSearchIndex_6VbMDqA());
   }

   @Override
   public StoreSizes lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final StoreSizes value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
