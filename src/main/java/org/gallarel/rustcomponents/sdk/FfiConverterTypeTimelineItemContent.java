/*
 * Converts TimelineItemContent values to and from the byte layout carried in a RustBuffer. Each
 * value is a 4-byte int tag from 1 to 8, one per subtype, followed by that subtype's fields, each
 * encoded by the INSTANCE of its own converter. allocationSize_I7RO_PI, write and read must agree
 * on tags and field order, because read consumes bytes strictly in sequence with no markers
 * between fields. The lift and lower entry points hand this converter to DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeTimelineItemContent implements FfiConverterRustBuffer<TimelineItemContent> {
   /**
    * Single shared converter; the private constructor leaves INSTANCE as the only way to reach it.
    */
   public static final FfiConverterTypeTimelineItemContent INSTANCE = new FfiConverterTypeTimelineItemContent();

   private FfiConverterTypeTimelineItemContent() {
   }

   /**
    * Bytes needed to write value: 4 for the tag plus each field's size from its own converter,
    * tested in the same subtype order that write uses.
    */
   @Override
   public long allocationSize_I7RO_PI(TimelineItemContent value) {
      if (value instanceof TimelineItemContent.MsgLike) {
         // The size of the nested content comes from FfiConverterTypeMsgLikeContent, so its size
         // adds straight onto the 4-byte tag.
         return 4L + FfiConverterTypeMsgLikeContent.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.MsgLike)value).getContent());
      } else if (value instanceof TimelineItemContent.CallInvite) {
         // CallInvite has no fields, so only the tag counts: 4 bytes.
         return 4L;
      } else if (value instanceof TimelineItemContent.RtcNotification) {
         // Five fields are summed in the order write emits them; the boolean is sized through
         // FfiConverterBoolean's allocationSize_I7RO_PI_2 rather than allocationSize_I7RO_PI.
         return (long)4
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RtcNotification)value).getCallIntent())
            + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RtcNotification)value).getDeclinedBy())
            + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RtcNotification)value).getActiveMembers())
            + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RtcNotification)value).getCallStartTsMillis_6VbMDqA())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((TimelineItemContent.RtcNotification)value).isJoined());
      } else if (value instanceof TimelineItemContent.RoomMembership) {
         // User id, optional display name, optional membership change and optional reason,
         // matching the four writes for tag 4.
         return (long)4
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RoomMembership)value).getUserId())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RoomMembership)value).getUserDisplayName())
            + FfiConverterOptionalTypeMembershipChange.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RoomMembership)value).getChange())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.RoomMembership)value).getReason());
      } else if (value instanceof TimelineItemContent.ProfileChange) {
         return (long)4
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.ProfileChange)value).getDisplayName())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.ProfileChange)value).getPrevDisplayName())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.ProfileChange)value).getAvatarUrl())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.ProfileChange)value).getPrevAvatarUrl());
      } else if (value instanceof TimelineItemContent.State) {
         return (long)4
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.State)value).getStateKey())
            + FfiConverterTypeOtherState.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.State)value).getContent());
      } else if (value instanceof TimelineItemContent.FailedToParseMessageLike) {
         return (long)4
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.FailedToParseMessageLike)value).getEventType())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.FailedToParseMessageLike)value).getError());
      } else if (value instanceof TimelineItemContent.FailedToParseState) {
         return (long)4
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.FailedToParseState)value).getEventType())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.FailedToParseState)value).getStateKey())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TimelineItemContent.FailedToParseState)value).getError());
      } else {
         // A null value fails every instanceof test and ends here, as does any subtype not listed;
         // CoroutineIntrinsics.noWhenBranchMatched is called, and 0 is returned if that call comes
         // back.
         CoroutineIntrinsics.noWhenBranchMatched();
         return 0L;
      }
   }

   @Override
   public TimelineItemContent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   /**
    * Reads the tag, then builds the matching subtype from its fields; Java evaluates constructor
    * arguments left to right, so the argument order is also the byte order and must match write.
    */
   @Override
   public TimelineItemContent read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            return new TimelineItemContent.MsgLike(FfiConverterTypeMsgLikeContent.INSTANCE.read(buf));
         case 2:
            // Tag 2 has no payload, so no further bytes are read and the shared
            // CallInvite.INSTANCE is returned instead of a new object.
            return TimelineItemContent.CallInvite.INSTANCE;
         case 3:
            // The reads run in write's order: optional string, two string sequences, optional
            // ULong, then boolean.
            return new TimelineItemContent.RtcNotification(
               FfiConverterOptionalString.INSTANCE.read(buf),
               FfiConverterSequenceString.INSTANCE.read(buf),
               FfiConverterSequenceString.INSTANCE.read(buf),
               FfiConverterOptionalULong.INSTANCE.read(buf),
               FfiConverterBoolean.INSTANCE.read(buf),
               null
            );
         case 4:
            return new TimelineItemContent.RoomMembership(
               FfiConverterString.INSTANCE.read(buf),
               FfiConverterOptionalString.INSTANCE.read(buf),
               FfiConverterOptionalTypeMembershipChange.INSTANCE.read(buf),
               FfiConverterOptionalString.INSTANCE.read(buf)
            );
         case 5:
            return new TimelineItemContent.ProfileChange(
               FfiConverterOptionalString.INSTANCE.read(buf),
               FfiConverterOptionalString.INSTANCE.read(buf),
               FfiConverterOptionalString.INSTANCE.read(buf),
               FfiConverterOptionalString.INSTANCE.read(buf)
            );
         case 6:
            return new TimelineItemContent.State(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeOtherState.INSTANCE.read(buf));
         case 7:
            return new TimelineItemContent.FailedToParseMessageLike(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
         case 8:
            // Three strings follow tag 8 in this order: event type, state key, error.
            return new TimelineItemContent.FailedToParseState(
               FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf)
            );
         // Any tag outside 1 to 8, such as 0, 9 or a negative int, reaches
         // CoroutineIntrinsics.fail with this message; null is returned only if that call returns.
         default:
            CoroutineIntrinsics.fail("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   /**
    * Writes the tag and then the fields, advancing buf's position; buf needs at least
    * allocationSize_I7RO_PI(value) bytes free, or ByteBuffer.putInt and the nested writes run out
    * of room.
    */
   @Override
   public void write(TimelineItemContent value, ByteBuffer buf) {
      if (value instanceof TimelineItemContent.MsgLike) {
         // The tags here must equal the cases in read: MsgLike 1, CallInvite 2, RtcNotification 3,
         // RoomMembership 4, ProfileChange 5, State 6, FailedToParseMessageLike 7,
         // FailedToParseState 8.
         buf.putInt(1);
         FfiConverterTypeMsgLikeContent.INSTANCE.write(((TimelineItemContent.MsgLike)value).getContent(), buf);
      } else if (value instanceof TimelineItemContent.CallInvite) {
         buf.putInt(2);
      } else if (value instanceof TimelineItemContent.RtcNotification) {
         buf.putInt(3);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.RtcNotification)value).getCallIntent(), buf);
         FfiConverterSequenceString.INSTANCE.write(((TimelineItemContent.RtcNotification)value).getDeclinedBy(), buf);
         FfiConverterSequenceString.INSTANCE.write(((TimelineItemContent.RtcNotification)value).getActiveMembers(), buf);
         FfiConverterOptionalULong.INSTANCE.write(((TimelineItemContent.RtcNotification)value).getCallStartTsMillis_6VbMDqA(), buf);
         FfiConverterBoolean.INSTANCE.write(((TimelineItemContent.RtcNotification)value).isJoined(), buf);
      } else if (value instanceof TimelineItemContent.RoomMembership) {
         buf.putInt(4);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.RoomMembership)value).getUserId(), buf);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.RoomMembership)value).getUserDisplayName(), buf);
         FfiConverterOptionalTypeMembershipChange.INSTANCE.write(((TimelineItemContent.RoomMembership)value).getChange(), buf);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.RoomMembership)value).getReason(), buf);
      } else if (value instanceof TimelineItemContent.ProfileChange) {
         buf.putInt(5);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.ProfileChange)value).getDisplayName(), buf);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.ProfileChange)value).getPrevDisplayName(), buf);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.ProfileChange)value).getAvatarUrl(), buf);
         FfiConverterOptionalString.INSTANCE.write(((TimelineItemContent.ProfileChange)value).getPrevAvatarUrl(), buf);
      } else if (value instanceof TimelineItemContent.State) {
         buf.putInt(6);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.State)value).getStateKey(), buf);
         FfiConverterTypeOtherState.INSTANCE.write(((TimelineItemContent.State)value).getContent(), buf);
      } else if (value instanceof TimelineItemContent.FailedToParseMessageLike) {
         buf.putInt(7);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.FailedToParseMessageLike)value).getEventType(), buf);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.FailedToParseMessageLike)value).getError(), buf);
      } else if (value instanceof TimelineItemContent.FailedToParseState) {
         buf.putInt(8);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.FailedToParseState)value).getEventType(), buf);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.FailedToParseState)value).getStateKey(), buf);
         FfiConverterString.INSTANCE.write(((TimelineItemContent.FailedToParseState)value).getError(), buf);
      } else {
         // For null or an unlisted subtype nothing has been written, not even a tag, before this
         // call.
         CoroutineIntrinsics.noWhenBranchMatched();
      }
   }

   /**
    * lowerIntoRustBuffer, lift and lower each pass this converter to DefaultImpls together with
    * the value or buffer.
    */
   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TimelineItemContent value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TimelineItemContent lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(TimelineItemContent value) {
      return DefaultImpls.lower(this, value);
   }
}
