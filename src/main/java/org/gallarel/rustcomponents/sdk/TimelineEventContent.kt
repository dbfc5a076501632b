/*
 * Describes what a timeline event holds, either a message-like payload or a bare state marker, and
 * converts it to and from its tagged byte form.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class TimelineEventContent {
    data class MessageLike(
        val `content`: MessageLikeEventContent
    ) : TimelineEventContent() {
        companion object
    }

    /**
     * State carries no data, so one shared object serves every state event.
     */
    object State : TimelineEventContent()

    companion object
}

object FfiConverterTypeTimelineEventContent : FfiConverterRustBuffer<TimelineEventContent> {
    override fun read(buf: ByteBuffer): TimelineEventContent {
        // Tag 1 is followed by a MessageLikeEventContent payload and tag 2 by nothing; any other
        // tag throws RuntimeException.
        return when (buf.getInt()) {
            1 -> TimelineEventContent.MessageLike(
                FfiConverterTypeMessageLikeEventContent.INSTANCE.read(buf),
            )
            2 -> TimelineEventContent.State
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * State costs only the 4-byte tag; MessageLike adds whatever its content converter reports.
     */
    override fun allocationSize_I7RO_PI(value: TimelineEventContent): Long = when (value) {
        is TimelineEventContent.MessageLike -> (
            4L +
            FfiConverterTypeMessageLikeEventContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is TimelineEventContent.State -> 4L
    }

    /**
     * The tags here must match read: 1 for MessageLike, 2 for State.
     */
    override fun write(value: TimelineEventContent, buf: ByteBuffer) {
        when (value) {
            is TimelineEventContent.MessageLike -> {
                buf.putInt(1)
                FfiConverterTypeMessageLikeEventContent.INSTANCE.write(value.`content`, buf)
            }
            is TimelineEventContent.State -> {
                buf.putInt(2)
            }
        }
    }

    /**
     * The RustBuffer entry points hand this converter to the FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): TimelineEventContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineEventContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineEventContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineEventContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
