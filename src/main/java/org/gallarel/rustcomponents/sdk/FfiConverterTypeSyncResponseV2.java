/*
 * Converts SyncResponseV2 as a next-batch string followed by the nested rooms struct, which is
 * delegated to FfiConverterTypeSyncResponseRoomsV2. Reading, writing and sizing all take the
 * string first and then the rooms.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncResponseV2 implements FfiConverterRustBuffer<SyncResponseV2> {
   public static final FfiConverterTypeSyncResponseV2 INSTANCE = new FfiConverterTypeSyncResponseV2();

   private FfiConverterTypeSyncResponseV2() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final SyncResponseV2 value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SyncResponseV2 liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SyncResponseV2 read(final ByteBuffer buffer) {
      // The string is read before the rooms so that the buffer position matches what write
      // produced.
      return new SyncResponseV2(FfiConverterString.INSTANCE.read(buffer), FfiConverterTypeSyncResponseRoomsV2.INSTANCE.read(buffer));
   }

   @Override
   public void write(final SyncResponseV2 value, final ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(value.getNextBatch(), buffer);
      FfiConverterTypeSyncResponseRoomsV2.INSTANCE.write(value.getRooms(), buffer);
   }

   @Override
   public long allocationSize_I7RO_PI(final SyncResponseV2 value) {
      // The string's size plus the whole nested rooms encoding, which is itself the sum of four
      // sequences.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNextBatch()) + FfiConverterTypeSyncResponseRoomsV2.INSTANCE.allocationSize_I7RO_PI(value.getRooms());
   }

   @Override
   public SyncResponseV2 lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final SyncResponseV2 value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
