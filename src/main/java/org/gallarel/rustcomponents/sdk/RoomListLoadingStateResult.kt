/*
 * Pairs a RoomListLoadingState with the TaskHandle for its stream, and converts the pair to and
 * from buffers by writing the state first and the handle after it. read must take the fields in
 * the same order, and the size is the sum of both parts.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Both fields are var, so destroy acts on whatever values they hold when it runs.
 */
data class RoomListLoadingStateResult (
    var `state`: RoomListLoadingState,
    var `stateStream`: TaskHandle
) : Disposable {
    override fun destroy() {
        // Hands both fields to Disposable.destroy in one call.
        Disposable.destroy(this.`state`, this.`stateStream`)
    }

    companion object
}

object FfiConverterTypeRoomListLoadingStateResult : FfiConverterRustBuffer<RoomListLoadingStateResult> {
    override fun read(buf: ByteBuffer): RoomListLoadingStateResult {
        return RoomListLoadingStateResult(
            FfiConverterTypeRoomListLoadingState.read(buf),
            FfiConverterTypeTaskHandle.read(buf),
        )
    }

    /**
     * The result is the state's variable size plus the TaskHandle's size.
     */
    override fun allocationSize_I7RO_PI(value: RoomListLoadingStateResult): Long = (
        FfiConverterTypeRoomListLoadingState.allocationSize_I7RO_PI(value.`state`) +
        FfiConverterTypeTaskHandle.allocationSize_I7RO_PI(value.`stateStream`)
    )

    override fun write(value: RoomListLoadingStateResult, buf: ByteBuffer) {
        FfiConverterTypeRoomListLoadingState.write(value.`state`, buf)
        FfiConverterTypeTaskHandle.write(value.`stateStream`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): RoomListLoadingStateResult = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomListLoadingStateResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListLoadingStateResult = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListLoadingStateResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
