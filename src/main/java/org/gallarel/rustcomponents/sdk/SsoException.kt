/*
 * Maps SSO failures from Rust to Kotlin exceptions with two cases, Cancelled and Generic, each
 * holding only a message. The ErrorHandler companion turns the error buffer of a failed Rust call
 * into one of them through FfiConverterTypeSsoError. That converter reads and writes a four-byte
 * variant index followed by the message string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Why an SSO login step failed; a flat error: each variant carries only its message.
 */
sealed class SsoException(message: kotlin.String) : kotlin.Exception(message) {
    class Cancelled(message: kotlin.String) : SsoException(message)

    class Generic(message: kotlin.String) : SsoException(message)

    /**
     * Serves as the error converter for SsoHandler.finish, so a failure there surfaces as one of
     * these two exceptions.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SsoException> {
        override fun lift(error_buf: RustBuffer.ByValue): SsoException = FfiConverterTypeSsoError.lift(error_buf)
    }
}

object FfiConverterTypeSsoError : FfiConverterRustBuffer<SsoException> {
    override fun read(buf: ByteBuffer): SsoException {
        // Index 1 is Cancelled and index 2 is Generic, and the message string must follow the
        // index; any other index throws a RuntimeException. Example: an int 2 followed by a string
        // reads as Generic with that message.
        return when (buf.getInt()) {
            1 -> SsoException.Cancelled(FfiConverterString.INSTANCE.read(buf))
            2 -> SsoException.Generic(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Flat errors carry their message after the variant index, as Rust writes them.
    override fun allocationSize_I7RO_PI(value: SsoException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    /**
     * Writes the same layout that read expects; a null message would go out as an empty string.
     */
    override fun write(value: SsoException, buf: ByteBuffer) {
        when (value) {
            is SsoException.Cancelled -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
            is SsoException.Generic -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): SsoException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SsoException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SsoException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SsoException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
