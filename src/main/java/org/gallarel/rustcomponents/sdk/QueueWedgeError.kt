package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class QueueWedgeError {
    companion object
}

object FfiConverterTypeQueueWedgeError : FfiConverterRustBuffer<QueueWedgeError> {
    override fun read(buf: ByteBuffer): QueueWedgeError {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: QueueWedgeError): Long = throw NoWhenBranchMatchedException()

    override fun write(value: QueueWedgeError, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): QueueWedgeError = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: QueueWedgeError): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QueueWedgeError = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QueueWedgeError): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
