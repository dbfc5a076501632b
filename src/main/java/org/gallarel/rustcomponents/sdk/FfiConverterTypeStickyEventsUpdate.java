/*
 * Encodes the two-variant StickyEventsUpdate as an int tag followed by its payload. Tag 1, Reset,
 * carries one sequence of sticky events. Tag 2, Changes, carries the added, updated and removed
 * lists. The sequences hand each element to its own converter, so one update can nest StickyEvent,
 * StickyKey and removal encodings. read, write and allocationSize branch on the same variants and
 * have to agree on tags and field order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeStickyEventsUpdate implements FfiConverterRustBuffer<StickyEventsUpdate> {
   public static final FfiConverterTypeStickyEventsUpdate INSTANCE = new FfiConverterTypeStickyEventsUpdate();

   private FfiConverterTypeStickyEventsUpdate() {
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final StickyEventsUpdate value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public StickyEventsUpdate liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public StickyEventsUpdate read(final ByteBuffer buffer) {
      switch (buffer.getInt()) {
         case 1:
            // A Reset payload is a single sequence of events.
            return new StickyEventsUpdate.Reset(FfiConverterSequenceTypeStickyEvent.INSTANCE.read(buffer));
         case 2:
            // Arguments are evaluated left to right: added, then updated, then removals. This is
            // the same order that write emits them.
            return new StickyEventsUpdate.Changes(FfiConverterSequenceTypeStickyEvent.INSTANCE.read(buffer), FfiConverterSequenceTypeStickyEvent.INSTANCE.read(buffer), FfiConverterSequenceTypeStickyEventRemoval.INSTANCE.read(buffer));
         // Any other tag throws IllegalStateException instead of producing a value.
         default:
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(final StickyEventsUpdate value, final ByteBuffer buffer) {
      if (value instanceof StickyEventsUpdate.Reset) {
         buffer.putInt(1);
         // The cast cannot fail because the instanceof check above has already matched Reset.
         FfiConverterSequenceTypeStickyEvent.INSTANCE.write(((StickyEventsUpdate.Reset)value).getEvents(), buffer);
      } else if (value instanceof StickyEventsUpdate.Changes) {
         buffer.putInt(2);
         FfiConverterSequenceTypeStickyEvent.INSTANCE.write(((StickyEventsUpdate.Changes)value).getAdded(), buffer);
         FfiConverterSequenceTypeStickyEvent.INSTANCE.write(((StickyEventsUpdate.Changes)value).getUpdated(), buffer);
         // Removals go last and use the removal-sequence converter, not the event one.
         FfiConverterSequenceTypeStickyEventRemoval.INSTANCE.write(((StickyEventsUpdate.Changes)value).getRemoved(), buffer);
      } else {
         // Any other subtype reaches noWhenBranchMatched without writing a tag.
         CoroutineIntrinsics.noWhenBranchMatched();
      }
   }

   // Each variant adds 4 bytes for its tag.
   @Override
   public long allocationSize_I7RO_PI(final StickyEventsUpdate value) {
      if (value instanceof StickyEventsUpdate.Reset) {
         // The event sequence's size plus 4 bytes for the tag.
         return FfiConverterSequenceTypeStickyEvent.INSTANCE.allocationSize_I7RO_PI(((StickyEventsUpdate.Reset)value).getEvents()) + 4L;
      }
      if (value instanceof StickyEventsUpdate.Changes) {
         // The 4-byte tag is counted once, and the order of the terms does not matter. For
         // example, if the three lists encode to a, b and c bytes, the total is a + b + c + 4.
         return FfiConverterSequenceTypeStickyEvent.INSTANCE.allocationSize_I7RO_PI(((StickyEventsUpdate.Changes)value).getAdded()) + 4L + FfiConverterSequenceTypeStickyEvent.INSTANCE.allocationSize_I7RO_PI(((StickyEventsUpdate.Changes)value).getUpdated()) + FfiConverterSequenceTypeStickyEventRemoval.INSTANCE.allocationSize_I7RO_PI(((StickyEventsUpdate.Changes)value).getRemoved());
      }
      CoroutineIntrinsics.noWhenBranchMatched();
      return 0L;
   }

   @Override
   public StickyEventsUpdate lift(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(final StickyEventsUpdate value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
