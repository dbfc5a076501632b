/*
 * Represents a record with no fields, so its converter reads and writes nothing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class RoomNotificationSettings {
    /**
     * With no fields, every instance equals every other, and hashCode comes from the class so that
     * equal objects share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoomNotificationSettings
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeRoomNotificationSettings : FfiConverterRustBuffer<RoomNotificationSettings> {
    /**
     * read consumes no bytes and write emits none, matching an allocationSize_I7RO_PI of 0, so the
     * buffer position is left unchanged.
     */
    override fun read(buf: ByteBuffer): RoomNotificationSettings = RoomNotificationSettings()

    override fun allocationSize_I7RO_PI(value: RoomNotificationSettings): Long = 0L

    override fun write(value: RoomNotificationSettings, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): RoomNotificationSettings = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomNotificationSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomNotificationSettings = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomNotificationSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
