package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeTimelineEventType
import uniffi.ruma_events.TimelineEventType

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

    object Sticker : MsgLikeKind()

    data class Poll(
        val `question`: kotlin.String
    ) : MsgLikeKind() {
        companion object
    }

    object LiveLocation : MsgLikeKind()

    override fun destroy() {
        when (this) {
            is Message -> Disposable.destroy(this.`content`)
            is Redacted -> Unit
            is UnableToDecrypt -> Disposable.destroy(this.`msg`)
            is Other -> Disposable.destroy(this.`eventType`)
            is Sticker -> Unit
            is Poll -> Disposable.destroy(this.`question`)
            is LiveLocation -> Unit
        }
    }

    companion object
}

object FfiConverterTypeMsgLikeKind : FfiConverterRustBuffer<MsgLikeKind> {
    override fun read(buf: ByteBuffer): MsgLikeKind {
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
            5 -> MsgLikeKind.Sticker
            6 -> MsgLikeKind.Poll(
                FfiConverterString.INSTANCE.read(buf),
            )
            7 -> MsgLikeKind.LiveLocation
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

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
        is MsgLikeKind.Sticker -> 4L
        is MsgLikeKind.Poll -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`question`)
        )
        is MsgLikeKind.LiveLocation -> 4L
    }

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
            }
            is MsgLikeKind.Poll -> {
                buf.putInt(6)
                FfiConverterString.INSTANCE.write(value.`question`, buf)
            }
            is MsgLikeKind.LiveLocation -> {
                buf.putInt(7)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): MsgLikeKind = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MsgLikeKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MsgLikeKind = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MsgLikeKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
