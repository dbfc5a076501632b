/*
 * A sealed set of to-device event kinds with eighteen singleton variants plus Custom, which wraps
 * a PrivateString. Equality, hashing and text form are not computed in Kotlin. Each one lowers the
 * value or values through FfiConverterTypeToDeviceEventType and calls a native function inside
 * uniffiRustCallWithError. It then lifts the reply with the Boolean, ULong or String converter.
 * destroy releases only the Custom payload, since the singletons own nothing.
 */
package uniffi.ruma_events

sealed class ToDeviceEventType : Disposable {
    override fun destroy() {
        // This `when` must stay exhaustive over the sealed subclasses, so a new variant has to be
        // added here. Only Custom holds a value that it hands to Disposable.COMPANION.destroy.
        when (this) {
            is Dummy, is RoomKey, is RoomKeyBundle, is RoomKeyRequest, is RoomKeyWithheld, is ForwardedRoomKey, is KeyVerificationRequest, is KeyVerificationReady, is KeyVerificationStart, is KeyVerificationCancel, is KeyVerificationAccept, is KeyVerificationKey, is KeyVerificationMac, is KeyVerificationDone, is RoomEncrypted, is SecretRequest, is SecretSend, is SecretPush -> Unit
            is Custom -> Disposable.COMPANION.destroy(
                this.`v1`
            )
        }
    }
    
    override fun equals(other: Any?): Boolean {
        // Null or any non-ToDeviceEventType argument returns false before any native call, because
        // `other` has to be lowered as this same type.
        if (other !is ToDeviceEventType) return false
        return FfiConverterBoolean.INSTANCE.lift(
            uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), FfiConverterTypeToDeviceEventType.INSTANCE.lower(other), _status)
}
        )
    }
    
    /**
     * The native hash arrives as a ULong and toInt keeps only its low 32 bits, so 0x1_0000_0005
     * becomes 5.
     */
    override fun hashCode(): Int {
        return FfiConverterULong.INSTANCE.lift(
            uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), _status)
}
        ).toInt()
    }
    
    /**
     * The text comes from the native display function, not from the Kotlin class name, so it need
     * not match the variant name.
     */
    override fun toString(): String {
        return FfiConverterString.INSTANCE.lift(
            uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), _status)
}
        )
    }
    
    companion object
    object Dummy : ToDeviceEventType()
    
    object RoomKey : ToDeviceEventType()
    
    object RoomKeyBundle : ToDeviceEventType()
    
    object RoomKeyRequest : ToDeviceEventType()
    
    object RoomKeyWithheld : ToDeviceEventType()
    
    object ForwardedRoomKey : ToDeviceEventType()
    
    object KeyVerificationRequest : ToDeviceEventType()
    
    object KeyVerificationReady : ToDeviceEventType()
    
    object KeyVerificationStart : ToDeviceEventType()
    
    object KeyVerificationCancel : ToDeviceEventType()
    
    object KeyVerificationAccept : ToDeviceEventType()
    
    object KeyVerificationKey : ToDeviceEventType()
    
    object KeyVerificationMac : ToDeviceEventType()
    
    object KeyVerificationDone : ToDeviceEventType()
    
    object RoomEncrypted : ToDeviceEventType()
    
    object SecretRequest : ToDeviceEventType()
    
    object SecretSend : ToDeviceEventType()
    
    object SecretPush : ToDeviceEventType()
    
    /**
     * Because Custom is a data class, its equals, hashCode and toString would normally be
     * generated from v1. The overrides below replace those three, so v1 is compared natively,
     * while copy and component1 stay generated.
     */
    data class Custom(
        val `v1`: PrivateString
    ) : ToDeviceEventType() {
        // Equality, hashing and display are delegated to the Rust side, as for the other variants
        override fun equals(other: Any?): Boolean {
            if (other !is ToDeviceEventType) return false
            return FfiConverterBoolean.INSTANCE.lift(
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_eq_eq(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), FfiConverterTypeToDeviceEventType.INSTANCE.lower(other), _status)
}
            )
        }
        
        override fun hashCode(): Int {
            return FfiConverterULong.INSTANCE.lift(
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_hash(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), _status)
}
            ).toInt()
        }
        
        override fun toString(): String {
            return FfiConverterString.INSTANCE.lift(
                uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler) { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_todeviceeventtype_uniffi_trait_display(FfiConverterTypeToDeviceEventType.INSTANCE.lower(this), _status)
}
            )
        }
        
        companion object
    }
    
}
