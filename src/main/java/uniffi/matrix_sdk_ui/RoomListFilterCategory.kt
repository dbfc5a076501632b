/*
 * Defines the two room list categories and their converter. The converter sends each category as a
 * single 4-byte big-endian int inside a RustBuffer.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The kind of room that a room list category filter keeps.
 */
enum class RoomListFilterCategory {
    GROUP,
    PEOPLE;

    companion object
}

object FfiConverterTypeRoomListFilterCategory : FfiConverterRustBuffer<RoomListFilterCategory> {
    override fun read(buf: ByteBuffer): RoomListFilterCategory = try {
        // Wire values start at 1: 1 reads as GROUP and 2 as PEOPLE. Values such as 0, 3 or a
        // negative int index out of range and become the RuntimeException below.
        RoomListFilterCategory.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RoomListFilterCategory): Long = 4L

    override fun write(value: RoomListFilterCategory, buf: ByteBuffer) {
        // Mirrors read: PEOPLE has ordinal 1 and is written as 2. Reordering the constants
        // therefore changes the wire values.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomListFilterCategory = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListFilterCategory): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListFilterCategory = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListFilterCategory): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
