/*
 * Converts ToDeviceMessage to and from RustBuffer bytes as four fields laid end to end: event
 * type, sender id and content as strings, then an optional EventEncryptionInfo. There is no
 * leading tag, so read depends entirely on the fields being in the same order as write.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeToDeviceMessage implements FfiConverterRustBuffer<ToDeviceMessage> {
   public static final FfiConverterTypeToDeviceMessage INSTANCE = new FfiConverterTypeToDeviceMessage();

   private FfiConverterTypeToDeviceMessage() {
   }

   @Override
   public long allocationSize_I7RO_PI(ToDeviceMessage value) {
      // The total is the sum of the four field sizes, taken in the same order that write uses.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventType())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSenderId())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getContent())
         + FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.allocationSize_I7RO_PI(value.getEncryptionInfo());
   }

   @Override
   public ToDeviceMessage liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public ToDeviceMessage read(ByteBuffer buf) {
      // Argument order is read order, so the three strings are taken as event type, sender id and
      // content, followed by the optional encryption info.
      return new ToDeviceMessage(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(ToDeviceMessage value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getEventType(), buf);
      FfiConverterString.INSTANCE.write(value.getSenderId(), buf);
      FfiConverterString.INSTANCE.write(value.getContent(), buf);
      FfiConverterOptionalTypeEventEncryptionInfo.INSTANCE.write(value.getEncryptionInfo(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ToDeviceMessage value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public ToDeviceMessage lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(ToDeviceMessage value) {
      return DefaultImpls.lower(this, value);
   }
}
