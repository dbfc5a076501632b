/*
 * Converts a MessageContent record to and from a byte buffer as four fields in a fixed order:
 * message type, body string, edited flag, then optional mentions. Each field goes through its own
 * converter. No tag or length comes before them, so allocationSize is just the sum of the four
 * sizes, and read has to follow the exact order that write uses.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMessageContent implements FfiConverterRustBuffer<MessageContent> {
   public static final FfiConverterTypeMessageContent INSTANCE = new FfiConverterTypeMessageContent();

   private FfiConverterTypeMessageContent() {
   }

   @Override
   public long allocationSize_I7RO_PI(MessageContent value) {
      long l2 = FfiConverterTypeMessageType.INSTANCE.allocationSize_I7RO_PI(value.getMsgType());
      long l1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBody());
      // The sizes can be added in any order, but the set of sizes must match the fields that write
      // emits.
      long l = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isEdited());
      long l3 = FfiConverterOptionalTypeMentions.INSTANCE.allocationSize_I7RO_PI(value.getMentions());
      return l2 + l1 + l + l3;
   }

   @Override
   public MessageContent liftFromRustBuffer(org.gallarel.rustcomponents.sdk.RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public MessageContent read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so the four reads consume the buffer
      // in the same order write fills it. Reordering them here would misread every later field.
      return new MessageContent(FfiConverterTypeMessageType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeMentions.INSTANCE.read(buf));
   }

   @Override
   public void write(MessageContent value, ByteBuffer buf) {
      FfiConverterTypeMessageType.INSTANCE.write(value.getMsgType(), buf);
      FfiConverterString.INSTANCE.write(value.getBody(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isEdited(), buf);
      FfiConverterOptionalTypeMentions.INSTANCE.write(value.getMentions(), buf);
   }

   @Override
   public org.gallarel.rustcomponents.sdk.RustBuffer.ByValue lowerIntoRustBuffer(MessageContent value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public MessageContent lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(MessageContent value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
