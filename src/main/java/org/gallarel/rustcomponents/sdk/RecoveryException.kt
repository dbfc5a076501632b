/*
 * Defines the errors recovery operations can raise and decodes them from the error buffers Rust
 * returns. ErrorHandler, the companion, lifts such a buffer through FfiConverterTypeRecoveryError
 * into one of three subclasses chosen by a leading 4-byte tag: 1 BackupExistsOnServer with no
 * payload, 2 Client wrapping a ClientException, 3 SecretStorage with a message string. write and
 * allocationSize_I7RO_PI mirror the same layout in the other direction.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RecoveryException : kotlin.Exception() {
    class BackupExistsOnServer : RecoveryException() {
        /**
         * There is no payload, so the message is an empty string.
         */
        override val message
            get() = ""
    }

    class Client(
        val `source`: ClientException
    ) : RecoveryException() {
        override val message
            get() = "source=${ `source` }"
    }

    class SecretStorage(
        val `errorMessage`: kotlin.String
    ) : RecoveryException() {
        override val message
            get() = "errorMessage=${ `errorMessage` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RecoveryException> {
        override fun lift(error_buf: RustBuffer.ByValue): RecoveryException = FfiConverterTypeRecoveryError.lift(error_buf)
    }
}

object FfiConverterTypeRecoveryError : FfiConverterRustBuffer<RecoveryException> {
    override fun read(buf: ByteBuffer): RecoveryException {
        // Tags 1, 2 and 3 here must match the tags write emits; any other value throws.
        return when (buf.getInt()) {
            1 -> RecoveryException.BackupExistsOnServer()
            2 -> RecoveryException.Client(
                FfiConverterTypeClientError.read(buf),
            )
            3 -> RecoveryException.SecretStorage(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * BackupExistsOnServer is just its 4-byte tag; the other two add the size of their payload.
     */
    override fun allocationSize_I7RO_PI(value: RecoveryException): Long = when (value) {
        is RecoveryException.BackupExistsOnServer -> 4L
        is RecoveryException.Client -> (
            4L +
            FfiConverterTypeClientError.allocationSize_I7RO_PI(value.`source`)
        )
        is RecoveryException.SecretStorage -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`errorMessage`)
        )
    }

    override fun write(value: RecoveryException, buf: ByteBuffer) {
        when (value) {
            is RecoveryException.BackupExistsOnServer -> {
                buf.putInt(1)
            }
            is RecoveryException.Client -> {
                // Tag 2, then the nested ClientException encoded by its own converter.
                buf.putInt(2)
                FfiConverterTypeClientError.write(value.`source`, buf)
            }
            is RecoveryException.SecretStorage -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`errorMessage`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RecoveryException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RecoveryException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RecoveryException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RecoveryException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
