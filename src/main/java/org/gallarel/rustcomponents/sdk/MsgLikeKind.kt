/*
 * Describes the kinds of message-like timeline content and converts them to and from a byte
 * buffer. Each variant is a data class or a bare object, and destroy passes the disposable parts
 * it holds to Disposable.destroy. The converter writes a 4-byte variant tag and then that
 * variant's fields in declaration order. read must consume fields in that same order, and
 * allocationSize must add up exactly what write puts in the buffer. lift, lower and their
 * RustBuffer forms hand this converter to the shared FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeTimelineEventType
import uniffi.ruma_events.TimelineEventType

/**
 * Seven variants are tagged 1 to 7 in the converter below, in the order they are declared here;
 * Redacted and LiveLocation carry no data.
 */
sealed class MsgLikeKind : Disposable {
    data class Message(
        val `content`: MessageContent
    ) : MsgLikeKind() {
        companion object
    }

    object Redacted : MsgLikeKind()

    data class UnableToDecrypt(
        val `msg`: EncryptedMessage
    ) : MsgLikeKind() {
        companion object
    }

    data class Other(
        val `eventType`: TimelineEventType
    ) : MsgLikeKind() {
        companion object
    }

    data class Sticker(
        val `body`: kotlin.String,
        val `info`: ImageInfo,
        val `source`: MediaSource
    ) : MsgLikeKind() {
        companion object
    }

    /**
     * maxSelections and endTime are ULong-typed, so the JvmName annotations fix the JVM names of
     * their getters; endTime goes through the optional ULong converter, so null is a valid value.
     */
    data class Poll(
        val `question`: kotlin.String,
        val `kind`: PollKind,
        @get:JvmName("getMaxSelections_s_VKNKU") val `maxSelections`: kotlin.ULong,
        val `answers`: List<PollAnswer>,
        val `votes`: Map<kotlin.String, List<kotlin.String>>,
        @get:JvmName("getEndTime_6VbMDqA") val `endTime`: kotlin.ULong?,
        val `hasBeenEdited`: kotlin.Boolean
    ) : MsgLikeKind() {
        companion object
    }

    object LiveLocation : MsgLikeKind()

    /**
     * Only fields that are passed here are released. Redacted and LiveLocation release nothing,
     * and Poll passes only question and answers, not kind, votes, endTime or hasBeenEdited.
     */
    override fun destroy() {
        when (this) {
            is Message -> Disposable.destroy(this.`content`)
            is Redacted -> Unit
            is UnableToDecrypt -> Disposable.destroy(this.`msg`)
            is Other -> Disposable.destroy(this.`eventType`)
            is Sticker -> Disposable.destroy(this.`body`, this.`info`, this.`source`)
            is Poll -> Disposable.destroy(this.`question`, this.`answers`)
            is LiveLocation -> Unit
        }
    }

    companion object
}

/**
 * The wire layout is a 4-byte big-endian-by-default ByteBuffer int tag followed by the variant's
 * fields. A Redacted value is just the tag 2 (4 bytes), while a Sticker is tag 5 followed by body,
 * info and source.
 */
