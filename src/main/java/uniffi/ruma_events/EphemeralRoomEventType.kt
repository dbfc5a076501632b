/*
 * Type for ephemeral room events, with two fixed cases and a Custom case wrapping a PrivateString.
 * Equality, hashing and text form are not computed in Kotlin: each value is lowered through
 * FfiConverterTypeEphemeralRoomEventType, and the matching native trait function does the work,
 * with call status handled by UniffiNullRustCallStatusErrorHandler. destroy releases only the
 * Custom payload.
 */
package uniffi.ruma_events

/**
 * An ephemeral room event type.
 */
sealed class EphemeralRoomEventType: Disposable {
    
    object Receipt : EphemeralRoomEventType()
    
    
    
    object Typing : EphemeralRoomEventType()
    
    
    /**
     * Custom event type.
     */
    
    data class Custom(
        val v1: PrivateString
    ) : EphemeralRoomEventType() {
        /**
         * Custom repeats the parent's overrides because a data class would otherwise generate its
         * own equals, hashCode and toString from v1, and these keep the native behaviour.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is EphemeralRoomEventType) {
                return false
            }
            // Both sides are lowered, so other may be any variant, and a comparison across
            // variants is settled by the native function.
            return FfiConverterBoolean.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
                UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_eq_eq(
                    FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this), FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(other),uniffiRustCallStatus)
        }
            )
        }
        override fun hashCode(): Int {
            // The native hash comes back as an unsigned 64-bit value, and toInt keeps only its low
            // 32 bits.
            return FfiConverterULong.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
                UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_hash(
                    FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this),uniffiRustCallStatus)
        }
            ).toInt()
        }
        override fun toString(): String {
            return FfiConverterString.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
                UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_display(
                    FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this),uniffiRustCallStatus)
        }
            )
        }
        
        companion object
    }
    
    
    
    companion object;
    
    /**
     * Only Custom owns a payload that needs releasing, so calling destroy on Receipt or Typing
     * does nothing.
     */
    override fun destroy() {
        when(this) {
            is Receipt -> {
        }
            is Typing -> {
        }
            is Custom -> {
            Disposable.COMPANION.destroy(this.v1)
        }
        }
    }
    /**
     * Used by the object cases Receipt and Typing; an argument that is not an
     * EphemeralRoomEventType returns false without a native call.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EphemeralRoomEventType) {
            return false
        }
        return FfiConverterBoolean.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this), FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(other),uniffiRustCallStatus)
    }
        )
    }
    override fun hashCode(): Int {
        return FfiConverterULong.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_hash(
                FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this),uniffiRustCallStatus)
    }
        ).toInt()
    }
    /**
     * The text comes from the native display function, not from Kotlin's default object string.
     */
    override fun toString(): String {
        return FfiConverterString.INSTANCE.lift(uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { uniffiRustCallStatus ->
            UniffiLib.uniffi_ruma_events_fn_method_ephemeralroomeventtype_uniffi_trait_display(
                FfiConverterTypeEphemeralRoomEventType.INSTANCE.lower(this),uniffiRustCallStatus)
    }
        )
    }
}
