/*
 * Maps the failures of ClientBuilder.build to Kotlin exceptions and converts them to and from byte
 * buffers. Each of the three variants is encoded as a 4-byte index from 1 to 3, followed by its
 * message string. The companion ErrorHandler lets the build call turn an error buffer into one of
 * these exceptions through FfiConverterTypeClientBuildError.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Why ClientBuilder.build failed; a flat error: each variant carries only its message.
 */
sealed class ClientBuildException(message: kotlin.String) : kotlin.Exception(message) {
    class InvalidServerName(message: kotlin.String) : ClientBuildException(message)

    class ServerUnreachable(message: kotlin.String) : ClientBuildException(message)

    class Generic(message: kotlin.String) : ClientBuildException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientBuildException> {
        /**
         * Hands decoding to FfiConverterTypeClientBuildError, so this handler and the converter
         * always agree on the layout.
         */
        override fun lift(error_buf: RustBuffer.ByValue): ClientBuildException = FfiConverterTypeClientBuildError.lift(error_buf)
    }
}

object FfiConverterTypeClientBuildError : FfiConverterRustBuffer<ClientBuildException> {
    override fun read(buf: ByteBuffer): ClientBuildException {
        // Reads the index first, so the message string is read only once the variant is known. An
        // index outside 1 to 3 throws instead of guessing a variant.
        return when (buf.getInt()) {
            1 -> ClientBuildException.InvalidServerName(FfiConverterString.INSTANCE.read(buf))
            2 -> ClientBuildException.ServerUnreachable(FfiConverterString.INSTANCE.read(buf))
            3 -> ClientBuildException.Generic(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Flat errors carry their message after the variant index, as Rust writes them.
    override fun allocationSize_I7RO_PI(value: ClientBuildException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    /**
     * Must use the same indices as read. A null message is written as an empty string, so it comes
     * back as an empty message and not as null.
     */
    override fun write(value: ClientBuildException, buf: ByteBuffer) {
        when (value) {
            is ClientBuildException.InvalidServerName -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
            is ClientBuildException.ServerUnreachable -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
            is ClientBuildException.Generic -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.message ?: "", buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): ClientBuildException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ClientBuildException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientBuildException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientBuildException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
