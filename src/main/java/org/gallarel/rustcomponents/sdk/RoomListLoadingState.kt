/*
 * Encodes and decodes RoomListLoadingState for buffers exchanged with native code. The layout is a
 * 4-byte tag, 1 for NotLoaded and 2 for Loaded, and Loaded is followed by its optional room count
 * in the form FfiConverterOptionalUInt writes. read, write and allocationSize_I7RO_PI must all
 * agree on this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RoomListLoadingState {
    object NotLoaded : RoomListLoadingState()

    /**
     * maximumNumberOfRooms may be null; the converter below encodes the null as well.
     */
    data class Loaded(
        val `maximumNumberOfRooms`: kotlin.UInt?
    ) : RoomListLoadingState() {
        companion object
    }

    companion object
}

object FfiConverterTypeRoomListLoadingState : FfiConverterRustBuffer<RoomListLoadingState> {
    override fun read(buf: ByteBuffer): RoomListLoadingState {
        // Any tag other than 1 or 2 throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> RoomListLoadingState.NotLoaded
            2 -> RoomListLoadingState.Loaded(
                FfiConverterOptionalUInt.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * NotLoaded needs exactly 4 bytes. Loaded needs those 4 plus whatever FfiConverterOptionalUInt
     * reports for maximumNumberOfRooms, whether it is null or not.
     */
    override fun allocationSize_I7RO_PI(value: RoomListLoadingState): Long = when (value) {
        is RoomListLoadingState.NotLoaded -> 4L
        is RoomListLoadingState.Loaded -> 4L + FfiConverterOptionalUInt.allocationSize_I7RO_PI(value.`maximumNumberOfRooms`)
    }

    override fun write(value: RoomListLoadingState, buf: ByteBuffer) {
        when (value) {
            is RoomListLoadingState.NotLoaded -> {
                buf.putInt(1)
            }
            is RoomListLoadingState.Loaded -> {
                // The tag has to come before the payload, because read picks the variant from it
                // before reading anything else.
                buf.putInt(2)
                FfiConverterOptionalUInt.write(value.`maximumNumberOfRooms`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RoomListLoadingState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListLoadingState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListLoadingState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListLoadingState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
