/*
 * Converts MessageLikeEventType values to and from a tagged byte layout. A 4-byte tag from 1 to 40
 * selects the variant, and only tag 40, Custom, is followed by a payload handled by
 * FfiConverterTypePrivateString. read decodes by switching on the tag, write encodes by testing
 * the value's class in a fixed chain, and allocationSize_I7RO_PI reports how many bytes write
 * emits for the same value. The three must stay in step: a tag or size changed in one but not the
 * others makes encoded bytes decode to another variant or differ from the reported size. The
 * RustBuffer-level overrides add no logic and forward to the interface's default implementations.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds no state of its own, so one shared instance serves every conversion of this type.
 */
public final class FfiConverterTypeMessageLikeEventType implements FfiConverterRustBuffer<MessageLikeEventType> {
    /**
     * Single shared converter; the Custom branches below reach FfiConverterTypePrivateString the
     * same way, through its own INSTANCE field.
     */
    public static final FfiConverterTypeMessageLikeEventType INSTANCE = new FfiConverterTypeMessageLikeEventType();

    /**
     * Private so that code outside the class obtains the converter only through INSTANCE.
     */
    private FfiConverterTypeMessageLikeEventType() {
    }

    /**
     * liftFromRustBuffer, lowerIntoRustBuffer, lift and lower each forward to the matching method
     * of FfiConverterRustBuffer.DefaultImpls with this converter as the first argument, and none
     * of them reads or writes a tag itself.
     */
    @Override
    public MessageLikeEventType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageLikeEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public MessageLikeEventType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(MessageLikeEventType value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public MessageLikeEventType read(ByteBuffer buf) {
        // getInt consumes 4 bytes in the buffer's byte order and advances the position, and it
        // throws BufferUnderflowException if fewer than 4 bytes remain, before any variant is
        // chosen. Fieldless variants come back as their shared INSTANCE objects, so two reads of
        // the same tag return the same object. Example: a buffer holding the int 30 yields
        // Reaction.INSTANCE and leaves the position 4 bytes further on.
        switch (buf.getInt()) {
            case 1:
                return (MessageLikeEventType.Audio.INSTANCE);
            case 2:
                return (MessageLikeEventType.CallAnswer.INSTANCE);
            case 3:
                return (MessageLikeEventType.CallInvite.INSTANCE);
            case 4:
                return (MessageLikeEventType.CallHangup.INSTANCE);
            case 5:
                return (MessageLikeEventType.CallCandidates.INSTANCE);
            case 6:
                return (MessageLikeEventType.CallNegotiate.INSTANCE);
            case 7:
                return (MessageLikeEventType.CallReject.INSTANCE);
            case 8:
                return (MessageLikeEventType.CallSdpStreamMetadataChanged.INSTANCE);
            case 9:
                return (MessageLikeEventType.CallSelectAnswer.INSTANCE);
            case 10:
                return (MessageLikeEventType.Emote.INSTANCE);
            // Encrypted (11) and RoomEncrypted (31), like Message (22) and RoomMessage (32), are
            // separate variants with separate tags; read keeps them distinct and never maps one
            // onto the other.
            case 11:
                return (MessageLikeEventType.Encrypted.INSTANCE);
            case 12:
                return (MessageLikeEventType.File.INSTANCE);
            case 13:
                return (MessageLikeEventType.Image.INSTANCE);
            case 14:
                return (MessageLikeEventType.KeyVerificationReady.INSTANCE);
            case 15:
                return (MessageLikeEventType.KeyVerificationStart.INSTANCE);
            case 16:
                return (MessageLikeEventType.KeyVerificationCancel.INSTANCE);
            case 17:
                return (MessageLikeEventType.KeyVerificationAccept.INSTANCE);
            case 18:
                return (MessageLikeEventType.KeyVerificationKey.INSTANCE);
            case 19:
                return (MessageLikeEventType.KeyVerificationMac.INSTANCE);
            case 20:
                return (MessageLikeEventType.KeyVerificationDone.INSTANCE);
            case 21:
                return (MessageLikeEventType.Location.INSTANCE);
            case 22:
                return (MessageLikeEventType.Message.INSTANCE);
            // Each poll stage has a stable and an Unstable variant on neighbouring tags from 23 to
            // 28, and each tag decodes to its own object.
            case 23:
                return (MessageLikeEventType.PollStart.INSTANCE);
            case 24:
                return (MessageLikeEventType.UnstablePollStart.INSTANCE);
            case 25:
                return (MessageLikeEventType.PollResponse.INSTANCE);
            case 26:
                return (MessageLikeEventType.UnstablePollResponse.INSTANCE);
            case 27:
                return (MessageLikeEventType.PollEnd.INSTANCE);
            case 28:
                return (MessageLikeEventType.UnstablePollEnd.INSTANCE);
            case 29:
                return (MessageLikeEventType.Beacon.INSTANCE);
            case 30:
                return (MessageLikeEventType.Reaction.INSTANCE);
            case 31:
                return (MessageLikeEventType.RoomEncrypted.INSTANCE);
            case 32:
                return (MessageLikeEventType.RoomMessage.INSTANCE);
            case 33:
                return (MessageLikeEventType.RoomRedaction.INSTANCE);
            case 34:
                return (MessageLikeEventType.Sticker.INSTANCE);
            case 35:
                return (MessageLikeEventType.Video.INSTANCE);
            case 36:
                return (MessageLikeEventType.Voice.INSTANCE);
            case 37:
                return (MessageLikeEventType.CallNotify.INSTANCE);
            case 38:
                return (MessageLikeEventType.RtcNotification.INSTANCE);
            case 39:
                return (MessageLikeEventType.RtcDecline.INSTANCE);
            case 40:
                // Only tag 40 reads past the tag: the Custom payload is decoded from the same
                // buffer right after it. A buffer holding tag 40 and then a long therefore
                // consumes 12 bytes in total, 4 for the tag and 8 for the long that
                // FfiConverterTypePrivateString.read takes.
                return new MessageLikeEventType.Custom(FfiConverterTypePrivateString.INSTANCE.read(buf));
            default:
                // Any tag outside 1 to 40, including 0 and negative values, throws instead of being
                // mapped to some default variant.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(MessageLikeEventType value, ByteBuffer buf) {
        // Each variant writes the tag that read maps back to it, so the numbers here and in read's
        // switch must stay paired or a round trip returns another variant. Example: CallHangup
        // writes the int 4, and read's case 4 turns it back into CallHangup.INSTANCE. Fieldless
        // variants write only these 4 bytes.
        if (value instanceof MessageLikeEventType.Audio) {
            buf.putInt(1);
        } else if (value instanceof MessageLikeEventType.CallAnswer) {
            buf.putInt(2);
        } else if (value instanceof MessageLikeEventType.CallInvite) {
            buf.putInt(3);
        } else if (value instanceof MessageLikeEventType.CallHangup) {
            buf.putInt(4);
        } else if (value instanceof MessageLikeEventType.CallCandidates) {
            buf.putInt(5);
        } else if (value instanceof MessageLikeEventType.CallNegotiate) {
            buf.putInt(6);
        } else if (value instanceof MessageLikeEventType.CallReject) {
            buf.putInt(7);
        } else if (value instanceof MessageLikeEventType.CallSdpStreamMetadataChanged) {
            buf.putInt(8);
        } else if (value instanceof MessageLikeEventType.CallSelectAnswer) {
            buf.putInt(9);
        } else if (value instanceof MessageLikeEventType.Emote) {
            buf.putInt(10);
        } else if (value instanceof MessageLikeEventType.Encrypted) {
            buf.putInt(11);
        } else if (value instanceof MessageLikeEventType.File) {
            buf.putInt(12);
        } else if (value instanceof MessageLikeEventType.Image) {
            buf.putInt(13);
        } else if (value instanceof MessageLikeEventType.KeyVerificationReady) {
            buf.putInt(14);
        } else if (value instanceof MessageLikeEventType.KeyVerificationStart) {
            buf.putInt(15);
        } else if (value instanceof MessageLikeEventType.KeyVerificationCancel) {
            buf.putInt(16);
        } else if (value instanceof MessageLikeEventType.KeyVerificationAccept) {
            buf.putInt(17);
        } else if (value instanceof MessageLikeEventType.KeyVerificationKey) {
            buf.putInt(18);
        } else if (value instanceof MessageLikeEventType.KeyVerificationMac) {
            buf.putInt(19);
        } else if (value instanceof MessageLikeEventType.KeyVerificationDone) {
            buf.putInt(20);
        } else if (value instanceof MessageLikeEventType.Location) {
            buf.putInt(21);
        } else if (value instanceof MessageLikeEventType.Message) {
            buf.putInt(22);
        } else if (value instanceof MessageLikeEventType.PollStart) {
            buf.putInt(23);
        } else if (value instanceof MessageLikeEventType.UnstablePollStart) {
            buf.putInt(24);
        } else if (value instanceof MessageLikeEventType.PollResponse) {
            buf.putInt(25);
        } else if (value instanceof MessageLikeEventType.UnstablePollResponse) {
            buf.putInt(26);
        } else if (value instanceof MessageLikeEventType.PollEnd) {
            buf.putInt(27);
        } else if (value instanceof MessageLikeEventType.UnstablePollEnd) {
            buf.putInt(28);
        } else if (value instanceof MessageLikeEventType.Beacon) {
            buf.putInt(29);
        } else if (value instanceof MessageLikeEventType.Reaction) {
            buf.putInt(30);
        } else if (value instanceof MessageLikeEventType.RoomEncrypted) {
            buf.putInt(31);
        } else if (value instanceof MessageLikeEventType.RoomMessage) {
            buf.putInt(32);
        } else if (value instanceof MessageLikeEventType.RoomRedaction) {
            buf.putInt(33);
        } else if (value instanceof MessageLikeEventType.Sticker) {
            buf.putInt(34);
        } else if (value instanceof MessageLikeEventType.Video) {
            buf.putInt(35);
        } else if (value instanceof MessageLikeEventType.Voice) {
            buf.putInt(36);
        } else if (value instanceof MessageLikeEventType.CallNotify) {
            buf.putInt(37);
        } else if (value instanceof MessageLikeEventType.RtcNotification) {
            buf.putInt(38);
        } else if (value instanceof MessageLikeEventType.RtcDecline) {
            buf.putInt(39);
        } else if (value instanceof MessageLikeEventType.Custom) {
            // The tag must precede the payload, because read takes the tag first and only then
            // decodes the PrivateString.
            buf.putInt(40);
            // The cast holds because the instanceof test above passed; the PrivateString's cloned
            // handle is written as 8 bytes directly after the tag.
            FfiConverterTypePrivateString.INSTANCE.write(((MessageLikeEventType.Custom) value).getV1(), buf);
        } else {
            // A null value, or a subclass not listed above, matches no instanceof test and throws
            // here with nothing written to buf.
            CoroutineIntrinsics.noWhenBranchMatched();
        }
    }

    @Override
    public long allocationSize_I7RO_PI(MessageLikeEventType value) {
        // Returns exactly the number of bytes write emits for the same value: 4 for the tag of
        // each fieldless variant, and more only for Custom. The branches cover the same classes in
        // the same order as write, so a variant added to one chain must be added to the other with
        // a matching size.
        if (value instanceof MessageLikeEventType.Audio) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallAnswer) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallInvite) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallHangup) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallCandidates) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallNegotiate) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallReject) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallSdpStreamMetadataChanged) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallSelectAnswer) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Emote) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Encrypted) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.File) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Image) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationReady) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationStart) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationCancel) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationAccept) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationKey) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationMac) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.KeyVerificationDone) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Location) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Message) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.PollStart) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.UnstablePollStart) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.PollResponse) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.UnstablePollResponse) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.PollEnd) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.UnstablePollEnd) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Beacon) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Reaction) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.RoomEncrypted) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.RoomMessage) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.RoomRedaction) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Sticker) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Video) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Voice) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.CallNotify) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.RtcNotification) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.RtcDecline) {
            return 4L;
        } else if (value instanceof MessageLikeEventType.Custom) {
            // Tag plus payload: 4 plus FfiConverterTypePrivateString's fixed 8 gives 12 bytes,
            // matching the putInt and putLong that write performs for Custom.
            return 4 +
                FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(((MessageLikeEventType.Custom) value).getV1());
        } else {
            // Reached for null or an unlisted subclass, the same inputs write rejects; 0L is
            // returned only if the call above returns normally.
            CoroutineIntrinsics.noWhenBranchMatched();
            return 0L;
        }
    }
}
