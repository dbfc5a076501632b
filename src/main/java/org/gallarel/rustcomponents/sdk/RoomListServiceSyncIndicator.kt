/*
 * Maps RoomListServiceSyncIndicator to a 4-byte tag: SHOW is written as 1 and HIDE as 2, which is
 * ordinal + 1. read reverses this by indexing values() with the tag minus 1, so the order of the
 * constants is part of the encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class RoomListServiceSyncIndicator {
    SHOW,
    HIDE;

    companion object
}

object FfiConverterTypeRoomListServiceSyncIndicator : FfiConverterRustBuffer<RoomListServiceSyncIndicator> {
    /**
     * Any tag other than 1 or 2 misses values() and becomes a RuntimeException that carries the
     * index error.
     */
    override fun read(buf: ByteBuffer): RoomListServiceSyncIndicator = try {
        RoomListServiceSyncIndicator.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * The value is always 4 bytes, since only the tag is written.
     */
    override fun allocationSize_I7RO_PI(value: RoomListServiceSyncIndicator): Long = 4L

    override fun write(value: RoomListServiceSyncIndicator, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomListServiceSyncIndicator = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListServiceSyncIndicator): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListServiceSyncIndicator = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListServiceSyncIndicator): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
