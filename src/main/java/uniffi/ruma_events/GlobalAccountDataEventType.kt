/*
 * Represents the kinds of global account data event as a sealed class mirrored from the native
 * library, where most variants are payload-free singletons and two carry a single value. Equality,
 * hashing and text form are never computed in Kotlin: each lowers the value through
 * FfiConverterTypeGlobalAccountDataEventType, calls the matching native function with a fresh
 * UniffiRustCallStatus, checks that status, and then lifts the returned value. The destroy method
 * passes the payload of the value-carrying variants on to Disposable.COMPANION.destroy, and does
 * nothing for the other variants.
 */
package uniffi.ruma_events

sealed class GlobalAccountDataEventType : Disposable {
    object Direct : GlobalAccountDataEventType()
    object IdentityServer : GlobalAccountDataEventType()
    object InvitePermissionConfig : GlobalAccountDataEventType()
    object IgnoredUserList : GlobalAccountDataEventType()
    object ImagePackRooms : GlobalAccountDataEventType()
    object PushRules : GlobalAccountDataEventType()
    object SecretStorageDefaultKey : GlobalAccountDataEventType()
    /**
     * Variant with a String payload; the overrides below replace the equals, hashCode and toString
     * that a data class would otherwise generate from v1.
     */
    data class SecretStorageKey(
        val v1: String
    ) : GlobalAccountDataEventType() {
        // Equality, hashing and display are delegated to the Rust side instead of the data class defaults
        override fun equals(other: Any?): Boolean {
            // A value outside this sealed hierarchy is rejected here, before anything is lowered,
            // so the converter only ever receives GlobalAccountDataEventType values.
            if (other !is GlobalAccountDataEventType) {
                return false
            }
            val _status = UniffiRustCallStatus()
            // Both operands are lowered, so the native side decides equality; for example, two
            // SecretStorageKey values with equal v1 compare equal only if the native comparison
            // says so.
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(other), _status)
            // The status is checked before the raw result is lifted, so the lift only runs once
            // the status has been checked.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            return FfiConverterBoolean.INSTANCE.lift(result)
        }

        override fun hashCode(): Int {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            // The native hash arrives as an unsigned 64-bit value and toInt keeps only its low 32
            // bits; for example, 0x1_0000_0005 becomes 5.
            return FfiConverterULong.INSTANCE.lift(result).toInt()
        }

        override fun toString(): String {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            return FfiConverterString.INSTANCE.lift(result)
        }

        companion object
    }
    object MediaPreviewConfig : GlobalAccountDataEventType()
    object UnstableMediaPreviewConfig : GlobalAccountDataEventType()
    object RecentEmoji : GlobalAccountDataEventType()
    object KeyBackup : GlobalAccountDataEventType()
    /**
     * Variant with a PrivateString payload; it repeats the same native-backed overrides as
     * SecretStorageKey.
     */
    data class Custom(
        val v1: PrivateString
    ) : GlobalAccountDataEventType() {
        // Equality, hashing and display are delegated to the Rust side instead of the data class defaults
        override fun equals(other: Any?): Boolean {
            if (other !is GlobalAccountDataEventType) {
                return false
            }
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(other), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            return FfiConverterBoolean.INSTANCE.lift(result)
        }

        override fun hashCode(): Int {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            return FfiConverterULong.INSTANCE.lift(result).toInt()
        }

        override fun toString(): String {
            val _status = UniffiRustCallStatus()
            val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            return FfiConverterString.INSTANCE.lift(result)
        }

        companion object
    }
    companion object;
    /**
     * The when has a branch for every variant, so adding a variant means adding a branch here.
     * Only the two variants with a payload hand anything on.
     */
    override fun destroy() {
        when(this) {
            is Direct -> Unit
            is IdentityServer -> Unit
            is InvitePermissionConfig -> Unit
            is IgnoredUserList -> Unit
            is ImagePackRooms -> Unit
            is PushRules -> Unit
            is SecretStorageDefaultKey -> Unit
            is SecretStorageKey -> {
                // The SecretStorageKey payload is handed to the shared Disposable helper; the
                // singleton variants have no payload to pass.
                Disposable.COMPANION.destroy(
                    v1
                )
            }
            is MediaPreviewConfig -> Unit
            is UnstableMediaPreviewConfig -> Unit
            is RecentEmoji -> Unit
            is KeyBackup -> Unit
            is Custom -> {
                Disposable.COMPANION.destroy(
                    v1
                )
            }
        }
    }
    
    /**
     * Used by the singleton variants; it follows the same lower, call, check, lift steps as the
     * overrides inside the payload variants.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GlobalAccountDataEventType) {
            return false
        }
        val _status = UniffiRustCallStatus()
        val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_eq_eq(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(other), _status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        return FfiConverterBoolean.INSTANCE.lift(result)
    }
    
    /**
     * This hash comes from the same native value that equals compares, and it is truncated to Int
     * just as in the payload variants.
     */
    override fun hashCode(): Int {
        val _status = UniffiRustCallStatus()
        val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_hash(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        return FfiConverterULong.INSTANCE.lift(result).toInt()
    }
    
    /**
     * The text comes from the native display function, so it is whatever that function returns,
     * not the Kotlin object name.
     */
    override fun toString(): String {
        val _status = UniffiRustCallStatus()
        val result = UniffiLib.uniffi_ruma_events_fn_method_globalaccountdataeventtype_uniffi_trait_display(FfiConverterTypeGlobalAccountDataEventType.INSTANCE.lower(this), _status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        return FfiConverterString.INSTANCE.lift(result)
    }
}
