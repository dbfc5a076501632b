/*
 * Models the send state of a local item as three cases and converts it to and from the FFI byte
 * layout. Each value is written as a 4-byte tag from 1 to 3, followed by that case's fields in
 * declaration order. read must consume the fields in that same order, and allocationSize adds the
 * tag to the sizes of the fields. The optional converter at the end wraps this layout behind a
 * presence byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Where the local echo of an own event stands: queued, failed (with the reason), or sent.
 */
sealed class EventSendState {
    object NotSentYet : EventSendState()

    data class SendingFailed(
        val `error`: QueueWedgeError,
        val `isRecoverable`: kotlin.Boolean
    ) : EventSendState() {
        companion object
    }

    data class Sent(
        val `eventId`: kotlin.String
    ) : EventSendState() {
        companion object
    }

    companion object
}

object FfiConverterTypeEventSendState : FfiConverterRustBuffer<EventSendState> {
    override fun read(buf: ByteBuffer): EventSendState {
        // A tag outside 1 to 3 means the buffer is out of step with whoever wrote it, so reading
        // throws rather than guessing a case.
        return when (buf.getInt()) {
            1 -> EventSendState.NotSentYet
            2 -> EventSendState.SendingFailed(
                FfiConverterTypeQueueWedgeError.read(buf),
                FfiConverterBoolean.read(buf),
            )
            3 -> EventSendState.Sent(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: NotSentYet costs only the 4-byte tag, while SendingFailed costs 4 for the tag, plus
     * the error's own size, plus 1 for the boolean.
     */
    override fun allocationSize_I7RO_PI(value: EventSendState): Long = when (value) {
        is EventSendState.NotSentYet -> 4L
        is EventSendState.SendingFailed -> (
            4L +
            FfiConverterTypeQueueWedgeError.allocationSize_I7RO_PI(value.`error`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isRecoverable`)
        )
        is EventSendState.Sent -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`)
        )
    }

    override fun write(value: EventSendState, buf: ByteBuffer) {
        // The tags written here must match the ones read accepts; changing one side alone breaks
        // decoding.
        when (value) {
            is EventSendState.NotSentYet -> {
                buf.putInt(1)
            }
            is EventSendState.SendingFailed -> {
                buf.putInt(2)
                FfiConverterTypeQueueWedgeError.write(value.`error`, buf)
                FfiConverterBoolean.write(value.`isRecoverable`, buf)
            }
            is EventSendState.Sent -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`eventId`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): EventSendState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EventSendState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EventSendState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EventSendState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Puts a byte before the encoded state, 0 for null and 1 for a present value.
 */
object FfiConverterOptionalTypeEventSendState : FfiConverterOptional<EventSendState>(FfiConverterTypeEventSendState)
