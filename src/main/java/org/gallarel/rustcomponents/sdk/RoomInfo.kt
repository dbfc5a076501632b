/*
 * Carries a snapshot of one room's state between Rust and Kotlin. FfiConverterTypeRoomInfo
 * serialises it field by field through a ByteBuffer: allocationSize_I7RO_PI adds up the size of
 * each field's converter, write appends the fields, and read rebuilds a RoomInfo from them. The
 * constructor, read, write and allocationSize_I7RO_PI all walk the same 23 fields in the same
 * order. Adding, removing or reordering a field therefore means changing all four together, and
 * changing whatever produces or consumes the same bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_base.EncryptionState
import uniffi.matrix_sdk_base.FfiConverterTypeEncryptionState

/**
 * Every property is a var and takes part in the data class's equals, hashCode and copy. Nullable
 * properties use optional converters, and the lists use sequence converters.
 */
data class RoomInfo (
    var `id`: kotlin.String,
    var `encryptionState`: EncryptionState,
    var `displayName`: kotlin.String?,
    var `rawName`: kotlin.String?,
    var `topic`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `isDirect`: kotlin.Boolean,
    var `isDm`: kotlin.Boolean,
    var `isSpace`: kotlin.Boolean,
    var `canonicalAlias`: kotlin.String?,
    var `membership`: Membership,
    var `inviter`: RoomMember?,
    var `heroes`: List<RoomHero>,
    var `joinedMembersCount`: kotlin.ULong,
    var `isFavourite`: kotlin.Boolean,
    var `isLowPriority`: kotlin.Boolean,
    var `isMarkedUnread`: kotlin.Boolean,
    var `hasRoomCall`: kotlin.Boolean,
    var `cachedUserDefinedNotificationMode`: RoomNotificationMode?,
    var `numUnreadMessages`: kotlin.ULong,
    var `numUnreadNotifications`: kotlin.ULong,
    var `numUnreadMentions`: kotlin.ULong,
    var `pinnedEventIds`: List<kotlin.String>
) {
    companion object
}

/**
 * Holds no state; all the encoding comes from the per-field converters it calls.
 */
object FfiConverterTypeRoomInfo : FfiConverterRustBuffer<RoomInfo> {
    /**
     * The arguments are positional: each read consumes the next field's bytes, so the call order
     * here must follow the constructor's parameter order. Swapping two reads of the same type,
     * such as isDirect and isDm, would still parse but would put each flag in the other's place.
     */
    override fun read(buf: ByteBuffer): RoomInfo {
        return RoomInfo(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeEncryptionState.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeMembership.read(buf),
            FfiConverterOptionalTypeRoomMember.read(buf),
            FfiConverterSequenceTypeRoomHero.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeRoomNotificationMode.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
        )
    }

    /**
     * Must sum exactly the fields that write emits, in any order, so that a buffer allocated from
     * this size holds every byte write produces.
     */
    override fun allocationSize_I7RO_PI(value: RoomInfo): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`id`) +
        FfiConverterTypeEncryptionState.allocationSize_I7RO_PI(value.`encryptionState`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`rawName`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`topic`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isDirect`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isDm`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isSpace`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`canonicalAlias`) +
        FfiConverterTypeMembership.allocationSize_I7RO_PI(value.`membership`) +
        FfiConverterOptionalTypeRoomMember.allocationSize_I7RO_PI(value.`inviter`) +
        FfiConverterSequenceTypeRoomHero.INSTANCE.allocationSize_I7RO_PI(value.`heroes`) +
        FfiConverterULong.allocationSize_I7RO_PI(value.`joinedMembersCount`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isFavourite`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isLowPriority`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isMarkedUnread`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`hasRoomCall`) +
        FfiConverterOptionalTypeRoomNotificationMode.allocationSize_I7RO_PI(value.`cachedUserDefinedNotificationMode`) +
        FfiConverterULong.allocationSize_I7RO_PI(value.`numUnreadMessages`) +
        FfiConverterULong.allocationSize_I7RO_PI(value.`numUnreadNotifications`) +
        FfiConverterULong.allocationSize_I7RO_PI(value.`numUnreadMentions`) +
        FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.`pinnedEventIds`)
    )

    /**
     * Emits the fields in read's order. buf needs at least allocationSize_I7RO_PI(value) bytes
     * remaining.
     */
    override fun write(value: RoomInfo, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`id`, buf)
        FfiConverterTypeEncryptionState.write(value.`encryptionState`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`rawName`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`topic`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
        FfiConverterBoolean.write(value.`isDirect`, buf)
        FfiConverterBoolean.write(value.`isDm`, buf)
        FfiConverterBoolean.write(value.`isSpace`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`canonicalAlias`, buf)
        FfiConverterTypeMembership.write(value.`membership`, buf)
        FfiConverterOptionalTypeRoomMember.write(value.`inviter`, buf)
        FfiConverterSequenceTypeRoomHero.INSTANCE.write(value.`heroes`, buf)
        FfiConverterULong.write(value.`joinedMembersCount`, buf)
        FfiConverterBoolean.write(value.`isFavourite`, buf)
        FfiConverterBoolean.write(value.`isLowPriority`, buf)
        FfiConverterBoolean.write(value.`isMarkedUnread`, buf)
        FfiConverterBoolean.write(value.`hasRoomCall`, buf)
        FfiConverterOptionalTypeRoomNotificationMode.write(value.`cachedUserDefinedNotificationMode`, buf)
        FfiConverterULong.write(value.`numUnreadMessages`, buf)
        FfiConverterULong.write(value.`numUnreadNotifications`, buf)
        FfiConverterULong.write(value.`numUnreadMentions`, buf)
        FfiConverterSequenceString.INSTANCE.write(value.`pinnedEventIds`, buf)
    }

    /**
     * lift, lower and the RustBuffer variants pass this object to FfiConverterRustBuffer's default
     * implementations, and this object supplies read, write and allocationSize_I7RO_PI.
     */
    override fun lift(value: RustBuffer.ByValue): RoomInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
