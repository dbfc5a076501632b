/*
 * Converts StickyKey as three strings in order: sender, event type and sticky key. The same
 * encoding is nested inside both StickyEvent and StickyEventRemoval, so changing the layout here
 * changes theirs too.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStickyKey implements FfiConverterRustBuffer<StickyKey> {
   public static final FfiConverterTypeStickyKey INSTANCE = new FfiConverterTypeStickyKey();

   private FfiConverterTypeStickyKey() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final StickyKey value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public StickyKey liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public StickyKey read(final ByteBuffer buffer) {
      // All three reads go through the same string converter, so the argument positions alone
      // decide which string becomes which field. They have to follow the sender, event type,
      // sticky key order that write uses.
      return new StickyKey(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer));
   }

   @Override
   public void write(final StickyKey value, final ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(value.getSender(), buffer);
      FfiConverterString.INSTANCE.write(value.getEventType(), buffer);
      FfiConverterString.INSTANCE.write(value.getStickyKey(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final StickyKey value) {
      // The sum of the three strings' encoded sizes; nothing fixed is added.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSender()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getStickyKey());
   }

   @Override
   public StickyKey lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final StickyKey value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
