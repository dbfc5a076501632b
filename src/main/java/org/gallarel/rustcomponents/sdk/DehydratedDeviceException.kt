/*
 * Turns the dehydrated-device error that Rust reports into a Kotlin exception. The companion
 * ErrorHandler lifts the error buffer through FfiConverterTypeDehydratedDeviceError. That
 * converter reads an Int tag followed by the message string, and write emits the same two parts in
 * the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class DehydratedDeviceException(message: String) : kotlin.Exception(message) {
    class Generic(message: String) : DehydratedDeviceException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<DehydratedDeviceException> {
        override fun lift(error_buf: RustBuffer.ByValue): DehydratedDeviceException = FfiConverterTypeDehydratedDeviceError.lift(error_buf)
    }
}

object FfiConverterTypeDehydratedDeviceError : FfiConverterRustBuffer<DehydratedDeviceException> {
    override fun read(buf: ByteBuffer): DehydratedDeviceException {
        // Tag 1 is the only known variant, Generic, whose message is the string that follows. Any
        // other tag throws RuntimeException without reading further.
        return when (buf.getInt()) {
            1 -> DehydratedDeviceException.Generic(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the Int tag plus the string's size. A null message is sized as the
     * empty string, matching what write emits for it.
     */
    override fun allocationSize_I7RO_PI(value: DehydratedDeviceException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message ?: "")

    override fun write(value: DehydratedDeviceException, buf: ByteBuffer) {
        when (value) {
            is DehydratedDeviceException.Generic -> buf.putInt(1)
        }
        FfiConverterString.INSTANCE.write(value.message ?: "", buf)
    }

    override fun lift(value: RustBuffer.ByValue): DehydratedDeviceException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: DehydratedDeviceException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DehydratedDeviceException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DehydratedDeviceException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
