/*
 * Converts the TraceLogPacks enum to and from a single 4-byte int. On the wire each constant is
 * its ordinal plus one, and read subtracts one to index values().
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTraceLogPacks implements FfiConverterRustBuffer<TraceLogPacks> {
   public static final FfiConverterTypeTraceLogPacks INSTANCE = new FfiConverterTypeTraceLogPacks();

   private FfiConverterTypeTraceLogPacks() {
   }

   @Override
   public TraceLogPacks liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public TraceLogPacks read(ByteBuffer buf) {
      try {
         // Undoes the +1 from write. A value of 0, a negative value, or one past the last constant
         // indexes outside values() and is thrown as a RuntimeException.
         return TraceLogPacks.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(TraceLogPacks value, ByteBuffer buf) {
      // The first constant, ordinal 0, is written as 1, and the third as 3; read relies on this
      // offset.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(TraceLogPacks value) {
      // Every constant takes one int, so the size is a fixed 4 bytes whatever the value.
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TraceLogPacks value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TraceLogPacks lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(TraceLogPacks value) {
      return DefaultImpls.lower(this, value);
   }
}
