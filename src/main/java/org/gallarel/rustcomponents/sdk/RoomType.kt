/*
 * Encodes the room kind as a 4-byte tag, 1 for Room, 2 for Space and 3 for Custom; only Custom is
 * followed by its string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** The type of a room (its m.room.create type): a room, a space, or another type. */
sealed class RoomType {
    object Room : RoomType()

    object Space : RoomType()

    data class Custom(val `value`: kotlin.String) : RoomType()

    companion object
}

object FfiConverterTypeRoomType : FfiConverterRustBuffer<RoomType> {
    /**
     * Any other tag, such as 0 or 4, throws RuntimeException; the string is read only after tag 3,
     * so for the other kinds the buffer position advances by just 4.
     */
    override fun read(buf: ByteBuffer): RoomType = when (buf.getInt()) {
        1 -> RoomType.Room
        2 -> RoomType.Space
        3 -> RoomType.Custom(FfiConverterString.INSTANCE.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Custom with a value s needs 4 bytes for the tag plus whatever FfiConverterString reports for
     * s; Room and Space need only the tag.
     */
    override fun allocationSize_I7RO_PI(value: RoomType): Long = when (value) {
        is RoomType.Custom -> 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`value`)
        else -> 4L
    }

    override fun write(value: RoomType, buf: ByteBuffer) {
        when (value) {
            is RoomType.Room -> buf.putInt(1)
            is RoomType.Space -> buf.putInt(2)
            is RoomType.Custom -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`value`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RoomType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
