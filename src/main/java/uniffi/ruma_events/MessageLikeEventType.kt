/*
 * Models the types of message-like events as a closed set of thirty-nine singletons with no data,
 * plus Custom, which carries a PrivateString. Every variant is Disposable. destroy() frees
 * something only for Custom, by handing its string to Disposable.COMPANION.destroy. For the
 * singletons it does nothing, so destroying one has no effect and can be repeated.
 */
package uniffi.ruma_events

/**
 * The type of a message-like event.
 */
sealed class MessageLikeEventType : Disposable {
    object Audio : MessageLikeEventType()

    object CallAnswer : MessageLikeEventType()

    object CallInvite : MessageLikeEventType()

    object CallHangup : MessageLikeEventType()

    object CallCandidates : MessageLikeEventType()

    object CallNegotiate : MessageLikeEventType()

    object CallReject : MessageLikeEventType()

    object CallSdpStreamMetadataChanged : MessageLikeEventType()

    object CallSelectAnswer : MessageLikeEventType()

    object Emote : MessageLikeEventType()

    object Encrypted : MessageLikeEventType()

    object File : MessageLikeEventType()

    object Image : MessageLikeEventType()

    object KeyVerificationReady : MessageLikeEventType()

    object KeyVerificationStart : MessageLikeEventType()

    object KeyVerificationCancel : MessageLikeEventType()

    object KeyVerificationAccept : MessageLikeEventType()

    object KeyVerificationKey : MessageLikeEventType()

    object KeyVerificationMac : MessageLikeEventType()

    object KeyVerificationDone : MessageLikeEventType()

    object Location : MessageLikeEventType()

    object Message : MessageLikeEventType()

    object PollStart : MessageLikeEventType()

    object UnstablePollStart : MessageLikeEventType()

    object PollResponse : MessageLikeEventType()

    object UnstablePollResponse : MessageLikeEventType()

    object PollEnd : MessageLikeEventType()

    object UnstablePollEnd : MessageLikeEventType()

    object Beacon : MessageLikeEventType()

    object Reaction : MessageLikeEventType()

    object RoomEncrypted : MessageLikeEventType()

    object RoomMessage : MessageLikeEventType()

    object RoomRedaction : MessageLikeEventType()

    object Sticker : MessageLikeEventType()

    object Video : MessageLikeEventType()

    object Voice : MessageLikeEventType()

    object CallNotify : MessageLikeEventType()

    object RtcNotification : MessageLikeEventType()

    object RtcDecline : MessageLikeEventType()

    /**
     * This is the one variant with a payload. It owns its PrivateString, and destroy() releases
     * it. Because PrivateString does not override equals, the data-class equality compares v1 by
     * reference. Two Custom values wrapping different PrivateString objects are therefore unequal,
     * even when both objects hold the same text.
     */
    data class Custom(
        val v1: PrivateString
    ) : MessageLikeEventType() {
        companion object
    }

    /**
     * The when lists every variant and has no else branch, so it must stay exhaustive over the
     * sealed class. A new variant without a payload belongs in the Unit group. A new variant that
     * holds a Disposable needs its own branch that destroys it.
     */
    override fun destroy() {
        when (this) {
            is Audio,
            is CallAnswer,
            is CallInvite,
            is CallHangup,
            is CallCandidates,
            is CallNegotiate,
            is CallReject,
            is CallSdpStreamMetadataChanged,
            is CallSelectAnswer,
            is Emote,
            is Encrypted,
            is File,
            is Image,
            is KeyVerificationReady,
            is KeyVerificationStart,
            is KeyVerificationCancel,
            is KeyVerificationAccept,
            is KeyVerificationKey,
            is KeyVerificationMac,
            is KeyVerificationDone,
            is Location,
            is Message,
            is PollStart,
            is UnstablePollStart,
            is PollResponse,
            is UnstablePollResponse,
            is PollEnd,
            is UnstablePollEnd,
            is Beacon,
            is Reaction,
            is RoomEncrypted,
            is RoomMessage,
            is RoomRedaction,
            is Sticker,
            is Video,
            is Voice,
            is CallNotify,
            is RtcNotification,
            is RtcDecline -> Unit
            is Custom -> Disposable.COMPANION.destroy(this.v1)
        }
    }

    companion object
}
