/*
 * Encodes the FocusEventException error type as a 4-byte tag plus its string fields. Tag 1 is
 * EventNotFound with an event ID, tag 2 is InvalidEventId with an event ID and an error text, and
 * tag 3 is Other with a message. read builds and returns the exception object; it does not throw
 * it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFocusEventError : FfiConverterRustBuffer<FocusEventException> {
    override fun read(buf: ByteBuffer): FocusEventException {
        // An unknown tag throws a RuntimeException, not a FocusEventException, so it is not
        // reported as one of the three error cases.
        return when (buf.getInt()) {
            1 -> FocusEventException.EventNotFound(
                FfiConverterString.INSTANCE.read(buf),
            )
            // InvalidEventId reads two strings in a row, eventId and then err, matching the order
            // in write.
            2 -> FocusEventException.InvalidEventId(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            3 -> FocusEventException.Other(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For example, InvalidEventId takes 4 bytes for the tag plus the encoded sizes of eventId and
     * err.
     */
    override fun allocationSize_I7RO_PI(value: FocusEventException): Long = when (value) {
        is FocusEventException.EventNotFound -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`)
        )
        is FocusEventException.InvalidEventId -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`err`)
        )
        is FocusEventException.Other -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msg`)
        )
    }

    override fun write(value: FocusEventException, buf: ByteBuffer) {
        when (value) {
            is FocusEventException.EventNotFound -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`eventId`, buf)
            }
            is FocusEventException.InvalidEventId -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`eventId`, buf)
                FfiConverterString.INSTANCE.write(value.`err`, buf)
            }
            is FocusEventException.Other -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`msg`, buf)
            }
        }
    }

    /**
     * These methods delegate to FfiConverterRustBuffer's default implementations, passing this
     * object as the converter to use.
     */
    override fun lift(value: RustBuffer.ByValue): FocusEventException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FocusEventException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FocusEventException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FocusEventException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
