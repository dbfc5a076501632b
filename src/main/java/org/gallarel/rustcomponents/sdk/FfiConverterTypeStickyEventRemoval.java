/*
 * Converts StickyEventRemoval as its key followed by its removal reason. The key uses this
 * package's StickyKey converter, and the reason uses the converter imported from
 * uniffi.matrix_sdk_base. The size is the sum of the two parts.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import uniffi.matrix_sdk_base.FfiConverterTypeRemovalReason;

public final class FfiConverterTypeStickyEventRemoval implements FfiConverterRustBuffer<StickyEventRemoval> {
   public static final FfiConverterTypeStickyEventRemoval INSTANCE = new FfiConverterTypeStickyEventRemoval();

   private FfiConverterTypeStickyEventRemoval() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final StickyEventRemoval value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public StickyEventRemoval liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public StickyEventRemoval read(final ByteBuffer buffer) {
      // The key is read before the reason, the same order write uses. Reversing it would make the
      // key converter parse the reason's bytes.
      return new StickyEventRemoval(FfiConverterTypeStickyKey.INSTANCE.read(buffer), FfiConverterTypeRemovalReason.INSTANCE.read(buffer));
   }

   @Override
   public void write(final StickyEventRemoval value, final ByteBuffer buffer) {
      FfiConverterTypeStickyKey.INSTANCE.write(value.getKey(), buffer);
      FfiConverterTypeRemovalReason.INSTANCE.write(value.getReason(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final StickyEventRemoval value) {
      // Both parts count toward the total; there is no tag or length prefix of its own.
      return FfiConverterTypeStickyKey.INSTANCE.allocationSize_I7RO_PI(value.getKey()) + FfiConverterTypeRemovalReason.INSTANCE.allocationSize_I7RO_PI(value.getReason());
   }

   @Override
   public StickyEventRemoval lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final StickyEventRemoval value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
