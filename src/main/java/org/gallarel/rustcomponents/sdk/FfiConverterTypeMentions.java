/*
 * Converts a Mentions record to and from a byte buffer with no tag. It writes the user id list and
 * then the room flag, using the sequence and boolean converters. The size is the sum of those two
 * parts. read must take the fields in the same order that write puts them, because the constructor
 * receives them by position.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMentions implements FfiConverterRustBuffer<Mentions> {
   public static final FfiConverterTypeMentions INSTANCE = new FfiConverterTypeMentions();

   private FfiConverterTypeMentions() {
   }

   @Override
   public long allocationSize_I7RO_PI(Mentions value) {
      long l1 = FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getUserIds());
      long l = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRoom());
      return l1 + l;
   }

   @Override
   public Mentions liftFromRustBuffer(org.gallarel.rustcomponents.sdk.RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public Mentions read(ByteBuffer buf) {
      // The list is read before the flag, matching write; swapping the two reads would misread the
      // buffer.
      return new Mentions(FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
   }

   @Override
   public void write(Mentions value, ByteBuffer buf) {
      FfiConverterSequenceString.INSTANCE.write(value.getUserIds(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getRoom(), buf);
   }

   @Override
   public org.gallarel.rustcomponents.sdk.RustBuffer.ByValue lowerIntoRustBuffer(Mentions value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public Mentions lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(Mentions value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
