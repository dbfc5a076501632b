/*
 * Models the errors a client call can raise and converts them to and from a tagged byte layout.
 * Each error is a 4-byte tag, 1 for Generic and 2 for MatrixApi, followed by that variant's
 * fields. ErrorHandler is the entry point when a Rust call reports an error buffer: it hands the
 * buffer to FfiConverterTypeClientError, whose read picks the variant by tag. write and
 * allocationSize follow the same tags and field order as read, so all three must change together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class ClientException : kotlin.Exception() {
    class Generic(
        val `msg`: kotlin.String
    ) : ClientException() {
        /**
         * Example: Generic("timeout") yields the message "msg=timeout".
         */
        override val message
            get() = "msg=${ `msg` }"
    }

    class MatrixApi(
        val `kind`: ErrorKind,
        val `code`: kotlin.String,
        val `msg`: kotlin.String
    ) : ClientException() {
        override val message
            get() = "kind=${ `kind` }, code=${ `code` }, msg=${ `msg` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): ClientException = FfiConverterTypeClientError.lift(error_buf)
    }
}

object FfiConverterTypeClientError : FfiConverterRustBuffer<ClientException> {
    override fun read(buf: ByteBuffer): ClientException {
        // For tag 2 the fields are read as kind, code, msg, matching write; any other tag, such as
        // 0 or 3, throws instead of guessing a variant.
        return when (buf.getInt()) {
            1 -> ClientException.Generic(
                FfiConverterString.INSTANCE.read(buf),
            )
            2 -> ClientException.MatrixApi(
                FfiConverterTypeErrorKind.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Example: a Generic error takes 4 bytes of tag plus whatever the string converter needs for
     * msg; MatrixApi adds the sizes of kind, code and msg to the same 4.
     */
    override fun allocationSize_I7RO_PI(value: ClientException): Long = when (value) {
        is ClientException.Generic -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msg`)
        )
        is ClientException.MatrixApi -> (
            4L +
            FfiConverterTypeErrorKind.INSTANCE.allocationSize_I7RO_PI(value.`kind`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`code`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msg`)
        )
    }

    override fun write(value: ClientException, buf: ByteBuffer) {
        when (value) {
            is ClientException.Generic -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`msg`, buf)
            }
            is ClientException.MatrixApi -> {
                buf.putInt(2)
                FfiConverterTypeErrorKind.INSTANCE.write(value.`kind`, buf)
                FfiConverterString.INSTANCE.write(value.`code`, buf)
                FfiConverterString.INSTANCE.write(value.`msg`, buf)
            }
        }
    }

    /**
     * The buffer-level entry points delegate to the shared FfiConverterRustBuffer defaults rather
     * than handling buffers themselves.
     */
    override fun lift(value: RustBuffer.ByValue): ClientException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ClientException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
