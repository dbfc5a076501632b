package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class NotificationSettingsException(message: String) : kotlin.Exception(message) {
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<NotificationSettingsException> {
        override fun lift(error_buf: RustBuffer.ByValue): NotificationSettingsException = FfiConverterTypeNotificationSettingsError.lift(error_buf)
    }
}

object FfiConverterTypeNotificationSettingsError : FfiConverterRustBuffer<NotificationSettingsException> {
    override fun read(buf: ByteBuffer): NotificationSettingsException {
        buf.getInt()
        throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: NotificationSettingsException): Long = 4L

    override fun write(value: NotificationSettingsException, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): NotificationSettingsException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationSettingsException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSettingsException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationSettingsException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
