/*
 * Holds one room member as a mutable record and converts it to and from a byte buffer for the
 * native layer. The converter reads and writes the four fields in one fixed order: userId,
 * displayName, avatarUrl, then membership. Each field is delegated to its own converter, and
 * allocationSize_I7RO_PI adds up the same four sizes, so read, write and the size must change
 * together if a field is added or moved.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class RoomMember (
    var `userId`: kotlin.String,
    var `displayName`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `membership`: MembershipState
) {
    companion object
}

object FfiConverterTypeRoomMember : FfiConverterRustBuffer<RoomMember> {
    override fun read(buf: ByteBuffer): RoomMember {
        // Arguments are read by position, so their order here is the wire order; swapping the two
        // optional strings would silently exchange display name and avatar URL.
        return RoomMember(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeMembershipState.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: RoomMember): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
        FfiConverterTypeMembershipState.INSTANCE.allocationSize_I7RO_PI(value.`membership`)
    )

    override fun write(value: RoomMember, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterTypeMembershipState.INSTANCE.write(value.`membership`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): RoomMember = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomMember): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomMember = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomMember): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
