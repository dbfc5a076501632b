package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class RoomMember {
    override fun equals(other: Any?): Boolean {
        return other is RoomMember
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeRoomMember : FfiConverterRustBuffer<RoomMember> {
    override fun read(buf: ByteBuffer): RoomMember = RoomMember()

    override fun allocationSize_I7RO_PI(value: RoomMember): Long = 0L

    override fun write(value: RoomMember, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): RoomMember = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomMember): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomMember = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomMember): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
