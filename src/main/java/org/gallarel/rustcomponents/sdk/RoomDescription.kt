package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class RoomDescription {
    override fun equals(other: Any?): Boolean {
        return other is RoomDescription
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeRoomDescription : FfiConverterRustBuffer<RoomDescription> {
    override fun read(buf: ByteBuffer): RoomDescription = RoomDescription()

    override fun allocationSize_I7RO_PI(value: RoomDescription): Long = 0L

    override fun write(value: RoomDescription, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): RoomDescription = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomDescription): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomDescription = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomDescription): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