object FfiConverterTypeMsgLikeKind : FfiConverterRustBuffer<MsgLikeKind> {
    override fun read(buf: ByteBuffer): MsgLikeKind {
        // The tag is consumed first, and any value outside 1..7 throws a RuntimeException before
        // any further bytes are read. For example, a buffer starting with 7 yields LiveLocation
        // and advances only 4 bytes.
        return when (buf.getInt()) {
            1 -> MsgLikeKind.Message(
                FfiConverterTypeMessageContent.INSTANCE.read(buf),
            )
            2 -> MsgLikeKind.Redacted
            3 -> MsgLikeKind.UnableToDecrypt(
                FfiConverterTypeEncryptedMessage.read(buf),
            )
            4 -> MsgLikeKind.Other(
                FfiConverterTypeTimelineEventType.INSTANCE.read(buf),
            )
            5 -> MsgLikeKind.Sticker(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterTypeMediaSource.read(buf),
            )
            // The seven Poll fields are read in constructor order, which must match the write
            // order at tag 6. Swapping two converters here would misread every following byte.
            6 -> MsgLikeKind.Poll(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypePollKind.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterSequenceTypePollAnswer.read(buf),
                FfiConverterMapStringSequenceString.read(buf),
                FfiConverterOptionalULong.read(buf),
                FfiConverterBoolean.read(buf),
            )
            7 -> MsgLikeKind.LiveLocation
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the tag plus the sum of each field's own size, so the fieldless
     * variants cost exactly 4. Each branch must list the same fields as the matching write branch.
     */
    override fun allocationSize_I7RO_PI(value: MsgLikeKind): Long = when (value) {
        is MsgLikeKind.Message -> (
            4L +
            FfiConverterTypeMessageContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is MsgLikeKind.Redacted -> 4L
        is MsgLikeKind.UnableToDecrypt -> (
            4L +
            FfiConverterTypeEncryptedMessage.allocationSize_I7RO_PI(value.`msg`)
        )
        is MsgLikeKind.Other -> (
            4L +
            FfiConverterTypeTimelineEventType.INSTANCE.allocationSize_I7RO_PI(value.`eventType`)
        )
        is MsgLikeKind.Sticker -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterTypeImageInfo.allocationSize_I7RO_PI(value.`info`) +
            FfiConverterTypeMediaSource.allocationSize_I7RO_PI(value.`source`)
        )
        is MsgLikeKind.Poll -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`question`) +
            FfiConverterTypePollKind.allocationSize_I7RO_PI(value.`kind`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`maxSelections`) +
            FfiConverterSequenceTypePollAnswer.allocationSize_I7RO_PI(value.`answers`) +
            FfiConverterMapStringSequenceString.allocationSize_I7RO_PI(value.`votes`) +
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`endTime`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`hasBeenEdited`)
        )
        is MsgLikeKind.LiveLocation -> 4L
    }

    /**
     * Each branch puts its tag and then its fields in the order read expects, using the same
     * converters as read and allocationSize.
     */
    override fun write(value: MsgLikeKind, buf: ByteBuffer) {
        when (value) {
            is MsgLikeKind.Message -> {
                buf.putInt(1)
                FfiConverterTypeMessageContent.INSTANCE.write(value.`content`, buf)
            }
            is MsgLikeKind.Redacted -> {
                buf.putInt(2)
            }
            is MsgLikeKind.UnableToDecrypt -> {
                buf.putInt(3)
                FfiConverterTypeEncryptedMessage.write(value.`msg`, buf)
            }
            is MsgLikeKind.Other -> {
                buf.putInt(4)
                FfiConverterTypeTimelineEventType.INSTANCE.write(value.`eventType`, buf)
            }
            is MsgLikeKind.Sticker -> {
                buf.putInt(5)
                FfiConverterString.INSTANCE.write(value.`body`, buf)
                FfiConverterTypeImageInfo.write(value.`info`, buf)
                FfiConverterTypeMediaSource.write(value.`source`, buf)
            }
            is MsgLikeKind.Poll -> {
                buf.putInt(6)
                FfiConverterString.INSTANCE.write(value.`question`, buf)
                FfiConverterTypePollKind.write(value.`kind`, buf)
                FfiConverterULong.write(value.`maxSelections`, buf)
                FfiConverterSequenceTypePollAnswer.write(value.`answers`, buf)
                FfiConverterMapStringSequenceString.write(value.`votes`, buf)
                FfiConverterOptionalULong.write(value.`endTime`, buf)
                FfiConverterBoolean.write(value.`hasBeenEdited`, buf)
            }
            is MsgLikeKind.LiveLocation -> {
                buf.putInt(7)
            }
        }
    }

    /**
     * These four entry points pass this object to the shared default implementations, so all
     * RustBuffer traffic goes through read, write and allocationSize above.
     */
    override fun lift(value: RustBuffer.ByValue): MsgLikeKind = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MsgLikeKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MsgLikeKind = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MsgLikeKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
