/*
 * Holds a sender's optional display name and avatar URL, and converts them to and from a byte
 * buffer as two optional strings in that order. read, write and allocationSize follow the same
 * order, and there is no tag because this is a struct.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class NotificationSenderInfo (
    var `displayName`: kotlin.String?,
    var `avatarUrl`: kotlin.String?
) {
    companion object
}

/**
 * Both fields use the optional string converter, so a null display name or avatar URL round-trips
 * as null rather than as a string.
 */
object FfiConverterTypeNotificationSenderInfo : FfiConverterRustBuffer<NotificationSenderInfo> {
    override fun read(buf: ByteBuffer): NotificationSenderInfo {
        return NotificationSenderInfo(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: NotificationSenderInfo): Long = (
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`)
    )

    override fun write(value: NotificationSenderInfo, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): NotificationSenderInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationSenderInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSenderInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationSenderInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
