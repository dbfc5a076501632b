/*
 * Converts SpaceRoom records, which carry seventeen fields, to and from the Rust byte layout. Each
 * field's encoding is concatenated in a fixed order, with no tag or count for the record itself.
 * Nullable fields go through the Optional converters and lists through the Sequence converters, so
 * the record's size is the sum of the per-field sizes. FfiConverterSequenceTypeSpaceRoom builds on
 * this converter and is the one SpaceListUpdate uses for Append and Reset.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSpaceRoom : FfiConverterRustBuffer<SpaceRoom> {
    override fun read(buf: ByteBuffer): SpaceRoom {
        // Arguments are positional and must follow both SpaceRoom's constructor order and write's
        // order. Several fields share a converter: roomId and displayName are plain strings,
        // rawName, topic and avatarUrl are optional strings, and numJoinedMembers and
        // childrenCount are ULong. A misordering among them compiles and silently moves data
        // between fields.
        return SpaceRoom(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeRoomType.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeJoinRule.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeMembership.read(buf),
            FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * Each term mirrors one write call below; dropping or adding one makes the precomputed size
     * disagree with the bytes actually written.
     */
    override fun allocationSize_I7RO_PI(value: SpaceRoom): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`roomId`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`canonicalAlias`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`rawName`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`topic`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
            FfiConverterTypeRoomType.allocationSize_I7RO_PI(value.`roomType`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`numJoinedMembers`) +
            FfiConverterOptionalTypeJoinRule.allocationSize_I7RO_PI(value.`joinRule`) +
            FfiConverterOptionalBoolean.allocationSize_I7RO_PI(value.`worldReadable`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`guestCanJoin`) +
            FfiConverterOptionalBoolean.allocationSize_I7RO_PI(value.`isDirect`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`childrenCount`) +
            FfiConverterOptionalTypeMembership.allocationSize_I7RO_PI(value.`state`) +
            FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.allocationSize_I7RO_PI(value.`heroes`) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.`via`) +
            FfiConverterOptionalBoolean.allocationSize_I7RO_PI(value.`isDm`)
    )

    override fun write(value: SpaceRoom, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`roomId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`canonicalAlias`, buf)
        FfiConverterString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`rawName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`topic`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterTypeRoomType.write(value.`roomType`, buf)
        FfiConverterULong.write(value.`numJoinedMembers`, buf)
        FfiConverterOptionalTypeJoinRule.write(value.`joinRule`, buf)
        FfiConverterOptionalBoolean.write(value.`worldReadable`, buf)
        // guestCanJoin is the only plain Boolean, while worldReadable, isDirect and isDm go
        // through the optional converter. Changing a field's nullability therefore means changing
        // its converter in read, size and write together.
        FfiConverterBoolean.write(value.`guestCanJoin`, buf)
        FfiConverterOptionalBoolean.write(value.`isDirect`, buf)
        FfiConverterULong.write(value.`childrenCount`, buf)
        FfiConverterOptionalTypeMembership.write(value.`state`, buf)
        FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.write(value.`heroes`, buf)
        FfiConverterSequenceString.INSTANCE.write(value.`via`, buf)
        FfiConverterOptionalBoolean.write(value.`isDm`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): SpaceRoom = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SpaceRoom): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoom = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoom): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Encodes List<SpaceRoom> through the generic sequence converter, using FfiConverterTypeSpaceRoom
 * for every element.
 */
object FfiConverterSequenceTypeSpaceRoom : FfiConverterSequence<SpaceRoom>(FfiConverterTypeSpaceRoom)
