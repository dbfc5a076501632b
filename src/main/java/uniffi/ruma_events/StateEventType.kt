/*
 * Represents the type of a state event as a sealed class of fixed singleton variants plus one
 * `Custom` variant that wraps a `PrivateString`. Equality, hashing and display are not computed in
 * Kotlin. Each one lowers the value through `FfiConverterTypeStateEventType`, calls a native
 * `UniffiLib` function with a fresh `UniffiRustCallStatus`, checks that status with
 * `uniffiCheckCallStatus`, and only then lifts the raw result with the matching converter.
 * `destroy` releases only the `Custom` payload, because the object variants hold nothing that
 * needs releasing.
 */
package uniffi.ruma_events

/**
 * The type of a state event.
 */
public sealed class StateEventType: Disposable {
    /**
     * The `when` names every subclass, so any new variant must be added here, with its payload
     * released if it has one.
     */
    override fun destroy() {
        when(this) {
            is StateEventType.PolicyRuleRoom,
            is StateEventType.PolicyRuleServer,
            is StateEventType.PolicyRuleUser,
            is StateEventType.RoomAvatar,
            is StateEventType.RoomCanonicalAlias,
            is StateEventType.RoomCreate,
            is StateEventType.RoomEncryption,
            is StateEventType.RoomGuestAccess,
            is StateEventType.RoomHistoryVisibility,
            is StateEventType.RoomImagePack,
            is StateEventType.RoomJoinRules,
            is StateEventType.RoomLanguage,
            is StateEventType.RoomMember,
            is StateEventType.RoomName,
            is StateEventType.RoomPinnedEvents,
            is StateEventType.RoomPolicy,
            is StateEventType.RoomPowerLevels,
            is StateEventType.RoomRetention,
            is StateEventType.RoomServerAcl,
            is StateEventType.RoomThirdPartyInvite,
            is StateEventType.RoomTombstone,
            is StateEventType.RoomTopic,
            is StateEventType.SpaceChild,
            is StateEventType.SpaceParent,
            is StateEventType.BeaconInfo,
            is StateEventType.CallMember,
            is StateEventType.MemberHints -> {
                // Nothing to destroy
            }
            is StateEventType.Custom -> {
                // `Custom` is the only variant carrying a value, so this is the only branch that
                // releases anything.
                Disposable.COMPANION.destroy(this.v1)
            }
        }
    }
    
    /**
     * The object variants inherit `equals`, `hashCode` and `toString` from the parent, so even
     * these singletons are compared and printed by native code rather than by identity.
     */
    public object PolicyRuleRoom: StateEventType()
    
    public object PolicyRuleServer: StateEventType()
    
    public object PolicyRuleUser: StateEventType()
    
    public object RoomAvatar: StateEventType()
    
    public object RoomCanonicalAlias: StateEventType()
    
    public object RoomCreate: StateEventType()
    
    public object RoomEncryption: StateEventType()
    
    public object RoomGuestAccess: StateEventType()
    
    public object RoomHistoryVisibility: StateEventType()
    
    public object RoomImagePack: StateEventType()
    
    public object RoomJoinRules: StateEventType()
    
    public object RoomLanguage: StateEventType()
    
    public object RoomMember: StateEventType()
    
    public object RoomName: StateEventType()
    
    public object RoomPinnedEvents: StateEventType()
    
    public object RoomPolicy: StateEventType()
    
    public object RoomPowerLevels: StateEventType()
    
    public object RoomRetention: StateEventType()
    
    public object RoomServerAcl: StateEventType()
    
    public object RoomThirdPartyInvite: StateEventType()
    
    public object RoomTombstone: StateEventType()
    
    public object RoomTopic: StateEventType()
    
    public object SpaceChild: StateEventType()
    
    public object SpaceParent: StateEventType()
    
    public object BeaconInfo: StateEventType()
    
    public object CallMember: StateEventType()
    
    public object MemberHints: StateEventType()
    
