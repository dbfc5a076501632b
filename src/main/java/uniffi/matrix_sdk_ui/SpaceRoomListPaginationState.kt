/*
 * Declares a pagination state enum with no constants, together with a converter that would carry a
 * value as one 4-byte int in a RustBuffer.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The pagination state of a space room list.
 */
enum class SpaceRoomListPaginationState {
    ;

    companion object
}

object FfiConverterTypeSpaceRoomListPaginationState : FfiConverterRustBuffer<SpaceRoomListPaginationState> {
    override fun read(buf: ByteBuffer): SpaceRoomListPaginationState = try {
        // entries is empty, so every int read here, 1 included, is out of range and becomes the
        // RuntimeException below.
        SpaceRoomListPaginationState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * An enum without constants has no instances, so neither this method nor write can receive a
     * value.
     */
    override fun allocationSize_I7RO_PI(value: SpaceRoomListPaginationState): Long = 4L

    override fun write(value: SpaceRoomListPaginationState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SpaceRoomListPaginationState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SpaceRoomListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoomListPaginationState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoomListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
