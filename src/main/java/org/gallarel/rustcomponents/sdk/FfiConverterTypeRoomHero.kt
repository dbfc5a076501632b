/*
 * Converts RoomHero records to and from RustBuffer bytes as five untagged fields in a fixed order:
 * userId string, optional displayName, optional avatarUrl, optional status and optional call.
 * read, write and allocationSize_I7RO_PI list the fields in that same order. The lift and lower
 * methods pass this object to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomHero : FfiConverterRustBuffer<RoomHero> {
    override fun read(buf: ByteBuffer): RoomHero {
        // Only userId uses a non-optional converter. The two optional strings sit next to each
        // other, so their order here must track write exactly, or displayName and avatarUrl would
        // trade places silently.
        return RoomHero(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeUserStatus.read(buf),
            FfiConverterOptionalTypeUserCall.INSTANCE.read(buf),
        )
    }

    /**
     * The size is the sum of the five field sizes, with no tag, since RoomHero has a single shape.
     */
    override fun allocationSize_I7RO_PI(value: RoomHero): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
            FfiConverterOptionalTypeUserStatus.allocationSize_I7RO_PI(value.`status`) +
            FfiConverterOptionalTypeUserCall.INSTANCE.allocationSize_I7RO_PI(value.`call`)
    )

    override fun write(value: RoomHero, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterOptionalTypeUserStatus.write(value.`status`, buf)
        FfiConverterOptionalTypeUserCall.INSTANCE.write(value.`call`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): RoomHero = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomHero): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomHero = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomHero): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
