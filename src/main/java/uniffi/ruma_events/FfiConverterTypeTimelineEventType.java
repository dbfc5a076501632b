/*
 * Converts TimelineEventType values to and from a tagged byte layout: a 4-byte int tag, where 1
 * through 66 stand for the variants that carry no data and 67 for Custom, whose tag is followed by
 * a string handled by FfiConverterTypePrivateString. read turns a tag back into its variant, write
 * puts the tag and, for Custom, the string, and allocationSize_I7RO_PI reports how many bytes
 * write will put. The three methods must therefore keep one shared tag-to-variant table and one
 * field order. The four RustBuffer methods at the end hand this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stateless converter bound to TimelineEventType through the FfiConverterRustBuffer interface; all
 * per-call data lives in the ByteBuffer or value each method receives, never in fields of this
 * class.
 */
public final class FfiConverterTypeTimelineEventType implements uniffi.ruma_events.FfiConverterRustBuffer<uniffi.ruma_events.TimelineEventType> {
    /**
     * Sole instance, used by callers and passed as this by the delegating methods below; the
     * private constructor keeps a second instance from being made outside the class.
     */
    public static final FfiConverterTypeTimelineEventType INSTANCE = new FfiConverterTypeTimelineEventType();

    /**
     * Private so INSTANCE stays the one object; there are no fields to initialise.
     */
    private FfiConverterTypeTimelineEventType() {}
    
