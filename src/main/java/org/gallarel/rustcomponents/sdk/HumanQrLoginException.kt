/*
 * Represents QR login failures as four exception variants, Cancelled, Declined, Expired and
 * Unknown, and each carries only a message. On the wire each is a 4-byte tag from 1 to 4 followed
 * by the message string. The ErrorHandler companion decodes error buffers from Rust through the
 * converter below.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class HumanQrLoginException(message: String) : kotlin.Exception(message) {
    class Cancelled(message: String) : HumanQrLoginException(message)

    class Declined(message: String) : HumanQrLoginException(message)

    class Expired(message: String) : HumanQrLoginException(message)

    class Unknown(message: String) : HumanQrLoginException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<HumanQrLoginException> {
        override fun lift(error_buf: RustBuffer.ByValue): HumanQrLoginException = FfiConverterTypeHumanQrLoginError.lift(error_buf)
    }
}

object FfiConverterTypeHumanQrLoginError : FfiConverterRustBuffer<HumanQrLoginException> {
    override fun read(buf: ByteBuffer): HumanQrLoginException {
        // The tag values must stay in step with write; any other tag raises a RuntimeException.
        return when (buf.getInt()) {
            1 -> HumanQrLoginException.Cancelled(FfiConverterString.INSTANCE.read(buf))
            2 -> HumanQrLoginException.Declined(FfiConverterString.INSTANCE.read(buf))
            3 -> HumanQrLoginException.Expired(FfiConverterString.INSTANCE.read(buf))
            4 -> HumanQrLoginException.Unknown(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Example: a Declined error with message "no" takes 4 bytes for the tag plus whatever the
     * string converter reports for "no".
     */
    override fun allocationSize_I7RO_PI(value: HumanQrLoginException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    override fun write(value: HumanQrLoginException, buf: ByteBuffer) {
        // Only the tag depends on the variant; the message follows in the same way for all four.
        when (value) {
            is HumanQrLoginException.Cancelled -> buf.putInt(1)
            is HumanQrLoginException.Declined -> buf.putInt(2)
            is HumanQrLoginException.Expired -> buf.putInt(3)
            is HumanQrLoginException.Unknown -> buf.putInt(4)
        }
        // A null message is written as an empty string, which read turns back into an empty
        // message.
        FfiConverterString.INSTANCE.write(value.message ?: "", buf)
    }

    override fun lift(value: RustBuffer.ByValue): HumanQrLoginException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: HumanQrLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HumanQrLoginException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HumanQrLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
