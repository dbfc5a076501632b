/*
 * Defines OAuth login errors as a flat sealed exception, where Cancelled and Generic each carry
 * only a message. The ErrorHandler companion lifts a native error buffer into one of them. The
 * converter writes a 4-byte tag, 1 for Cancelled and 2 for Generic, followed by the message
 * string. Unknown tags throw when read.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Why an OAuth login step failed; a flat error: each variant carries only its message.
 */
sealed class OAuthException(message: kotlin.String) : kotlin.Exception(message) {
    class Cancelled(message: kotlin.String) : OAuthException(message)

    class Generic(message: kotlin.String) : OAuthException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<OAuthException> {
        override fun lift(error_buf: RustBuffer.ByValue): OAuthException = FfiConverterTypeOAuthError.lift(error_buf)
    }
}

object FfiConverterTypeOAuthError : FfiConverterRustBuffer<OAuthException> {
    /**
     * Every variant, once its tag is read, reads a message string and passes it to the exception
     * constructor.
     */
    override fun read(buf: ByteBuffer): OAuthException {
        return when (buf.getInt()) {
            1 -> OAuthException.Cancelled(FfiConverterString.INSTANCE.read(buf))
            2 -> OAuthException.Generic(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Flat errors carry their message after the variant index, as Rust writes them.
    override fun allocationSize_I7RO_PI(value: OAuthException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    /**
     * The fallback used for a null message here is the same one allocationSize uses, which keeps
     * the written length equal to the computed size.
     */
    override fun write(value: OAuthException, buf: ByteBuffer) {
        when (value) {
            is OAuthException.Cancelled -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
            is OAuthException.Generic -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): OAuthException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: OAuthException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OAuthException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OAuthException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
