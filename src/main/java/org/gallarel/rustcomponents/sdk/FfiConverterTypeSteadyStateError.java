/*
 * Converts SteadyStateException values to and from the byte form passed across the Rust boundary.
 * Each value starts with an int tag that picks the variant: 1 BackupDisabled, 2 Connection and 3
 * Lagged. On read, a message string follows the tag. On write, only the tag is put, so
 * allocationSize returns a fixed 4. A single shared instance serves every call.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeSteadyStateError implements FfiConverterRustBuffer<SteadyStateException> {
   /**
    * The one shared converter; the private constructor below stops any other instance from being
    * made.
    */
   public static final FfiConverterTypeSteadyStateError INSTANCE = new FfiConverterTypeSteadyStateError();

   private FfiConverterTypeSteadyStateError() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final SteadyStateException value) {
      // Delegates to the shared FfiConverterRustBuffer helper and passes this converter to it, so
      // the byte layout is defined only by read, write and allocationSize in this class.
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SteadyStateException liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SteadyStateException read(final ByteBuffer buffer) {
      // The tag is consumed first, and each case then reads the message string that follows it, so
      // the buffer moves forward 4 bytes plus the string's encoded length.
      switch (buffer.getInt()) {
         case 1:
            return new SteadyStateException.BackupDisabled(FfiConverterString.INSTANCE.read(buffer));
         case 2:
            return new SteadyStateException.Connection(FfiConverterString.INSTANCE.read(buffer));
         case 3:
            return new SteadyStateException.Lagged(FfiConverterString.INSTANCE.read(buffer));
         // Any tag outside 1..3 throws IllegalStateException instead of building a value.
         default:
            CoroutineIntrinsics.error("invalid error enum value, something is very wrong!!");
            return null;
      }
   }

   // Only the variant tag is written; the message is not serialized.
   @Override
   public void write(final SteadyStateException value, final ByteBuffer buffer) {
      if (value instanceof SteadyStateException.BackupDisabled) {
         buffer.putInt(1);
      } else if (value instanceof SteadyStateException.Connection) {
         buffer.putInt(2);
      } else if (value instanceof SteadyStateException.Lagged) {
         buffer.putInt(3);
      } else {
         // Any other subtype falls through to noWhenBranchMatched before a single byte is written.
         CoroutineIntrinsics.noWhenBranchMatched();
      }
   }

   @Override
   public long allocationSize_I7RO_PI(final SteadyStateException value) {
      // Matches write, which puts only the int tag; for example, a Lagged value with any message
      // still sizes to 4.
      return 4L;
   }

   @Override
   public SteadyStateException lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final SteadyStateException value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
