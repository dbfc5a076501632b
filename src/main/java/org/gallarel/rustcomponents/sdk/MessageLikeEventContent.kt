/*
 * Describes the content of a message-like event as a sealed hierarchy. Most kinds are bare objects
 * with no data; a few carry fields, such as a poll question, a reaction's related event ID, or a
 * room message's type and optional reply target. Because the class is sealed, a when expression
 * over it must cover every case, so adding a kind breaks incomplete branches at compile time.
 */
package org.gallarel.rustcomponents.sdk

sealed class MessageLikeEventContent {
    object CallAnswer : MessageLikeEventContent()

    object CallInvite : MessageLikeEventContent()

    /**
     * expirationTs is unsigned. The internal constructor reinterprets a signed Long as a ULong bit
     * for bit, so -1 becomes 18446744073709551615; its last parameter is ignored.
     */
    data class RtcNotification(
        val `notificationType`: RtcNotificationType,
        @get:JvmName("getExpirationTs_s_VKNKU") val `expirationTs`: ULong,
        val `callIntent`: RtcCallIntent?
    ) : MessageLikeEventContent() {
        /**
         * The form the decompiled Java converter calls: a raw u64 value and a trailing null.
         */
        @Suppress("UNUSED_PARAMETER")
        internal constructor(notificationType: RtcNotificationType, expirationTs: Long, callIntent: RtcCallIntent?, marker: Nothing?) : this(notificationType, expirationTs.toULong(), callIntent)

        companion object
    }

    object CallHangup : MessageLikeEventContent()

    object CallCandidates : MessageLikeEventContent()

    object KeyVerificationReady : MessageLikeEventContent()

    object KeyVerificationStart : MessageLikeEventContent()

    object KeyVerificationCancel : MessageLikeEventContent()

    object KeyVerificationAccept : MessageLikeEventContent()

    object KeyVerificationKey : MessageLikeEventContent()

    object KeyVerificationMac : MessageLikeEventContent()

    object KeyVerificationDone : MessageLikeEventContent()

    data class Poll(
        val `question`: kotlin.String
    ) : MessageLikeEventContent() {
        companion object
    }

    data class ReactionContent(
        val `relatedEventId`: kotlin.String
    ) : MessageLikeEventContent() {
        companion object
    }

    object RoomEncrypted : MessageLikeEventContent()

    /**
     * The reply target is nullable, while messageType is always present.
     */
    data class RoomMessage(
        val `messageType`: MessageType,
        val `inReplyToEventId`: kotlin.String?
    ) : MessageLikeEventContent() {
        companion object
    }

    /**
     * Either field may be null, so code that reads a redaction cannot assume it has a target event
     * ID.
     */
    data class RoomRedaction(
        val `redactedEventId`: kotlin.String?,
        val `reason`: kotlin.String?
    ) : MessageLikeEventContent() {
        companion object
    }

    object Sticker : MessageLikeEventContent()

    object Beacon : MessageLikeEventContent()

    companion object
}
