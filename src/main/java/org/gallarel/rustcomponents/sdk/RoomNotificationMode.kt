/*
 * Defines three notification modes and writes each as a 4-byte int numbered from 1 by declaration
 * order: ALL_MESSAGES is 1, MENTIONS_AND_KEYWORDS_ONLY is 2 and MUTE is 3, so reordering the
 * constants changes the encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class RoomNotificationMode {
    ALL_MESSAGES,
    MENTIONS_AND_KEYWORDS_ONLY,
    MUTE;

    companion object
}

object FfiConverterTypeRoomNotificationMode : FfiConverterRustBuffer<RoomNotificationMode> {
    override fun read(buf: ByteBuffer): RoomNotificationMode = try {
        // Subtracting 1 maps wire values to ordinals; a wire value of 0 gives index -1 and 4 gives
        // index 3, both out of bounds and rethrown as RuntimeException.
        RoomNotificationMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RoomNotificationMode): Long = 4L

    override fun write(value: RoomNotificationMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomNotificationMode = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomNotificationMode): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomNotificationMode = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomNotificationMode): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeRoomNotificationMode : FfiConverterOptional<RoomNotificationMode>(FfiConverterTypeRoomNotificationMode)
