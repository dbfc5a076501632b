/*
 * Defines the error that notification settings calls raise, which has a single Generic variant
 * holding a message. The ErrorHandler companion turns a native error buffer into this exception
 * through FfiConverterTypeNotificationSettingsError. That converter uses a 4-byte tag, where 1 is
 * Generic, followed by the message string. read, write and allocationSize must stay in step for
 * each variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class NotificationSettingsException : kotlin.Exception() {
    class Generic(
        val `msg`: kotlin.String
    ) : NotificationSettingsException() {
        /**
         * The message is built on each access as "msg=" followed by the text, for example
         * "msg=timeout".
         */
        override val message
            get() = "msg=${ `msg` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<NotificationSettingsException> {
        override fun lift(error_buf: RustBuffer.ByValue): NotificationSettingsException = FfiConverterTypeNotificationSettingsError.lift(error_buf)
    }
}

object FfiConverterTypeNotificationSettingsError : FfiConverterRustBuffer<NotificationSettingsException> {
    override fun read(buf: ByteBuffer): NotificationSettingsException {
        // Only tag 1 is accepted; any other tag throws before the message is read.
        return when (buf.getInt()) {
            1 -> NotificationSettingsException.Generic(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For example, Generic("x") costs 4 bytes of tag plus whatever the string converter reports
     * for "x".
     */
    override fun allocationSize_I7RO_PI(value: NotificationSettingsException): Long = when (value) {
        is NotificationSettingsException.Generic -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`msg`)
        )
    }

    override fun write(value: NotificationSettingsException, buf: ByteBuffer) {
        when (value) {
            is NotificationSettingsException.Generic -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`msg`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): NotificationSettingsException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationSettingsException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSettingsException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationSettingsException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
