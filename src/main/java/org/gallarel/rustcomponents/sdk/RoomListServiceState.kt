/*
 * Maps RoomListServiceState to a 4-byte tag and back: write stores ordinal + 1, and read indexes
 * values() with the tag minus 1. For example, RUNNING has ordinal 3 and is written as 4.
 * Reordering or inserting constants changes every later tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class RoomListServiceState {
    INITIAL,
    SETTING_UP,
    RECOVERING,
    RUNNING,
    ERROR,
    TERMINATED;

    companion object
}

object FfiConverterTypeRoomListServiceState : FfiConverterRustBuffer<RoomListServiceState> {
    /**
     * A tag of 0, a negative tag or a tag above 6 falls outside values() and is rethrown as a
     * RuntimeException.
     */
    override fun read(buf: ByteBuffer): RoomListServiceState = try {
        RoomListServiceState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Every state takes the same 4 bytes, because only the tag is written.
     */
    override fun allocationSize_I7RO_PI(value: RoomListServiceState): Long = 4L

    override fun write(value: RoomListServiceState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomListServiceState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListServiceState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListServiceState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListServiceState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
