/*
 * Wraps a native Rust room power-levels object, held as a Long handle, and answers permission and
 * power-level queries by calling into the native library. Every query goes through callWithHandle,
 * which raises a reference count, passes a fresh clone of the handle to one native function,
 * checks the returned call status, and converts the raw result into a Kotlin value. The
 * callCounter starts at 1 for the owner and is shared by destroy and every in-flight call, so the
 * native object is freed only when the owner has destroyed it and no call is still using it. A
 * cleaner registered at construction runs the same free step if the wrapper is never closed.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType
import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

/**
 * Implements both Disposable and AutoCloseable so it can be released either explicitly or through
 * use-blocks, with both routes ending in destroy.
 */
@Suppress("NAME_SHADOWING")
open class RoomPowerLevels: Disposable, AutoCloseable, RoomPowerLevelsInterface
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle means no native object exists, so uniffiCloneHandle throws and
        // UniffiCleanAction returns early for this instance.
        this.handle = 0
        // Without a cleanable, the safe-call clean in destroy and callWithHandle does nothing, so
        // destroying a fake object frees nothing.
        this.cleanable = null
    }

    val handle: Long
    // Null only for objects built with NoHandle; clean on it is invoked at most once, when
    // callCounter first reaches zero.
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, and each running call adds one. For example, if
    // destroy runs during a call, the counter goes 2 to 1, and the call's finally block then takes
    // it from 1 to 0 and frees the object.
    private val callCounter: AtomicLong = AtomicLong(1)

    // The compareAndSet ensures the owner's single count is removed only once, however many times
    // destroy or close is called.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching zero here means no call was in flight, so the native object is freed
                // immediately. Otherwise the last finishing call frees it.
                cleanable?.clean()
            }
        }
    }

    // Synchronization adds nothing to correctness here, since destroy is already guarded by its
    // atomic flag.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Every native method call must go through this wrapper. It keeps the object alive for the
    // duration of block and frees it afterward if destroy happened meanwhile.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the owner has destroyed the object and every call has finished, so the
            // handle may already be freed and must not be used.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing to increment at Long.MAX_VALUE keeps the counter from wrapping to a
            // negative value, which would break the zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a cloned handle rather than the stored one, so the stored handle
            // stays owned by this wrapper.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This branch frees the native object only when destroy ran while this call was in
                // progress.
                cleanable?.clean()
            }
        }
    }


    // The no-argument canOwnUser variants use the null error handler and declare no checked
    // exception, while the userId variants report native errors as ClientException.
    override fun `canOwnUserBan`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            // The native function returns a raw value that FfiConverterBoolean.lift turns into a
            // Kotlin Boolean only after uniffiCheckCallStatus has passed.
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_ban(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    // The userId string is lowered into the native string form before the call. A failure reported
    // in the call status surfaces as ClientException instead of a result.
    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserBan`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_ban(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserInvite`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_invite(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserInvite`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_invite(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserKick`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_kick(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserKick`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_kick(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserPinUnpin`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_pin_unpin(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserPinUnpin`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_pin_unpin(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserRedactOther`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_other(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserRedactOther`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_other(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserRedactOwn`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_own(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserRedactOwn`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_own(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    // The event type is lowered with the converter from uniffi.ruma_events, so the native side
    // receives its own representation of the message-like type.
    override fun `canOwnUserSendMessage`(`type`: MessageLikeEventType): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_message(
                it,
                FfiConverterTypeMessageLikeEventType.INSTANCE.lower(`type`), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserSendMessage`(`userId`: kotlin.String, `type`: MessageLikeEventType): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_message(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), FfiConverterTypeMessageLikeEventType.INSTANCE.lower(`type`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    // Same pattern as canOwnUserSendMessage, but with a state event type lowered through
    // FfiConverterTypeStateEventType.
    override fun `canOwnUserSendState`(`type`: StateEventType): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_state(
                it,
                FfiConverterTypeStateEventType.INSTANCE.lower(`type`), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserSendState`(`userId`: kotlin.String, `type`: StateEventType): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_state(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), FfiConverterTypeStateEventType.INSTANCE.lower(`type`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    override fun `canOwnUserTriggerRoomNotification`(): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_trigger_room_notification(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    @Throws(ClientException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun `canUserTriggerRoomNotification`(`userId`: kotlin.String): Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_trigger_room_notification(
                it,
                FfiConverterString.INSTANCE.lower(`userId`), _status)
            uniffiCheckCallStatus(ClientException, _status)
            _result
        })
    }


    // Returns a map from FfiTimelineEventType to a Long level, decoded by
    // FfiConverterMapTypeFfiTimelineEventTypeLong from the native result buffer.
    override fun `events`(): Map<FfiTimelineEventType, kotlin.Long> {
        return FfiConverterMapTypeFfiTimelineEventTypeLong.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_events(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    // The map is keyed by user id string with Long values, and is decoded from the native result
    // by FfiConverterMapStringLong.
    override fun `userPowerLevels`(): Map<kotlin.String, kotlin.Long> {
        return FfiConverterMapStringLong.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_user_power_levels(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }


    // Returns the levels as a RoomPowerLevelsValues record built by its converter, rather than
    // keeping a live handle.
    override fun `values`(): RoomPowerLevelsValues {
        return FfiConverterTypeRoomPowerLevelsValues.INSTANCE.lift(callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_values(
                it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        })
    }

    // Frees the Rust object once the last reference is released; a zero handle owns nothing.
    class UniffiCleanAction(private val handle: Long): Runnable {
        override fun run() {
            // Matches the NoHandle constructor: a zero handle was never allocated natively, so
            // there is nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            // Runs once per wrapper, either from clean in destroy and callWithHandle or from the
            // cleaner when the wrapper is collected. Any error status is checked with the null
            // handler.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_roompowerlevels(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }


    // Asks the native side for a second handle to the same object, so the stored handle is never
    // passed away directly. It fails fast on fake objects instead of sending a zero handle across.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_roompowerlevels(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }


    // True once destroy has run, even if an in-flight call still keeps the native object alive
    // through callCounter.
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    companion object
}
