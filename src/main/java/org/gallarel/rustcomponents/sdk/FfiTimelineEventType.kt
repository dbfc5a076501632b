/*
 * Models a timeline event type as either a message-like or a state event type, each wrapping the
 * matching ruma_events type. Equality and hashing are computed on the Rust side. Every equals and
 * hashCode lowers the value with FfiConverterTypeFfiTimelineEventType, calls a UniffiLib function
 * with a new UniffiRustCallStatus, checks that status and then lifts the result. The same bodies
 * appear in the base class and in both subclasses, so each variant overrides its data-class
 * members with the native versions.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

sealed class FfiTimelineEventType {
    data class MessageLike(
        val value: MessageLikeEventType
    ) : FfiTimelineEventType() {
        companion object {}

        // Equality is decided by the Rust side, not by the Kotlin fields.
        override fun equals(other: Any?): Boolean {
            // Other may be either variant, so a MessageLike goes to the same native comparison as
            // a State. Anything that is not an FfiTimelineEventType, including null, is unequal
            // without any native call.
            if (other !is FfiTimelineEventType) return false
            val status = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeFfiTimelineEventType.lower(this), FfiConverterTypeFfiTimelineEventType.lower(other),
                status
            )
            // The status is checked before lifting, so the result is only turned into a Boolean
            // after the call has reported its outcome.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            return FfiConverterBoolean.lift(result)
        }

        override fun hashCode(): Int {
            val status = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_hash(
                FfiConverterTypeFfiTimelineEventType.lower(this), status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // The native hash is a ULong, and toInt keeps only its low 32 bits, so 0x1_0000_0005
            // becomes 5. Values the native side finds equal still hash equally, because both
            // hashes come from the same native function.
            return FfiConverterULong.lift(result).toInt()
        }
    }

    data class State(
        val value: StateEventType
    ) : FfiTimelineEventType() {
        companion object {}

        // Equality is decided by the Rust side, not by the Kotlin fields.
        override fun equals(other: Any?): Boolean {
            // This is the same check as in MessageLike.equals, so a State can be compared against
            // either variant.
            if (other !is FfiTimelineEventType) return false
            val status = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_eq_eq(
                FfiConverterTypeFfiTimelineEventType.lower(this), FfiConverterTypeFfiTimelineEventType.lower(other),
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            return FfiConverterBoolean.lift(result)
        }

        override fun hashCode(): Int {
            val status = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_hash(
                FfiConverterTypeFfiTimelineEventType.lower(this), status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            return FfiConverterULong.lift(result).toInt()
        }
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (other !is FfiTimelineEventType) return false
        val status = UniffiRustCallStatus()
        val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_eq_eq(
            FfiConverterTypeFfiTimelineEventType.lower(this), FfiConverterTypeFfiTimelineEventType.lower(other),
            status
        )
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return FfiConverterBoolean.lift(result)
    }

    override fun hashCode(): Int {
        val status = UniffiRustCallStatus()
        val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_hash(
            FfiConverterTypeFfiTimelineEventType.lower(this), status
        )
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return FfiConverterULong.lift(result).toInt()
    }
}
