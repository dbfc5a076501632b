/*
 * Represents failures of granting a login by QR code as a Kotlin exception with one variant,
 * Unknown. It converts to and from RustBuffer bytes as a 4-byte tag of 1 followed by the message
 * string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class HumanQrGrantLoginException(message: String) : kotlin.Exception(message) {
    class Unknown(message: String) : HumanQrGrantLoginException(message)

    /**
     * Lets call-status checks turn an error buffer from Rust into this exception by decoding it
     * with the converter below.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<HumanQrGrantLoginException> {
        override fun lift(error_buf: RustBuffer.ByValue): HumanQrGrantLoginException = FfiConverterTypeHumanQrGrantLoginError.lift(error_buf)
    }
}

object FfiConverterTypeHumanQrGrantLoginError : FfiConverterRustBuffer<HumanQrGrantLoginException> {
    override fun read(buf: ByteBuffer): HumanQrGrantLoginException {
        return when (buf.getInt()) {
            // The decoded string becomes the exception message.
            1 -> HumanQrGrantLoginException.Unknown(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * A null message is sized as an empty string, which matches what write emits.
     */
    override fun allocationSize_I7RO_PI(value: HumanQrGrantLoginException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    override fun write(value: HumanQrGrantLoginException, buf: ByteBuffer) {
        when (value) {
            is HumanQrGrantLoginException.Unknown -> buf.putInt(1)
        }
        // The message is written after the tag for every variant.
        FfiConverterString.INSTANCE.write(value.message ?: "", buf)
    }

    override fun lift(value: RustBuffer.ByValue): HumanQrGrantLoginException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: HumanQrGrantLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HumanQrGrantLoginException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HumanQrGrantLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
