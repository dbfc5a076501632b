/*
 * Converts SuccessorRoom as a required room id string followed by an optional reason string. The
 * size is the sum of the two encodings.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSuccessorRoom implements FfiConverterRustBuffer<SuccessorRoom> {
   public static final FfiConverterTypeSuccessorRoom INSTANCE = new FfiConverterTypeSuccessorRoom();

   private FfiConverterTypeSuccessorRoom() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final SuccessorRoom value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SuccessorRoom liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SuccessorRoom read(final ByteBuffer buffer) {
      // The room id uses FfiConverterString and the reason uses FfiConverterOptionalString, so
      // only the reason may be absent. The id is read first, as write puts it first.
      return new SuccessorRoom(FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer));
   }

   @Override
   public void write(final SuccessorRoom value, final ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(value.getRoomId(), buffer);
      FfiConverterOptionalString.INSTANCE.write(value.getReason(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final SuccessorRoom value) {
      // Each part is sized by the same converter that writes it, so the two stay consistent.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRoomId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReason());
   }

   @Override
   public SuccessorRoom lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final SuccessorRoom value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
