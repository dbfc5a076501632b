package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class RoomType {
    ;

    companion object
}

object FfiConverterTypeRoomType : FfiConverterRustBuffer<RoomType> {
    override fun read(buf: ByteBuffer): RoomType = try {
        RoomType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RoomType): Long = 4L

    override fun write(value: RoomType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RoomType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
