/*
 * Encodes FfiTimelineEventType as a 4-byte tag followed by the wrapped value. It wraps either a
 * message-like event type (tag 1) or a state event type (tag 2). The wrapped values are encoded by
 * converters imported from uniffi.ruma_events, so this object only chooses the tag and which of
 * those converters to call.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType

object FfiConverterTypeFfiTimelineEventType : FfiConverterRustBuffer<FfiTimelineEventType> {
    override fun read(buf: ByteBuffer): FfiTimelineEventType {
        // The tag decides which ruma_events converter reads the rest of the data; any tag other
        // than 1 or 2 throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> FfiTimelineEventType.MessageLike(
                FfiConverterTypeMessageLikeEventType.INSTANCE.read(buf),
            )
            2 -> FfiTimelineEventType.State(
                FfiConverterTypeStateEventType.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch is 4 bytes for the tag plus the size the inner converter reports for value.
     */
    override fun allocationSize_I7RO_PI(value: FfiTimelineEventType): Long = when (value) {
        is FfiTimelineEventType.MessageLike -> (
            4L +
            FfiConverterTypeMessageLikeEventType.INSTANCE.allocationSize_I7RO_PI(value.`value`)
        )
        is FfiTimelineEventType.State -> (
            4L +
            FfiConverterTypeStateEventType.INSTANCE.allocationSize_I7RO_PI(value.`value`)
        )
    }

    /**
     * Both variants call their payload value, so the tag written here is the only thing that tells
     * read which type to decode.
     */
    override fun write(value: FfiTimelineEventType, buf: ByteBuffer) {
        when (value) {
            is FfiTimelineEventType.MessageLike -> {
                buf.putInt(1)
                FfiConverterTypeMessageLikeEventType.INSTANCE.write(value.`value`, buf)
            }
            is FfiTimelineEventType.State -> {
                buf.putInt(2)
                FfiConverterTypeStateEventType.INSTANCE.write(value.`value`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): FfiTimelineEventType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FfiTimelineEventType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FfiTimelineEventType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FfiTimelineEventType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
