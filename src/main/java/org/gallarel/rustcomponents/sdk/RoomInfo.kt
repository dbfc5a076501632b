package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class RoomInfo {
    override fun equals(other: Any?): Boolean {
        return other is RoomInfo
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeRoomInfo : FfiConverterRustBuffer<RoomInfo> {
    override fun read(buf: ByteBuffer): RoomInfo = RoomInfo()

    override fun allocationSize_I7RO_PI(value: RoomInfo): Long = 0L

    override fun write(value: RoomInfo, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): RoomInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