    /**
     * A data class would derive `equals`, `hashCode` and `toString` from `v1`; the overrides below
     * replace them so that `Custom` behaves exactly like the parent's native-backed versions.
     */
    public data class Custom(
        public val `v1`: PrivateString
        ): StateEventType() {

        // The Rust implementations replace the ones a data class would generate
        override fun equals(other: Any?): Boolean {
            // Only non-`StateEventType` values short-circuit. A `Custom` compared with, say,
            // `RoomName` still goes to the native comparison.
            if (other !is StateEventType) {
                return false
            }
            val `fcb` = FfiConverterBoolean.INSTANCE
            val `handler` = UniffiNullRustCallStatusErrorHandler
            val `status` = UniffiRustCallStatus()
            val `lib` = UniffiLib
            val `type` = FfiConverterTypeStateEventType.INSTANCE
            // Both sides are lowered into their native form, and the native call records any
            // failure in `status` instead of throwing.
            val `uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq` = `lib`.`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq`(`type`.lower(this), `type`.lower(other), `status`)
            // This must run before `lift`, so a failed call surfaces through the handler rather
            // than yielding a meaningless boolean.
            uniffiCheckCallStatus(`handler`, `status`)
            return `fcb`.lift(`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq`)
        }
        override fun hashCode(): Int {
            val `fcul` = FfiConverterULong.INSTANCE
            val `handler` = UniffiNullRustCallStatusErrorHandler
            val `status` = UniffiRustCallStatus()
            // The native hash comes back as an unsigned 64-bit value.
            val `uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash` = UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(FfiConverterTypeStateEventType.INSTANCE.lower(this),`status`)
            uniffiCheckCallStatus(`handler`, `status`)
            // `toInt` keeps only the low 32 bits, so a hash of `0x1_0000_0005` becomes `5`.
            return `fcul`.lift(`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash`).toInt()
        }
        override fun toString(): String {
            val `string` = FfiConverterString.INSTANCE
            val `handler` = UniffiNullRustCallStatusErrorHandler
            val `status` = UniffiRustCallStatus()
            // The displayed text comes entirely from the native side, not from the `v1` field.
            val `value` = UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(FfiConverterTypeStateEventType.INSTANCE.lower(this),`status`)
            uniffiCheckCallStatus(`handler`, `status`)
            return `string`.lift(`value`)
        }

        /**
         * This empty companion gives callers a receiver for extension functions on `Custom`.
         */
        public companion object
    }
    
    
    /**
     * Every singleton variant uses this method, and the logic is identical to `Custom.equals`, so
     * both paths agree for any pair of values.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StateEventType) {
            return false
        }
        val `fcb` = FfiConverterBoolean.INSTANCE
        val `handler` = UniffiNullRustCallStatusErrorHandler
        val `status` = UniffiRustCallStatus()
        val `lib` = UniffiLib
        val `type` = FfiConverterTypeStateEventType.INSTANCE
        val `uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq` = `lib`.`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq`(`type`.lower(this), `type`.lower(other), `status`)
        uniffiCheckCallStatus(`handler`, `status`)
        return `fcb`.lift(`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq`)
    }
    /**
     * Values that the native equality treats as equal should hash alike here, since both go
     * through the same lowering; the result is likewise truncated to the low 32 bits.
     */
    override fun hashCode(): Int {
        val `fcul` = FfiConverterULong.INSTANCE
        val `handler` = UniffiNullRustCallStatusErrorHandler
        val `status` = UniffiRustCallStatus()
        val `uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash` = UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(FfiConverterTypeStateEventType.INSTANCE.lower(this),`status`)
        uniffiCheckCallStatus(`handler`, `status`)
        return `fcul`.lift(`uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash`).toInt()
    }
    override fun toString(): String {
        val `string` = FfiConverterString.INSTANCE
        val `handler` = UniffiNullRustCallStatusErrorHandler
        val `status` = UniffiRustCallStatus()
        val `value` = UniffiLib.uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(FfiConverterTypeStateEventType.INSTANCE.lower(this),`status`)
        // The status is checked before lifting, following the same order as the other native
        // calls.
        uniffiCheckCallStatus(`handler`, `status`)
        return `string`.lift(`value`)
    }
    
    /**
     * An empty companion object that lets extension functions be declared on `StateEventType`
     * itself.
     */
    public companion object
}
