/*
 * Models the one declared reason the send queue stopped sending an event, and converts it to and
 * from the byte layout used across the Rust boundary. The converter writes a 4-byte tag, here only
 * 1 for GenericApiError, followed by the message string, and read reverses that and rejects any
 * other tag. lift, lower and the RustBuffer methods delegate to the shared FfiConverterRustBuffer
 * defaults.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Why the send queue stopped sending an event. Only the variant the app can meet is declared: the
 * homeserver answered with an error or could not be reached.
 */
sealed class QueueWedgeError {
    data class GenericApiError(
        val `msg`: kotlin.String
    ) : QueueWedgeError() {
        companion object
    }

    companion object
}

object FfiConverterTypeQueueWedgeError : FfiConverterRustBuffer<QueueWedgeError> {
    override fun read(buf: ByteBuffer): QueueWedgeError {
        // The tag is read first and picks the variant; any tag other than 1, including 0, throws,
        // leaving the buffer just past the tag.
        return when (buf.getInt()) {
            1 -> QueueWedgeError.GenericApiError(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Size is the 4-byte tag plus the string converter's own size for msg, and it must agree with
     * the bytes write emits.
     */
    override fun allocationSize_I7RO_PI(value: QueueWedgeError): Long = when (value) {
        is QueueWedgeError.GenericApiError -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msg`)
        )
    }

    override fun write(value: QueueWedgeError, buf: ByteBuffer) {
        when (value) {
            is QueueWedgeError.GenericApiError -> {
                // Tag 1 must come before the message, because read branches on the tag and expects
                // the string right after it.
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`msg`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): QueueWedgeError = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: QueueWedgeError): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QueueWedgeError = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QueueWedgeError): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
