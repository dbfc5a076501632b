package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RecoveryException(message: String) : kotlin.Exception(message) {
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RecoveryException> {
        override fun lift(error_buf: RustBuffer.ByValue): RecoveryException = FfiConverterTypeRecoveryError.lift(error_buf)
    }
}

object FfiConverterTypeRecoveryError : FfiConverterRustBuffer<RecoveryException> {
    override fun read(buf: ByteBuffer): RecoveryException {
        buf.getInt()
        throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: RecoveryException): Long = 4L

    override fun write(value: RecoveryException, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): RecoveryException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RecoveryException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RecoveryException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RecoveryException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
