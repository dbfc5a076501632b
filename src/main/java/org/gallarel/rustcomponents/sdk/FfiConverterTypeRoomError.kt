/*
 * Converts RoomException subclasses to and from an Int-tagged RustBuffer form. Tags 1 to 7 stand
 * for FailedSendingAttachment, InvalidAttachmentMimeType, InvalidAttachmentData,
 * TimelineUnavailable, InvalidRepliedToEventId, InvalidThumbnailData and InvalidMediaInfo, in that
 * order. read and write use this same numbering, so a new variant needs a matching tag in both.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomError : FfiConverterRustBuffer<RoomException> {
    override fun read(buf: ByteBuffer): RoomException {
        // Every known tag is followed by one string, read with FfiConverterString and passed as
        // the exception's single argument. Tag 0, a negative tag or anything above 7 throws
        // RuntimeException.
        return when (buf.getInt()) {
            1 -> RoomException.FailedSendingAttachment(FfiConverterString.INSTANCE.read(buf))
            2 -> RoomException.InvalidAttachmentMimeType(FfiConverterString.INSTANCE.read(buf))
            3 -> RoomException.InvalidAttachmentData(FfiConverterString.INSTANCE.read(buf))
            4 -> RoomException.TimelineUnavailable(FfiConverterString.INSTANCE.read(buf))
            5 -> RoomException.InvalidRepliedToEventId(FfiConverterString.INSTANCE.read(buf))
            6 -> RoomException.InvalidThumbnailData(FfiConverterString.INSTANCE.read(buf))
            7 -> RoomException.InvalidMediaInfo(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize_I7RO_PI(value: RoomException): Long = 4L

    override fun write(value: RoomException, buf: ByteBuffer) {
        // Each subclass gets the tag read maps back to it. Example: TimelineUnavailable is written
        // as 4, and read turns 4 into TimelineUnavailable.
        when (value) {
            is RoomException.FailedSendingAttachment -> {
                buf.putInt(1)
            }
            is RoomException.InvalidAttachmentMimeType -> {
                buf.putInt(2)
            }
            is RoomException.InvalidAttachmentData -> {
                buf.putInt(3)
            }
            is RoomException.TimelineUnavailable -> {
                buf.putInt(4)
            }
            is RoomException.InvalidRepliedToEventId -> {
                buf.putInt(5)
            }
            is RoomException.InvalidThumbnailData -> {
                buf.putInt(6)
            }
            is RoomException.InvalidMediaInfo -> {
                buf.putInt(7)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RoomException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
