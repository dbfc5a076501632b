/*
 * Converts SyncResponseRoomsV2 as four sequences of strings in order: invited, joined, left and
 * knocked. Each sequence's framing comes from FfiConverterSequenceString. This struct is nested
 * inside SyncResponseV2, so its layout is part of that type's encoding.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncResponseRoomsV2 implements FfiConverterRustBuffer<SyncResponseRoomsV2> {
   public static final FfiConverterTypeSyncResponseRoomsV2 INSTANCE = new FfiConverterTypeSyncResponseRoomsV2();

   private FfiConverterTypeSyncResponseRoomsV2() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final SyncResponseRoomsV2 value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SyncResponseRoomsV2 liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SyncResponseRoomsV2 read(final ByteBuffer buffer) {
      // All four arguments have the same type, so only their left-to-right order ties each list to
      // its category. It has to stay invited, joined, left, knocked, as in write.
      return new SyncResponseRoomsV2(FfiConverterSequenceString.INSTANCE.read(buffer), FfiConverterSequenceString.INSTANCE.read(buffer), FfiConverterSequenceString.INSTANCE.read(buffer), FfiConverterSequenceString.INSTANCE.read(buffer));
   }

   @Override
   public void write(final SyncResponseRoomsV2 value, final ByteBuffer buffer) {
      FfiConverterSequenceString.INSTANCE.write(value.getInvited(), buffer);
      FfiConverterSequenceString.INSTANCE.write(value.getJoined(), buffer);
      FfiConverterSequenceString.INSTANCE.write(value.getLeft(), buffer);
      FfiConverterSequenceString.INSTANCE.write(value.getKnocked(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final SyncResponseRoomsV2 value) {
      // The sum of the four sequences' sizes; the struct adds no header of its own.
      return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getInvited()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getJoined()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getLeft()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getKnocked());
   }

   @Override
   public SyncResponseRoomsV2 lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final SyncResponseRoomsV2 value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
