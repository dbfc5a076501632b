/*
 * Models several kinds of room state as a sealed class and serializes them for the Rust boundary.
 * Three variants carry an optional string; the rest carry nothing. Each value is written as a
 * 4-byte tag from 1 to 12. For the three data variants only, the optional-string encoding of the
 * field follows the tag. read, write and allocationSize_I7RO_PI must give each variant the same
 * tag and field position, because the buffer holds no other marker of which variant comes next.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class OtherState {
    /**
     * RoomName, RoomTopic and RoomThirdPartyInvite hold a nullable string. The other variants are
     * singleton objects with no payload, so their equality is identity.
     */
    data class RoomName(
        val `name`: kotlin.String?
    ) : OtherState() {
        companion object
    }

    data class RoomTopic(
        val `topic`: kotlin.String?
    ) : OtherState() {
        companion object
    }

    object RoomAvatar : OtherState()

    object RoomCreate : OtherState()

    object RoomEncryption : OtherState()

    object RoomTombstone : OtherState()

    object RoomJoinRules : OtherState()

    object RoomHistoryVisibility : OtherState()

    object RoomPinnedEvents : OtherState()

    object RoomCanonicalAlias : OtherState()

    object RoomPowerLevels : OtherState()

    data class RoomThirdPartyInvite(
        val `displayName`: kotlin.String?
    ) : OtherState() {
        companion object
    }

    companion object
}

object FfiConverterTypeOtherState : FfiConverterRustBuffer<OtherState> {
    override fun read(buf: ByteBuffer): OtherState {
        // Dispatches on the tag that write puts first. The payload variants read their optional
        // string straight after the tag, and the others consume only the tag. Any tag outside 1 to
        // 12 throws RuntimeException.
        return when (buf.getInt()) {
            1 -> OtherState.RoomName(
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            2 -> OtherState.RoomTopic(
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            3 -> OtherState.RoomAvatar
            4 -> OtherState.RoomCreate
            5 -> OtherState.RoomEncryption
            6 -> OtherState.RoomTombstone
            7 -> OtherState.RoomJoinRules
            8 -> OtherState.RoomHistoryVisibility
            9 -> OtherState.RoomPinnedEvents
            10 -> OtherState.RoomCanonicalAlias
            11 -> OtherState.RoomPowerLevels
            // Tag 12 is the third variant with a payload, so, as with tags 1 and 2, one optional
            // string is read after the tag.
            12 -> OtherState.RoomThirdPartyInvite(
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs 4 bytes for its tag. RoomName, RoomTopic and RoomThirdPartyInvite add
     * whatever the optional-string converter reports for their field, whether it is null or not.
     */
    override fun allocationSize_I7RO_PI(value: OtherState): Long = when (value) {
        is OtherState.RoomName -> (
            4L +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`name`)
        )
        is OtherState.RoomTopic -> (
            4L +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`topic`)
        )
        is OtherState.RoomAvatar -> 4L
        is OtherState.RoomCreate -> 4L
        is OtherState.RoomEncryption -> 4L
        is OtherState.RoomTombstone -> 4L
        is OtherState.RoomJoinRules -> 4L
        is OtherState.RoomHistoryVisibility -> 4L
        is OtherState.RoomPinnedEvents -> 4L
        is OtherState.RoomCanonicalAlias -> 4L
        is OtherState.RoomPowerLevels -> 4L
        is OtherState.RoomThirdPartyInvite -> (
            4L +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`)
        )
    }

    override fun write(value: OtherState, buf: ByteBuffer) {
        // Writes the same tag numbers that read expects. A new variant needs a matching tag here,
        // in read and in allocationSize_I7RO_PI.
        when (value) {
            is OtherState.RoomName -> {
                buf.putInt(1)
                FfiConverterOptionalString.INSTANCE.write(value.`name`, buf)
            }
            is OtherState.RoomTopic -> {
                buf.putInt(2)
                FfiConverterOptionalString.INSTANCE.write(value.`topic`, buf)
            }
            is OtherState.RoomAvatar -> {
                buf.putInt(3)
            }
            is OtherState.RoomCreate -> {
                buf.putInt(4)
            }
            is OtherState.RoomEncryption -> {
                buf.putInt(5)
            }
            is OtherState.RoomTombstone -> {
                buf.putInt(6)
            }
            is OtherState.RoomJoinRules -> {
                buf.putInt(7)
            }
            is OtherState.RoomHistoryVisibility -> {
                buf.putInt(8)
            }
            is OtherState.RoomPinnedEvents -> {
                buf.putInt(9)
            }
            is OtherState.RoomCanonicalAlias -> {
                buf.putInt(10)
            }
            is OtherState.RoomPowerLevels -> {
                buf.putInt(11)
            }
            is OtherState.RoomThirdPartyInvite -> {
                buf.putInt(12)
                FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): OtherState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: OtherState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OtherState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OtherState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
