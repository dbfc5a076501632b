/*
 * Converts StickyEvent as five fields in a fixed order: the key through the StickyKey converter,
 * the event id string, the expiry as an unsigned long, the event JSON string and optional
 * encryption info. Each nested converter moves the shared ByteBuffer forward, so read, write and
 * allocationSize all have to walk the fields in this same order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStickyEvent implements FfiConverterRustBuffer<StickyEvent> {
   public static final FfiConverterTypeStickyEvent INSTANCE = new FfiConverterTypeStickyEvent();

   private FfiConverterTypeStickyEvent() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final StickyEvent value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public StickyEvent liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public StickyEvent read(final ByteBuffer buffer) {
      // Java evaluates constructor arguments left to right, so the fields are consumed in exactly
      // the order write puts them. Swapping two string arguments would not fail; it would silently
      // exchange the event id and the JSON.
      return new StickyEvent(FfiConverterTypeStickyKey.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterULong.INSTANCE.read_I7RO_PI(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.read(buffer), null);
   }

   @Override
   public void write(final StickyEvent value, final ByteBuffer buffer) {
      FfiConverterTypeStickyKey.INSTANCE.write(value.getKey(), buffer);
      FfiConverterString.INSTANCE.write(value.getEventId(), buffer);
      // The expiry is written with FfiConverterULong's write_4PLdz1A; read takes it back with
      // read_I7RO_PI from the same converter.
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getExpiresAtMs_s_VKNKU(), buffer);
      FfiConverterString.INSTANCE.write(value.getEventJson(), buffer);
      FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.write(value.getEncryptionInfo(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final StickyEvent value) {
      // The total is the sum of each field's own size, so a buffer sized from it holds exactly
      // what write emits.
      return FfiConverterTypeStickyKey.INSTANCE.allocationSize_I7RO_PI(value.getKey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventId()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getExpiresAtMs_s_VKNKU()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventJson()) + FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.allocationSize_I7RO_PI(value.getEncryptionInfo());
   }

   @Override
   public StickyEvent lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final StickyEvent value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
