/*
 * Defines room visibility as two fixed cases or a Custom case carrying a string, and converts it
 * to and from a byte buffer. The converter writes a 4-byte tag (1 Public, 2 Private, 3 Custom),
 * followed for Custom by the string in FfiConverterString's encoding. read must consume that
 * layout in the same order, and the allocation size must match what write emits.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomVisibility {
    companion object
    object Public : RoomVisibility()

    object Private : RoomVisibility()

    data class Custom(val value: kotlin.String) : RoomVisibility() {
        companion object
    }

}

object FfiConverterTypeRoomVisibility : FfiConverterRustBuffer<RoomVisibility> {
    override fun read(buf: java.nio.ByteBuffer): RoomVisibility {
        // An unknown tag throws, because the bytes that follow could not be interpreted.
        return when (buf.getInt()) {
            1 -> RoomVisibility.Public
            2 -> RoomVisibility.Private
            3 -> RoomVisibility.Custom(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, Public needs 4 bytes, while Custom needs 4 plus the size the string converter
     * reports for its value.
     */
    override fun allocationSize_I7RO_PI(value: RoomVisibility): Long = when (value) {
        is RoomVisibility.Custom -> 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.value)
        else -> 4L
    }

    override fun write(value: RoomVisibility, buf: java.nio.ByteBuffer) {
        when (value) {
            is RoomVisibility.Public -> buf.putInt(1)
            is RoomVisibility.Private -> buf.putInt(2)
            is RoomVisibility.Custom -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.value, buf)
            }
        }
    }

    /**
     * The four buffer-level conversions delegate to the interface's default implementations,
     * passing this object as the converter.
     */
    override fun lift(value: RustBuffer.ByValue): RoomVisibility = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomVisibility): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomVisibility = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomVisibility): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
