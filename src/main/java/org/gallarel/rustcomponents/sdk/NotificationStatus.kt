/*
 * Tells whether a requested notification was found, and holds the item when it was. The converter
 * writes a 4-byte tag, where 1 is Event, 2 is EventNotFound and 3 is EventFilteredOut. Only Event
 * follows its tag with the NotificationItem bytes. NotificationClient.getNotification lifts its
 * native result through this converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class NotificationStatus {
    data class Event(
        val `item`: NotificationItem
    ) : NotificationStatus() {
        companion object
    }

    object EventNotFound : NotificationStatus()

    object EventFilteredOut : NotificationStatus()

    companion object
}

object FfiConverterTypeNotificationStatus : FfiConverterRustBuffer<NotificationStatus> {
    override fun read(buf: ByteBuffer): NotificationStatus {
        // Unknown tags throw a RuntimeException. A tag of 2 or 3 returns the singleton object
        // after reading only 4 bytes.
        return when (buf.getInt()) {
            1 -> NotificationStatus.Event(
                FfiConverterTypeNotificationItem.INSTANCE.read(buf),
            )
            2 -> NotificationStatus.EventNotFound
            3 -> NotificationStatus.EventFilteredOut
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The two fieldless outcomes cost exactly 4 bytes; Event adds the item's own size.
     */
    override fun allocationSize_I7RO_PI(value: NotificationStatus): Long = when (value) {
        is NotificationStatus.Event -> (
            4L +
            FfiConverterTypeNotificationItem.INSTANCE.allocationSize_I7RO_PI(value.`item`)
        )
        is NotificationStatus.EventNotFound -> 4L
        is NotificationStatus.EventFilteredOut -> 4L
    }

    /**
     * The tags must match read: writing 3 for EventNotFound would read back as EventFilteredOut.
     */
    override fun write(value: NotificationStatus, buf: ByteBuffer) {
        when (value) {
            is NotificationStatus.Event -> {
                buf.putInt(1)
                FfiConverterTypeNotificationItem.INSTANCE.write(value.`item`, buf)
            }
            is NotificationStatus.EventNotFound -> {
                buf.putInt(2)
            }
            is NotificationStatus.EventFilteredOut -> {
                buf.putInt(3)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): NotificationStatus = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationStatus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationStatus = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationStatus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
