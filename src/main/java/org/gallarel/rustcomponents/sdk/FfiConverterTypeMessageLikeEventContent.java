/*
 * Encodes MessageLikeEventContent, which has nineteen variants, in a byte buffer as a 4-byte int
 * tag from 1 to 19 followed by the variant's fields. Most variants carry no data and use only the
 * tag. RtcNotification, Poll, ReactionContent, RoomMessage and RoomRedaction append their fields
 * through other converters. allocationSize, read and write are three parallel case lists over the
 * same tags and field orders, so adding, removing or renumbering a variant means editing all three
 * in the same way. The lift and lower methods pass this converter to shared default
 * implementations.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMessageLikeEventContent implements FfiConverterRustBuffer<MessageLikeEventContent> {
   /**
    * Single shared instance; the private constructor keeps callers on this one object.
    */
   public static final FfiConverterTypeMessageLikeEventContent INSTANCE = new FfiConverterTypeMessageLikeEventContent();

   private FfiConverterTypeMessageLikeEventContent() {
   }

   @Override
   public long allocationSize_I7RO_PI(MessageLikeEventContent value) {
      // The int tag alone costs 4 bytes, so variants with no data return 4 and the others add the
      // sizes of their fields.
      if (value instanceof MessageLikeEventContent.CallAnswer) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.CallInvite) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.RtcNotification) {
         // RtcNotification adds three sizes in the order write emits its fields: the notification
         // type, the expiry timestamp sized by the unsigned long converter, and the optional call
         // intent.
         long l3 = FfiConverterTypeRtcNotificationType.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RtcNotification)value).getNotificationType());
         long l2 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((MessageLikeEventContent.RtcNotification)value).getExpirationTs_s_VKNKU());
         long l1 = FfiConverterOptionalTypeRtcCallIntent.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RtcNotification)value).getCallIntent());
         return 4L + l3 + l2 + l1;
      } else if (value instanceof MessageLikeEventContent.CallHangup) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.CallCandidates) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationReady) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationStart) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationCancel) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationAccept) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationKey) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationMac) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.KeyVerificationDone) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.Poll) {
         // Poll and ReactionContent each add the size of one string to the tag.
         long questionSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.Poll)value).getQuestion());
         return 4L + questionSize;
      } else if (value instanceof MessageLikeEventContent.ReactionContent) {
         long relatedEventIdSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.ReactionContent)value).getRelatedEventId());
         return 4L + relatedEventIdSize;
      } else if (value instanceof MessageLikeEventContent.RoomEncrypted) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.RoomMessage) {
         // RoomMessage adds its message type and its optional reply event id.
         long l = FfiConverterTypeMessageType.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RoomMessage)value).getMessageType());
         long inReplyToSize = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RoomMessage)value).getInReplyToEventId());
         return 4L + l + inReplyToSize;
      } else if (value instanceof MessageLikeEventContent.RoomRedaction) {
         // RoomRedaction holds two optional strings, the redacted event id and then the reason,
         // and each is sized on its own.
         long redactedEventIdSize = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RoomRedaction)value).getRedactedEventId());
         long reasonSize = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventContent.RoomRedaction)value).getReason());
         return 4L + redactedEventIdSize + reasonSize;
      } else if (value instanceof MessageLikeEventContent.Sticker) {
         return 4L;
      } else if (value instanceof MessageLikeEventContent.Beacon) {
         return 4L;
      } else {
         // Reached for null, since instanceof is false for null, or for any subtype not listed
         // above.
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   @Override
   public MessageLikeEventContent liftFromRustBuffer(org.gallarel.rustcomponents.sdk.RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public MessageLikeEventContent read(ByteBuffer buf) {
      // The tag read here picks the case. For example, 16 builds a RoomMessage by reading a
      // message type and then an optional string, the same two fields that write puts after tag
      // 16.
      switch(buf.getInt()) {
      case 1:
         return MessageLikeEventContent.CallAnswer.INSTANCE;
      case 2:
         return MessageLikeEventContent.CallInvite.INSTANCE;
      case 3:
         // The three reads run left to right in the order write laid them out: type, expiry, then
         // optional intent.
         return new MessageLikeEventContent.RtcNotification(FfiConverterTypeRtcNotificationType.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalTypeRtcCallIntent.INSTANCE.read(buf), null);
      case 4:
         return MessageLikeEventContent.CallHangup.INSTANCE;
      case 5:
         return MessageLikeEventContent.CallCandidates.INSTANCE;
      case 6:
         return MessageLikeEventContent.KeyVerificationReady.INSTANCE;
      case 7:
         return MessageLikeEventContent.KeyVerificationStart.INSTANCE;
      case 8:
         return MessageLikeEventContent.KeyVerificationCancel.INSTANCE;
      case 9:
         return MessageLikeEventContent.KeyVerificationAccept.INSTANCE;
      case 10:
         return MessageLikeEventContent.KeyVerificationKey.INSTANCE;
      case 11:
         return MessageLikeEventContent.KeyVerificationMac.INSTANCE;
      case 12:
         return MessageLikeEventContent.KeyVerificationDone.INSTANCE;
      case 13:
         return new MessageLikeEventContent.Poll(FfiConverterString.INSTANCE.read(buf));
      case 14:
         return new MessageLikeEventContent.ReactionContent(FfiConverterString.INSTANCE.read(buf));
      case 15:
         return MessageLikeEventContent.RoomEncrypted.INSTANCE;
      case 16:
         return new MessageLikeEventContent.RoomMessage(FfiConverterTypeMessageType.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
      case 17:
         // Both optional strings come from the same converter, so only argument order tells the
         // redacted id from the reason. The order matches write, which puts the id first.
         return new MessageLikeEventContent.RoomRedaction(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
      case 18:
         return MessageLikeEventContent.Sticker.INSTANCE;
      case 19:
         return MessageLikeEventContent.Beacon.INSTANCE;
      // Tags outside 1 to 19, such as 0 or 20, raise IllegalStateException instead of returning a
      // value.
      default:
         throw new IllegalStateException("invalid enum value, something is very wrong!!");
      }
   }

   @Override
   public void write(MessageLikeEventContent value, ByteBuffer buf) {
      // Each branch writes its tag before any fields so that read can dispatch on the tag first.
      // The numbers here must match the cases in read.
      if (value instanceof MessageLikeEventContent.CallAnswer) {
         buf.putInt(1);
      } else if (value instanceof MessageLikeEventContent.CallInvite) {
         buf.putInt(2);
      } else if (value instanceof MessageLikeEventContent.RtcNotification) {
         buf.putInt(3);
         FfiConverterTypeRtcNotificationType.INSTANCE.write(((MessageLikeEventContent.RtcNotification)value).getNotificationType(), buf);
         // The expiry goes through the unsigned long converter's own write, which pairs with the
         // read used for case 3.
         FfiConverterULong.INSTANCE.write_4PLdz1A(((MessageLikeEventContent.RtcNotification)value).getExpirationTs_s_VKNKU(), buf);
         FfiConverterOptionalTypeRtcCallIntent.INSTANCE.write(((MessageLikeEventContent.RtcNotification)value).getCallIntent(), buf);
      } else if (value instanceof MessageLikeEventContent.CallHangup) {
         buf.putInt(4);
      } else if (value instanceof MessageLikeEventContent.CallCandidates) {
         buf.putInt(5);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationReady) {
         buf.putInt(6);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationStart) {
         buf.putInt(7);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationCancel) {
         buf.putInt(8);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationAccept) {
         buf.putInt(9);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationKey) {
         buf.putInt(10);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationMac) {
         buf.putInt(11);
      } else if (value instanceof MessageLikeEventContent.KeyVerificationDone) {
         buf.putInt(12);
      } else if (value instanceof MessageLikeEventContent.Poll) {
         buf.putInt(13);
         String question = ((MessageLikeEventContent.Poll)value).getQuestion();
         FfiConverterString.INSTANCE.write(question, buf);
      } else if (value instanceof MessageLikeEventContent.ReactionContent) {
         buf.putInt(14);
         String relatedEventId = ((MessageLikeEventContent.ReactionContent)value).getRelatedEventId();
         FfiConverterString.INSTANCE.write(relatedEventId, buf);
      } else if (value instanceof MessageLikeEventContent.RoomEncrypted) {
         buf.putInt(15);
      } else if (value instanceof MessageLikeEventContent.RoomMessage) {
         buf.putInt(16);
         FfiConverterTypeMessageType.INSTANCE.write(((MessageLikeEventContent.RoomMessage)value).getMessageType(), buf);
         // The message type is written before the reply id, in the same order that case 16 reads
         // them.
         FfiConverterOptionalString.INSTANCE.write(((MessageLikeEventContent.RoomMessage)value).getInReplyToEventId(), buf);
      } else if (value instanceof MessageLikeEventContent.RoomRedaction) {
         buf.putInt(17);
         // The redacted event id is written before the reason; swapping these lines would swap the
         // two fields on read.
         FfiConverterOptionalString.INSTANCE.write(((MessageLikeEventContent.RoomRedaction)value).getRedactedEventId(), buf);
         FfiConverterOptionalString.INSTANCE.write(((MessageLikeEventContent.RoomRedaction)value).getReason(), buf);
      } else if (value instanceof MessageLikeEventContent.Sticker) {
         buf.putInt(18);
      } else if (value instanceof MessageLikeEventContent.Beacon) {
         buf.putInt(19);
      } else {
         // Nothing has been written when this throws, because every branch puts its tag only after
         // its instanceof test matches.
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   /**
    * lowerIntoRustBuffer, lift and lower each pass this converter to the shared default
    * implementation, so the per-variant logic lives only in the three methods above.
    */
   @Override
   public org.gallarel.rustcomponents.sdk.RustBuffer.ByValue lowerIntoRustBuffer(MessageLikeEventContent value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public MessageLikeEventContent lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(MessageLikeEventContent value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
