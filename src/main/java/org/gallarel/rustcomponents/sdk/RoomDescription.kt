/*
 * Holds one room from the public room directory and converts it to and from the byte buffers
 * exchanged with Rust. FfiConverterTypeRoomDescription handles the fields in a fixed order, roomId
 * first and joinedMembers last, passing each to its own type's converter. allocationSize sums
 * those same converters, so a buffer can be sized before write fills it. The join rule travels as
 * a 1-based Int tag, and an optional converter wraps it for the nullable field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** A room of the public room directory, as a directory search gives it. */
data class RoomDescription(
    var `roomId`: kotlin.String,
    var `name`: kotlin.String?,
    var `topic`: kotlin.String?,
    var `alias`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `joinRule`: PublicRoomJoinRule?,
    var `isWorldReadable`: kotlin.Boolean,
    var `joinedMembers`: kotlin.ULong,
) {
    companion object
}

object FfiConverterTypeRoomDescription : FfiConverterRustBuffer<RoomDescription> {
    /**
     * Fields are read in exactly the order write emits them. Reordering either side, or diverging
     * from Rust's layout, shifts every later field.
     */
    override fun read(buf: ByteBuffer): RoomDescription = RoomDescription(
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterOptionalTypePublicRoomJoinRule.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterULong.read(buf),
    )

    /**
     * Must cover the same fields as write. If write emits more bytes than this total, the buffer
     * sized from it is too small.
     */
    override fun allocationSize_I7RO_PI(value: RoomDescription): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`roomId`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`name`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`topic`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`alias`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
            FfiConverterOptionalTypePublicRoomJoinRule.allocationSize_I7RO_PI(value.`joinRule`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isWorldReadable`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`joinedMembers`)
    )

    /**
     * Same order as read, from roomId through joinedMembers.
     */
    override fun write(value: RoomDescription, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`roomId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`name`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`topic`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`alias`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterOptionalTypePublicRoomJoinRule.write(value.`joinRule`, buf)
        FfiConverterBoolean.write(value.`isWorldReadable`, buf)
        FfiConverterULong.write(value.`joinedMembers`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): RoomDescription = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomDescription): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomDescription = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomDescription): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/** PublicRoomJoinRule by its 1-based tag. */
object FfiConverterTypePublicRoomJoinRule : FfiConverterRustBuffer<PublicRoomJoinRule> {
    /**
     * Tag 1 maps to entries[0]. Tag 0 gives index -1, and a tag above the entry count is out of
     * range too; both throw IndexOutOfBoundsException, which is rethrown as a RuntimeException.
     */
    override fun read(buf: ByteBuffer): PublicRoomJoinRule = try {
        PublicRoomJoinRule.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Fixed at 4 bytes for the Int tag.
     */
    override fun allocationSize_I7RO_PI(value: PublicRoomJoinRule): Long = 4L

    override fun write(value: PublicRoomJoinRule, buf: ByteBuffer) {
        // Inverse of read: ordinal 0 is written as 1, ordinal 1 as 2.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): PublicRoomJoinRule = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PublicRoomJoinRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PublicRoomJoinRule = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PublicRoomJoinRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Wraps the tag converter so that a null joinRule can be encoded; the null encoding itself comes
 * from FfiConverterOptional.
 */
object FfiConverterOptionalTypePublicRoomJoinRule : FfiConverterOptional<PublicRoomJoinRule>(FfiConverterTypePublicRoomJoinRule)
