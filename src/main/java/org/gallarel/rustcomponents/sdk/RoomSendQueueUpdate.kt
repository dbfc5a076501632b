/*
 * Models the updates a room send queue reports as a closed set of variants with val fields, so a
 * when over RoomSendQueueUpdate can be exhaustive. Every variant except MediaUpload carries a
 * transactionId.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomSendQueueUpdate {
    data class NewLocalEvent(
        val `transactionId`: kotlin.String
    ) : RoomSendQueueUpdate() {
        companion object
    }

    data class CancelledLocalEvent(
        val `transactionId`: kotlin.String
    ) : RoomSendQueueUpdate() {
        companion object
    }

    data class ReplacedLocalEvent(
        val `transactionId`: kotlin.String
    ) : RoomSendQueueUpdate() {
        companion object
    }

    /**
     * SendError is the only variant with a Boolean field, and it carries the QueueWedgeError
     * alongside the transaction it concerns.
     */
    data class SendError(
        val `transactionId`: kotlin.String,
        val `error`: QueueWedgeError,
        val `isRecoverable`: kotlin.Boolean
    ) : RoomSendQueueUpdate() {
        companion object
    }

    data class RetryEvent(
        val `transactionId`: kotlin.String
    ) : RoomSendQueueUpdate() {
        companion object
    }

    data class SentEvent(
        val `transactionId`: kotlin.String,
        val `eventId`: kotlin.String
    ) : RoomSendQueueUpdate() {
        companion object
    }

    /**
     * The Long constructor converts with toULong, which keeps the bits: -1L becomes
     * 18446744073709551615u, and nonnegative values are unchanged.
     */
    data class MediaUpload(
        val `relatedTo`: kotlin.String,
        val `file`: MediaSource?,
        @get:JvmName("getIndex_s_VKNKU") val `index`: kotlin.ULong,
        val `progress`: AbstractProgress
    ) : RoomSendQueueUpdate() {
        // For the Java converter: the primary constructor takes a ULong, which Java cannot pass.
        constructor(
            relatedTo: kotlin.String, file: MediaSource?, index: Long, progress: AbstractProgress,
            @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(relatedTo, file, index.toULong(), progress)

        companion object
    }

    companion object
}
