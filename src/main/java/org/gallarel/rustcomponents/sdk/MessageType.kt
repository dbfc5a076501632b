/*
 * Models a message's type as a sealed set of ten variants and serializes it for the Rust buffer
 * layout. Nine variants wrap a content object, and Other holds a raw msgtype and body. Each
 * variant is written as a 4-byte tag from 1 to 10 followed by its payload, and read dispatches on
 * that tag to the matching content converter. destroy forwards disposal to whatever the active
 * variant holds.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Implements Disposable so that a containing value can dispose a message type together with its
 * payload.
 */
sealed class MessageType : Disposable {
    data class Emote(
        val `content`: EmoteMessageContent
    ) : MessageType() {
        companion object
    }

    data class Image(
        val `content`: ImageMessageContent
    ) : MessageType() {
        companion object
    }

    data class Audio(
        val `content`: AudioMessageContent
    ) : MessageType() {
        companion object
    }

    data class File(
        val `content`: FileMessageContent
    ) : MessageType() {
        companion object
    }

    data class Location(
        val `content`: LocationContent
    ) : MessageType() {
        companion object
    }

    /**
     * Other is the only variant with two payload fields. Both are strings, and they are written
     * msgtype first, then body.
     */
    data class Other(
        val `msgtype`: kotlin.String,
        val `body`: kotlin.String
    ) : MessageType() {
        companion object
    }

    data class Text(
        val `content`: TextMessageContent
    ) : MessageType() {
        companion object
    }

    data class Notice(
        val `content`: NoticeMessageContent
    ) : MessageType() {
        companion object
    }

    data class Video(
        val `content`: VideoMessageContent
    ) : MessageType() {
        companion object
    }

    data class Gallery(
        val `content`: GalleryMessageContent
    ) : MessageType() {
        companion object
    }

    /**
     * Each variant forwards its own payload to Disposable.destroy; Other passes both of its
     * strings.
     */
    override fun destroy() {
        // The branches test the concrete subclass, so a new variant needs its own line here in
        // order to dispose its payload.
        when (this) {
            is Emote -> Disposable.destroy(this.`content`)
            is Image -> Disposable.destroy(this.`content`)
            is Audio -> Disposable.destroy(this.`content`)
            is File -> Disposable.destroy(this.`content`)
            is Location -> Disposable.destroy(this.`content`)
            is Other -> Disposable.destroy(this.`msgtype`, this.`body`)
            is Text -> Disposable.destroy(this.`content`)
            is Notice -> Disposable.destroy(this.`content`)
            is Video -> Disposable.destroy(this.`content`)
            is Gallery -> Disposable.destroy(this.`content`)
        }
    }

    companion object
}

object FfiConverterTypeMessageType : FfiConverterRustBuffer<MessageType> {
    override fun read(buf: ByteBuffer): MessageType {
        // The tag is read before the payload, so the buffer must be positioned at the start of a
        // MessageType. For example, 6 reads two strings into Other and 7 reads text content; any
        // tag outside 1 to 10 throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> MessageType.Emote(
                FfiConverterTypeEmoteMessageContent.read(buf),
            )
            2 -> MessageType.Image(
                FfiConverterTypeImageMessageContent.read(buf),
            )
            3 -> MessageType.Audio(
                FfiConverterTypeAudioMessageContent.INSTANCE.read(buf),
            )
            4 -> MessageType.File(
                FfiConverterTypeFileMessageContent.read(buf),
            )
            5 -> MessageType.Location(
                FfiConverterTypeLocationContent.read(buf),
            )
            // Arguments are evaluated in order, so the first string becomes msgtype and the second
            // becomes body, matching write.
            6 -> MessageType.Other(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            7 -> MessageType.Text(
                FfiConverterTypeTextMessageContent.read(buf),
            )
            8 -> MessageType.Notice(
                FfiConverterTypeNoticeMessageContent.read(buf),
            )
            9 -> MessageType.Video(
                FfiConverterTypeVideoMessageContent.read(buf),
            )
            10 -> MessageType.Gallery(
                FfiConverterTypeGalleryMessageContent.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch adds 4 for the Int tag to the size of the payload. For example, Other with
     * strings of sizes a and b needs 4 + a + b.
     */
    override fun allocationSize_I7RO_PI(value: MessageType): Long = when (value) {
        is MessageType.Emote -> (
            4L +
            FfiConverterTypeEmoteMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Image -> (
            4L +
            FfiConverterTypeImageMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Audio -> (
            4L +
            FfiConverterTypeAudioMessageContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.File -> (
            4L +
            FfiConverterTypeFileMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Location -> (
            4L +
            FfiConverterTypeLocationContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Other -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msgtype`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`)
        )
        is MessageType.Text -> (
            4L +
            FfiConverterTypeTextMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Notice -> (
            4L +
            FfiConverterTypeNoticeMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Video -> (
            4L +
            FfiConverterTypeVideoMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is MessageType.Gallery -> (
            4L +
            FfiConverterTypeGalleryMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
    }

    /**
     * The tags written here must match the numbers that read dispatches on; changing only one side
     * misreads the buffer.
     */
    override fun write(value: MessageType, buf: ByteBuffer) {
        when (value) {
            is MessageType.Emote -> {
                // Emote is tag 1. The tag comes before the content so that read can pick the
                // converter first.
                buf.putInt(1)
                FfiConverterTypeEmoteMessageContent.write(value.`content`, buf)
            }
            is MessageType.Image -> {
                buf.putInt(2)
                FfiConverterTypeImageMessageContent.write(value.`content`, buf)
            }
            is MessageType.Audio -> {
                buf.putInt(3)
                FfiConverterTypeAudioMessageContent.INSTANCE.write(value.`content`, buf)
            }
            is MessageType.File -> {
                buf.putInt(4)
                FfiConverterTypeFileMessageContent.write(value.`content`, buf)
            }
            is MessageType.Location -> {
                buf.putInt(5)
                FfiConverterTypeLocationContent.write(value.`content`, buf)
            }
            is MessageType.Other -> {
                // Other writes msgtype and then body, the order read expects.
                buf.putInt(6)
                FfiConverterString.INSTANCE.write(value.`msgtype`, buf)
                FfiConverterString.INSTANCE.write(value.`body`, buf)
            }
            is MessageType.Text -> {
                buf.putInt(7)
                FfiConverterTypeTextMessageContent.write(value.`content`, buf)
            }
            is MessageType.Notice -> {
                buf.putInt(8)
                FfiConverterTypeNoticeMessageContent.write(value.`content`, buf)
            }
            is MessageType.Video -> {
                buf.putInt(9)
                FfiConverterTypeVideoMessageContent.write(value.`content`, buf)
            }
            is MessageType.Gallery -> {
                // Gallery uses the highest tag, 10. A new variant needs its own tag in read, write
                // and allocationSize_I7RO_PI together.
                buf.putInt(10)
                FfiConverterTypeGalleryMessageContent.write(value.`content`, buf)
            }
        }
    }

    /**
     * These four pass this converter to the shared default implementations rather than handling
     * buffers themselves.
     */
    override fun lift(value: RustBuffer.ByValue): MessageType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MessageType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MessageType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MessageType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
