package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RoomListLoadingState {
    companion object
}

object FfiConverterTypeRoomListLoadingState : FfiConverterRustBuffer<RoomListLoadingState> {
    override fun read(buf: ByteBuffer): RoomListLoadingState {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: RoomListLoadingState): Long = throw NoWhenBranchMatchedException()

    override fun write(value: RoomListLoadingState, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): RoomListLoadingState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListLoadingState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListLoadingState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListLoadingState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
