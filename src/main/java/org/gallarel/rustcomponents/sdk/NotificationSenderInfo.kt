package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class NotificationSenderInfo {
    override fun equals(other: Any?): Boolean {
        return other is NotificationSenderInfo
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeNotificationSenderInfo : FfiConverterRustBuffer<NotificationSenderInfo> {
    override fun read(buf: ByteBuffer): NotificationSenderInfo = NotificationSenderInfo()

    override fun allocationSize_I7RO_PI(value: NotificationSenderInfo): Long = 0L

    override fun write(value: NotificationSenderInfo, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): NotificationSenderInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationSenderInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSenderInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationSenderInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
