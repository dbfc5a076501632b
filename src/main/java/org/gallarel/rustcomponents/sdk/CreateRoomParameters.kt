/*
 * Describes a room to be created and converts it to and from the packed byte form used at the Rust
 * boundary. The thirteen fields are encoded back to back in declaration order, each by its own
 * converter. Optional fields use the Optional converters, and the invite list uses an optional
 * sequence of strings. read, write and allocationSize all follow that one order, so adding or
 * moving a field means changing all three and the constructor together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Defaults such as isDirect = false and isSpace = false apply only when Kotlin code builds the
 * object; read always supplies all thirteen values.
 */
data class CreateRoomParameters (
    var `name`: kotlin.String?,
    var `topic`: kotlin.String? = null,
    var `isEncrypted`: kotlin.Boolean,
    var `isDirect`: kotlin.Boolean = false,
    var `visibility`: RoomVisibility,
    var `preset`: RoomPreset,
    var `invite`: List<kotlin.String>? = null,
    var `avatar`: kotlin.String? = null,
    var `powerLevelContentOverride`: PowerLevels? = null,
    var `joinRuleOverride`: JoinRule? = null,
    var `historyVisibilityOverride`: RoomHistoryVisibility? = null,
    var `canonicalAlias`: kotlin.String? = null,
    var `isSpace`: kotlin.Boolean = false
) {
    companion object
}

object FfiConverterTypeCreateRoomParameters : FfiConverterRustBuffer<CreateRoomParameters> {
    override fun read(buf: ByteBuffer): CreateRoomParameters {
        // Arguments are positional, so each read must sit at the index of its constructor
        // parameter. For example, the two Boolean reads in a row fill isEncrypted and then
        // isDirect.
        return CreateRoomParameters(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeRoomVisibility.read(buf),
            FfiConverterTypeRoomPreset.INSTANCE.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypePowerLevels.read(buf),
            FfiConverterOptionalTypeJoinRule.read(buf),
            FfiConverterOptionalTypeRoomHistoryVisibility.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size is the exact sum of every field's encoded size, with no header for the structure,
     * so it must cover the same thirteen fields that write emits.
     */
    override fun allocationSize_I7RO_PI(value: CreateRoomParameters): Long = (
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`name`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`topic`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isEncrypted`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isDirect`) +
        FfiConverterTypeRoomVisibility.allocationSize_I7RO_PI(value.`visibility`) +
        FfiConverterTypeRoomPreset.INSTANCE.allocationSize_I7RO_PI(value.`preset`) +
        FfiConverterOptionalSequenceString.allocationSize_I7RO_PI(value.`invite`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatar`) +
        FfiConverterOptionalTypePowerLevels.allocationSize_I7RO_PI(value.`powerLevelContentOverride`) +
        FfiConverterOptionalTypeJoinRule.allocationSize_I7RO_PI(value.`joinRuleOverride`) +
        FfiConverterOptionalTypeRoomHistoryVisibility.allocationSize_I7RO_PI(value.`historyVisibilityOverride`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`canonicalAlias`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`isSpace`)
    )

    /**
     * Order must mirror read; a field written out of place would shift every later field when
     * decoded.
     */
    override fun write(value: CreateRoomParameters, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`name`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`topic`, buf)
        FfiConverterBoolean.write(value.`isEncrypted`, buf)
        FfiConverterBoolean.write(value.`isDirect`, buf)
        FfiConverterTypeRoomVisibility.write(value.`visibility`, buf)
        FfiConverterTypeRoomPreset.INSTANCE.write(value.`preset`, buf)
        // The invite list goes through an optional converter, so null and an empty list remain
        // separate values on the Kotlin side.
        FfiConverterOptionalSequenceString.write(value.`invite`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`avatar`, buf)
        FfiConverterOptionalTypePowerLevels.write(value.`powerLevelContentOverride`, buf)
        FfiConverterOptionalTypeJoinRule.write(value.`joinRuleOverride`, buf)
        FfiConverterOptionalTypeRoomHistoryVisibility.write(value.`historyVisibilityOverride`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`canonicalAlias`, buf)
        FfiConverterBoolean.write(value.`isSpace`, buf)
    }

    /**
     * Buffer entry points delegate to the shared FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): CreateRoomParameters = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: CreateRoomParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): CreateRoomParameters = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: CreateRoomParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
