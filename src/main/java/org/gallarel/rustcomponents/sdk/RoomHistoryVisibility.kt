/*
 * Models a room's history visibility as four fixed cases plus Custom, which carries a raw string,
 * and converts it to and from a byte buffer. The layout is a 4-byte integer tag: 1 to 4 for the
 * fixed cases, and 5 for Custom followed by its string. read, write and allocationSize must stay
 * in step whenever a case is added.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomHistoryVisibility {
    data class Custom(
        val `value`: String) : RoomHistoryVisibility() {
        
        companion object
    }
    
    object Invited : RoomHistoryVisibility()
    
    object Joined : RoomHistoryVisibility()
    
    object Shared : RoomHistoryVisibility()
    
    object WorldReadable : RoomHistoryVisibility()
    
    companion object
}

object FfiConverterTypeRoomHistoryVisibility : FfiConverterRustBuffer<RoomHistoryVisibility> {
    override fun read(buf: java.nio.ByteBuffer): RoomHistoryVisibility {
        // Any tag outside 1 to 5 throws, because the rest of the buffer cannot be decoded.
        return when (buf.getInt()) {
            1 -> RoomHistoryVisibility.Invited
            2 -> RoomHistoryVisibility.Joined
            3 -> RoomHistoryVisibility.Shared
            4 -> RoomHistoryVisibility.WorldReadable
            5 -> RoomHistoryVisibility.Custom(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, Joined needs only the 4-byte tag, while Custom needs 4 bytes plus whatever the
     * string converter reports for its value.
     */
    override fun allocationSize_I7RO_PI(value: RoomHistoryVisibility): Long = when (value) {
        is RoomHistoryVisibility.Custom -> 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.value)
        else -> 4L
    }

    override fun write(value: RoomHistoryVisibility, buf: java.nio.ByteBuffer) {
        when (value) {
            is RoomHistoryVisibility.Invited -> buf.putInt(1)
            is RoomHistoryVisibility.Joined -> buf.putInt(2)
            is RoomHistoryVisibility.Shared -> buf.putInt(3)
            is RoomHistoryVisibility.WorldReadable -> buf.putInt(4)
            is RoomHistoryVisibility.Custom -> {
                // The tag has to come before the string, because read picks the case from the tag
                // before reading the string.
                buf.putInt(5)
                FfiConverterString.INSTANCE.write(value.value, buf)
            }
        }
    }

    /**
     * This override and the next three hand the work to the interface's shared implementations,
     * passing this converter as the one to use.
     */
    override fun lift(value: RustBuffer.ByValue): RoomHistoryVisibility = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomHistoryVisibility): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomHistoryVisibility = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomHistoryVisibility): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Converter for a nullable RoomHistoryVisibility, built on the converter above.
 */
object FfiConverterOptionalTypeRoomHistoryVisibility : FfiConverterOptional<RoomHistoryVisibility>(FfiConverterTypeRoomHistoryVisibility)
