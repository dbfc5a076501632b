/*
 * Defines the read receipts filter, with its one constant, and a converter that carries it in a
 * RustBuffer as one 4-byte int.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * Which rooms a room list read receipts filter keeps.
 */
enum class RoomListFilterReadReceipts {
    NOTIFICATIONS;

    companion object
}

object FfiConverterTypeRoomListFilterReadReceipts : FfiConverterRustBuffer<RoomListFilterReadReceipts> {
    override fun read(buf: ByteBuffer): RoomListFilterReadReceipts = try {
        // Only the value 1 maps to NOTIFICATIONS. Any other int falls outside entries and is
        // rethrown as a RuntimeException.
        RoomListFilterReadReceipts.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * The value takes exactly the 4 bytes of the int, so lowerIntoRustBuffer allocates 4 bytes and
     * fills all of them, leaving len equal to capacity.
     */
    override fun allocationSize_I7RO_PI(value: RoomListFilterReadReceipts): Long = 4L

    override fun write(value: RoomListFilterReadReceipts, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomListFilterReadReceipts = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListFilterReadReceipts): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListFilterReadReceipts = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListFilterReadReceipts): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
