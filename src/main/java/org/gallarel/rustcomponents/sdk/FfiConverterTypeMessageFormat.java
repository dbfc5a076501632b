/*
 * Encodes MessageFormat as a 4-byte int tag. Html is tag 1 alone, and Unknown is tag 2 followed by
 * its format string. allocationSize, read and write share this layout and must stay in step.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMessageFormat implements FfiConverterRustBuffer<MessageFormat> {
   public static final FfiConverterTypeMessageFormat INSTANCE = new FfiConverterTypeMessageFormat();

   private FfiConverterTypeMessageFormat() {
   }

   @Override
   public long allocationSize_I7RO_PI(MessageFormat value) {
      // Html needs 4 bytes, and Unknown needs 4 bytes plus the size of its string. Null, or any
      // other subtype, reaches the throw.
      if (value instanceof MessageFormat.Html) {
         return 4L;
      } else if (value instanceof MessageFormat.Unknown) {
         long formatSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessageFormat.Unknown)value).getFormat());
         return 4L + formatSize;
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   @Override
   public MessageFormat liftFromRustBuffer(org.gallarel.rustcomponents.sdk.RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public MessageFormat read(ByteBuffer buf) {
      // Tag 1 returns the shared Html instance, and tag 2 reads the string that write placed right
      // after the tag. Any other tag means the buffer does not hold this layout, and it raises
      // IllegalStateException.
      switch(buf.getInt()) {
      case 1:
         return MessageFormat.Html.INSTANCE;
      case 2:
         return new MessageFormat.Unknown(FfiConverterString.INSTANCE.read(buf));
      default:
         throw new IllegalStateException("invalid enum value, something is very wrong!!");
      }
   }

   @Override
   public void write(MessageFormat value, ByteBuffer buf) {
      if (value instanceof MessageFormat.Html) {
         buf.putInt(1);
      } else if (value instanceof MessageFormat.Unknown) {
         // The tag is written before the string so that read can choose the variant first.
         buf.putInt(2);
         String format = ((MessageFormat.Unknown)value).getFormat();
         FfiConverterString.INSTANCE.write(format, buf);
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   @Override
   public org.gallarel.rustcomponents.sdk.RustBuffer.ByValue lowerIntoRustBuffer(MessageFormat value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public MessageFormat lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(MessageFormat value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