    /**
     * Decodes one value starting at the buffer's current position: a 4-byte tag picks the variant,
     * and only tag 67 reads further bytes. For example, a buffer whose next int is 32 yields
     * RoomMessage.INSTANCE and leaves the position 4 bytes later. Each tag here must name the same
     * variant that write puts for it.
     */
    @Override
    public TimelineEventType read(ByteBuffer buf) {
        // getInt consumes exactly 4 bytes in the buffer's own byte order and throws
        // BufferUnderflowException if fewer remain, so a truncated buffer fails before any case is
        // chosen.
        switch (buf.getInt()) {
            // Tags count up from 1 in the same order as the cases in write, so a new variant must
            // get the same number in both switches.
            case 1:
                // Data-free variants come back as their shared INSTANCE objects, so read creates
                // no new object for tags 1 through 66.
                return TimelineEventType.Audio.INSTANCE;
            case 2:
                return TimelineEventType.CallAnswer.INSTANCE;
            case 3:
                return TimelineEventType.CallInvite.INSTANCE;
            case 4:
                return TimelineEventType.CallHangup.INSTANCE;
            case 5:
                return TimelineEventType.CallCandidates.INSTANCE;
            case 6:
                return TimelineEventType.CallNegotiate.INSTANCE;
            case 7:
                return TimelineEventType.CallReject.INSTANCE;
            case 8:
                return TimelineEventType.CallSdpStreamMetadataChanged.INSTANCE;
            case 9:
                return TimelineEventType.CallSelectAnswer.INSTANCE;
            case 10:
                return TimelineEventType.Emote.INSTANCE;
            case 11:
                return TimelineEventType.Encrypted.INSTANCE;
            case 12:
                return TimelineEventType.File.INSTANCE;
            case 13:
                return TimelineEventType.Image.INSTANCE;
            case 14:
                return TimelineEventType.KeyVerificationReady.INSTANCE;
            case 15:
                return TimelineEventType.KeyVerificationStart.INSTANCE;
            case 16:
                return TimelineEventType.KeyVerificationCancel.INSTANCE;
            case 17:
                return TimelineEventType.KeyVerificationAccept.INSTANCE;
            case 18:
                return TimelineEventType.KeyVerificationKey.INSTANCE;
            case 19:
                return TimelineEventType.KeyVerificationMac.INSTANCE;
            case 20:
                return TimelineEventType.KeyVerificationDone.INSTANCE;
            case 21:
                return TimelineEventType.Location.INSTANCE;
            // Message (22) and RoomMessage (32) are distinct tags with distinct variants; swapping
            // them in either switch would decode one as the other without any error.
            case 22:
                return TimelineEventType.Message.INSTANCE;
            // Stable and unstable poll variants each keep their own tag, 23 through 28 in
            // alternating pairs, so a value written as UnstablePollStart (24) reads back as
            // UnstablePollStart and never as PollStart (23).
            case 23:
                return TimelineEventType.PollStart.INSTANCE;
            case 24:
                return TimelineEventType.UnstablePollStart.INSTANCE;
            case 25:
                return TimelineEventType.PollResponse.INSTANCE;
            case 26:
                return TimelineEventType.UnstablePollResponse.INSTANCE;
            case 27:
                return TimelineEventType.PollEnd.INSTANCE;
            case 28:
                return TimelineEventType.UnstablePollEnd.INSTANCE;
            case 29:
                return TimelineEventType.Beacon.INSTANCE;
            case 30:
                return TimelineEventType.Reaction.INSTANCE;
            case 31:
                return TimelineEventType.RoomEncrypted.INSTANCE;
            // Encrypted (11), RoomEncrypted (31) and RoomEncryption (46) are three separate tags,
            // and each decodes only to its own variant.
            case 32:
                return TimelineEventType.RoomMessage.INSTANCE;
            case 33:
                return TimelineEventType.RoomRedaction.INSTANCE;
            case 34:
                return TimelineEventType.Sticker.INSTANCE;
            case 35:
                return TimelineEventType.Video.INSTANCE;
            case 36:
                return TimelineEventType.Voice.INSTANCE;
            case 37:
                return TimelineEventType.CallNotify.INSTANCE;
            case 38:
                return TimelineEventType.RtcNotification.INSTANCE;
            case 39:
                return TimelineEventType.RtcDecline.INSTANCE;
            // The three policy-rule variants take 40, 41 and 42 in room, server, user order, and
            // write uses the same order.
            case 40:
                return TimelineEventType.PolicyRuleRoom.INSTANCE;
            case 41:
                return TimelineEventType.PolicyRuleServer.INSTANCE;
            case 42:
                return TimelineEventType.PolicyRuleUser.INSTANCE;
            case 43:
                return TimelineEventType.RoomAvatar.INSTANCE;
            case 44:
                return TimelineEventType.RoomCanonicalAlias.INSTANCE;
            case 45:
                return TimelineEventType.RoomCreate.INSTANCE;
            case 46:
                return TimelineEventType.RoomEncryption.INSTANCE;
            case 47:
                return TimelineEventType.RoomGuestAccess.INSTANCE;
            case 48:
                return TimelineEventType.RoomHistoryVisibility.INSTANCE;
            case 49:
                return TimelineEventType.RoomImagePack.INSTANCE;
            case 50:
                return TimelineEventType.RoomJoinRules.INSTANCE;
            case 51:
                return TimelineEventType.RoomLanguage.INSTANCE;
            // Worked case: write puts 52 for RoomMember, and this case turns that 52 back into
            // RoomMember.INSTANCE, which is how a round trip keeps the variant.
            case 52:
                return TimelineEventType.RoomMember.INSTANCE;
            case 53:
                return TimelineEventType.RoomName.INSTANCE;
            case 54:
                return TimelineEventType.RoomPinnedEvents.INSTANCE;
            case 55:
                return TimelineEventType.RoomPolicy.INSTANCE;
            case 56:
                return TimelineEventType.RoomPowerLevels.INSTANCE;
            case 57:
                return TimelineEventType.RoomRetention.INSTANCE;
            case 58:
                return TimelineEventType.RoomServerAcl.INSTANCE;
            case 59:
                return TimelineEventType.RoomThirdPartyInvite.INSTANCE;
            case 60:
                return TimelineEventType.RoomTombstone.INSTANCE;
            case 61:
                return TimelineEventType.RoomTopic.INSTANCE;
            case 62:
                return TimelineEventType.SpaceChild.INSTANCE;
            case 63:
                return TimelineEventType.SpaceParent.INSTANCE;
            // Tags 64 through 66 follow the room and space state variants; MemberHints at 66 is
            // the highest tag without a payload.
            case 64:
                return TimelineEventType.BeaconInfo.INSTANCE;
            case 65:
                return TimelineEventType.CallMember.INSTANCE;
            case 66:
                return TimelineEventType.MemberHints.INSTANCE;
            // The only variant with data: after its 4-byte tag the string converter reads from the
            // same buffer, continuing at the position just past the tag. Any exception from that
            // read leaves this method unchanged, and on success the position ends after the
            // string, ready for whatever the caller reads next.
            case 67:
                return new TimelineEventType.Custom(
                    FfiConverterTypePrivateString.INSTANCE.read(buf)
                    );
            // Any tag outside 1..67, including 0 and negative values, ends up here and throws.
            default:
                // By the time this throws, the 4 tag bytes have already been consumed, so the
                // buffer's position is no longer where it stood when read began.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    /**
     * Reports how many bytes write will put for value: 4 for the tag in every listed case, plus
     * the string's own size for Custom. It has to agree with write case by case so that a buffer
     * sized from this result has room for everything write puts; an undercount would make putInt
     * or the string write overflow.
     */
    @Override
    public long allocationSize_I7RO_PI(TimelineEventType value) {
        // A switch with type patterns and no case null throws NullPointerException when value is
        // null, before any size is returned.
        switch(value) {
            // 4L is the width of the int tag that write puts with putInt; each of the 66 data-free
            // variants takes exactly this much.
            case TimelineEventType.Audio obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallAnswer obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallInvite obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallHangup obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallCandidates obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallNegotiate obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallReject obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallSdpStreamMetadataChanged obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallSelectAnswer obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Emote obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Encrypted obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.File obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Image obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationReady obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationStart obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationCancel obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationAccept obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationKey obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationMac obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.KeyVerificationDone obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Location obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Message obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PollStart obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.UnstablePollStart obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PollResponse obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.UnstablePollResponse obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PollEnd obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.UnstablePollEnd obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Beacon obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Reaction obj: {
                return (
                    4L
                    );
            }
            // Size does not depend on the tag's number, so RoomEncrypted (31) and Audio (1) both
            // take the same 4 bytes.
            case TimelineEventType.RoomEncrypted obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomMessage obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomRedaction obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Sticker obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Video obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.Voice obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallNotify obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RtcNotification obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RtcDecline obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PolicyRuleRoom obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PolicyRuleServer obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.PolicyRuleUser obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomAvatar obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomCanonicalAlias obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomCreate obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomEncryption obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomGuestAccess obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomHistoryVisibility obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomImagePack obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomJoinRules obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomLanguage obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomMember obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomName obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomPinnedEvents obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomPolicy obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomPowerLevels obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomRetention obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomServerAcl obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomThirdPartyInvite obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomTombstone obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.RoomTopic obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.SpaceChild obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.SpaceParent obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.BeaconInfo obj: {
                return (
                    4L
                    );
            }
            case TimelineEventType.CallMember obj: {
                return (
                    4L
                    );
            }
            // MemberHints closes the data-free group; a variant that carries a payload has to add
            // that payload's size here the way Custom does, not just 4L.
            case TimelineEventType.MemberHints obj: {
                return (
                    4L
                    );
            }
            // Size is the tag plus whatever the string converter reports for the wrapped value
            // from getV1. For example, if that converter reports 9 bytes for the string, the total
            // is 4 + 9 = 13, matching the putInt and string write done for Custom in write.
            case TimelineEventType.Custom obj: {
                return (
                    4L
                    + FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(obj.getV1())
                    );
            }
            // Only reached by a subtype that none of the cases above name; the break leads to the
            // throw after the switch.
            default:
                break;
        }
        // Such a value throws, as it does in write, which also puts no bytes for it.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Encodes value at the buffer's current position: the variant's tag first, then for Custom the
     * string. The buffer needs at least allocationSize_I7RO_PI(value) bytes remaining; putInt
     * throws BufferOverflowException if fewer than 4 remain.
     */
    @Override
    public void write(TimelineEventType value, ByteBuffer buf) {
        // As in allocationSize_I7RO_PI, a null value makes this pattern switch throw
        // NullPointerException before anything is put.
        switch(value) {
            // Tag 1 here pairs with case 1 in read; every tag in this switch mirrors exactly one
            // case there.
            case TimelineEventType.Audio obj: {
                buf.putInt(1);
                return;
            }
            case TimelineEventType.CallAnswer obj: {
                buf.putInt(2);
                return;
            }
            case TimelineEventType.CallInvite obj: {
                buf.putInt(3);
                return;
            }
            case TimelineEventType.CallHangup obj: {
                buf.putInt(4);
                return;
            }
            case TimelineEventType.CallCandidates obj: {
                buf.putInt(5);
                return;
            }
            case TimelineEventType.CallNegotiate obj: {
                buf.putInt(6);
                return;
            }
            case TimelineEventType.CallReject obj: {
                buf.putInt(7);
                return;
            }
            case TimelineEventType.CallSdpStreamMetadataChanged obj: {
                buf.putInt(8);
                return;
            }
            case TimelineEventType.CallSelectAnswer obj: {
                buf.putInt(9);
                return;
            }
            case TimelineEventType.Emote obj: {
                buf.putInt(10);
                return;
            }
            case TimelineEventType.Encrypted obj: {
                buf.putInt(11);
                return;
            }
            case TimelineEventType.File obj: {
                buf.putInt(12);
                return;
            }
            case TimelineEventType.Image obj: {
                buf.putInt(13);
                return;
            }
            case TimelineEventType.KeyVerificationReady obj: {
                buf.putInt(14);
                return;
            }
            case TimelineEventType.KeyVerificationStart obj: {
                buf.putInt(15);
                return;
            }
            case TimelineEventType.KeyVerificationCancel obj: {
                buf.putInt(16);
                return;
            }
            case TimelineEventType.KeyVerificationAccept obj: {
                buf.putInt(17);
                return;
            }
            case TimelineEventType.KeyVerificationKey obj: {
                buf.putInt(18);
                return;
            }
            case TimelineEventType.KeyVerificationMac obj: {
                buf.putInt(19);
                return;
            }
            case TimelineEventType.KeyVerificationDone obj: {
                buf.putInt(20);
                return;
            }
            case TimelineEventType.Location obj: {
                buf.putInt(21);
                return;
            }
            case TimelineEventType.Message obj: {
                buf.putInt(22);
                return;
            }
            case TimelineEventType.PollStart obj: {
                buf.putInt(23);
                return;
            }
            case TimelineEventType.UnstablePollStart obj: {
                buf.putInt(24);
                return;
            }
            case TimelineEventType.PollResponse obj: {
                buf.putInt(25);
                return;
            }
            case TimelineEventType.UnstablePollResponse obj: {
                buf.putInt(26);
                return;
            }
            case TimelineEventType.PollEnd obj: {
                buf.putInt(27);
                return;
            }
            case TimelineEventType.UnstablePollEnd obj: {
                buf.putInt(28);
                return;
            }
            // Beacon takes 29 while BeaconInfo takes 64 further down; the two are unrelated tags
            // and read keeps them apart.
            case TimelineEventType.Beacon obj: {
                buf.putInt(29);
                return;
            }
            case TimelineEventType.Reaction obj: {
                buf.putInt(30);
                return;
            }
            case TimelineEventType.RoomEncrypted obj: {
                buf.putInt(31);
                return;
            }
            case TimelineEventType.RoomMessage obj: {
                buf.putInt(32);
                return;
            }
            case TimelineEventType.RoomRedaction obj: {
                buf.putInt(33);
                return;
            }
            case TimelineEventType.Sticker obj: {
                buf.putInt(34);
                return;
            }
            case TimelineEventType.Video obj: {
                buf.putInt(35);
                return;
            }
            case TimelineEventType.Voice obj: {
                buf.putInt(36);
                return;
            }
            case TimelineEventType.CallNotify obj: {
                buf.putInt(37);
                return;
            }
            case TimelineEventType.RtcNotification obj: {
                buf.putInt(38);
                return;
            }
            case TimelineEventType.RtcDecline obj: {
                buf.putInt(39);
                return;
            }
            case TimelineEventType.PolicyRuleRoom obj: {
                buf.putInt(40);
                return;
            }
            case TimelineEventType.PolicyRuleServer obj: {
                buf.putInt(41);
                return;
            }
            case TimelineEventType.PolicyRuleUser obj: {
                buf.putInt(42);
                return;
            }
            case TimelineEventType.RoomAvatar obj: {
                buf.putInt(43);
                return;
            }
            case TimelineEventType.RoomCanonicalAlias obj: {
                buf.putInt(44);
                return;
            }
            case TimelineEventType.RoomCreate obj: {
                buf.putInt(45);
                return;
            }
            case TimelineEventType.RoomEncryption obj: {
                buf.putInt(46);
                return;
            }
            case TimelineEventType.RoomGuestAccess obj: {
                buf.putInt(47);
                return;
            }
            case TimelineEventType.RoomHistoryVisibility obj: {
                buf.putInt(48);
                return;
            }
            case TimelineEventType.RoomImagePack obj: {
                buf.putInt(49);
                return;
            }
            case TimelineEventType.RoomJoinRules obj: {
                buf.putInt(50);
                return;
            }
            case TimelineEventType.RoomLanguage obj: {
                buf.putInt(51);
                return;
            }
            // Changing this number alone, say to 53, would make every written RoomMember read back
            // as RoomName, since read maps 53 to RoomName.
            case TimelineEventType.RoomMember obj: {
                buf.putInt(52);
                return;
            }
            case TimelineEventType.RoomName obj: {
                buf.putInt(53);
                return;
            }
            case TimelineEventType.RoomPinnedEvents obj: {
                buf.putInt(54);
                return;
            }
            case TimelineEventType.RoomPolicy obj: {
                buf.putInt(55);
                return;
            }
            case TimelineEventType.RoomPowerLevels obj: {
                buf.putInt(56);
                return;
            }
            case TimelineEventType.RoomRetention obj: {
                buf.putInt(57);
                return;
            }
            case TimelineEventType.RoomServerAcl obj: {
                buf.putInt(58);
                return;
            }
            case TimelineEventType.RoomThirdPartyInvite obj: {
                buf.putInt(59);
                return;
            }
            case TimelineEventType.RoomTombstone obj: {
                buf.putInt(60);
                return;
            }
            case TimelineEventType.RoomTopic obj: {
                buf.putInt(61);
                return;
            }
            case TimelineEventType.SpaceChild obj: {
                buf.putInt(62);
                return;
            }
            case TimelineEventType.SpaceParent obj: {
                buf.putInt(63);
                return;
            }
            case TimelineEventType.BeaconInfo obj: {
                buf.putInt(64);
                return;
            }
            case TimelineEventType.CallMember obj: {
                buf.putInt(65);
                return;
            }
            // A new variant needs a tag that read also handles; a tag read has no case for would
            // make read throw when the value comes back.
            case TimelineEventType.MemberHints obj: {
                buf.putInt(66);
                return;
            }
            // Tag before string: read only looks for the string after seeing 67, so writing the
            // string first would make read take its first bytes as a tag.
            case TimelineEventType.Custom obj: {
                buf.putInt(67);
                // The string converter writes at the position just past the tag, so the buffer's
                // position ends after the whole Custom value.
                FfiConverterTypePrivateString.INSTANCE.write(obj.getV1(), buf);
                return;
            }
            // An unlisted subtype leaves the buffer untouched before the throw below.
            default:
                break;
        }
        CoroutineIntrinsics.noWhenBranchMatched();
    }

    /**
     * Delegates to the shared DefaultImpls helper, passing this converter as its first argument;
     * the byte layout itself is decided only by read, write and allocationSize_I7RO_PI above.
     */
    @Override
    public TimelineEventType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    /**
     * Same delegation for the outgoing direction; any change to the bytes a TimelineEventType
     * produces belongs in write and allocationSize_I7RO_PI, not here.
     */
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TimelineEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    /**
     * lift and liftFromRustBuffer both delegate with this converter, each to its own DefaultImpls
     * helper.
     */
    @Override
    public TimelineEventType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    /**
     * Counterpart of lift for outgoing values, again delegating with this converter rather than
     * encoding anything here.
     */
    @Override
    public RustBuffer.ByValue lower(TimelineEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
