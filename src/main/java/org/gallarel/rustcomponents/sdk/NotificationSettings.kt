/*
 * Wraps a native notification-settings object, reached through a Long handle, and turns its
 * operations into Kotlin calls. Every operation goes through callWithHandle, which raises a shared
 * call counter so the native object cannot be freed mid-call, passes the block a freshly cloned
 * handle, then lowers the counter again. destroy or close drops the initial count, and whichever
 * decrement reaches zero runs the cleanable, whose UniffiCleanAction frees the native object. All
 * operations except setDelegate are suspend functions that hand a Rust future to
 * uniffiRustCallAsync together with poll, complete and free functions, a lift step and an error
 * handler. FfiConverterTypeNotificationSettings moves instances across the boundary as 8-byte
 * handles.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public open class NotificationSettings : Disposable, AutoCloseable, NotificationSettingsInterface {

    /**
     * Takes ownership of a handle that already refers to a live native object and registers a
     * UniffiCleanAction for it, so the native side is freed once the counter reaches zero. The
     * withHandle argument only picks this overload over the NoHandle one.
     */
    constructor(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, handle: Long) {
        // Kept unchanged for the object's lifetime; operations never pass it directly but clone it
        // first through uniffiCloneHandle.
        this.handle = handle
        // The cleanable holds only the handle value, not this, so the clean action can run without
        // needing the Kotlin object.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object without a native handle. Any call that needs the handle
     * will fail, as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle makes uniffiCloneHandle throw, so every operation on such an object fails
        // inside callWithHandle rather than reaching native code.
        this.handle = 0L
        // With no cleanable, the clean?.() calls in destroy and callWithHandle do nothing when the
        // counter reaches zero.
        this.cleanable = null
    }

    /**
     * Zero only for objects built with NoHandle; otherwise the handle passed to the first
     * constructor.
     */
    val handle: Long
    /**
     * Null only for NoHandle objects; otherwise it is the registration returned by the cleaner,
     * used to free the native object exactly when the counter drops to zero.
     */
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's reference, which destroy removes; each in-flight callWithHandle
     * adds one more. Zero means the native object has been or is being freed and no further call
     * may start.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Becomes true as soon as destroy runs, even if calls still in flight keep the native object
     * alive until they finish.
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * Asks the native side for a second handle to the same object, so callers and lower never hand
     * out this instance's own handle.
     */
    fun uniffiCloneHandle(): Long {
        // A zero handle means there is no native object to clone.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The native call fills this status, and the check below reads it afterwards.
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(handle, status)
        // Checked before returning so a failed clone surfaces as an error instead of a handle
        // value being returned.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    /**
     * Example: counter 1 with no calls running; destroy drops it to 0 and frees at once. With one
     * call running the counter is 2, destroy drops it to 1, and the call's finally block later
     * drops it to 0 and frees.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call was in flight; otherwise the last finishing call
                // performs the clean.
                cleanable?.clean()
            }
        }
    }

    /**
     * Locks on this instance; a repeated close still does nothing further because destroy's
     * compareAndSet admits only the first call.
     */
    @Synchronized
    override fun close() {
        // Lets the object be used in use blocks and other AutoCloseable handling, with the same
        // one-time effect as destroy.
        this.destroy()
    }

    /**
     * The counter increment must succeed before any native call, so a concurrent destroy cannot
     * free the object while block runs. The counter is released when block returns, so for the
     * suspend operations it covers creating the future, not awaiting it.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads a snapshot; the compareAndSet at the bottom of the loop retries if another
            // thread changed the counter in between.
            val c = this.callCounter.get()
            // Zero means the final decrement already happened, so the native object may already be
            // freed and must not be used.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is refused
            // instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a cloned handle. If uniffiCloneHandle throws, as it does for a
            // zero handle, the finally block still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching zero here means destroy ran while this call was in flight, so this call
                // is the one that frees the native object.
                cleanable?.clean()
            }
        }
    }

    // Frees the native object; a zero handle has nothing to free.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Runs when the cleanable is cleaned, which this class triggers only from a decrement that
         * reached zero.
         */
        override fun run() {
            if (handle == 0L) {
                return
            }
            // Filled by the free call and checked afterwards, so a native failure while freeing is
            // not silently ignored.
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_notificationsettings(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * The only operation that calls native code synchronously; a null delegate is passed through
     * the optional converter's empty case. The call's status is checked inside the callWithHandle
     * block, before the counter is released.
     */
    override fun setDelegate(`delegate`: NotificationSettingsDelegate?) =
        callWithHandle {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_delegate(
                it,
                FfiConverterOptionalTypeNotificationSettingsDelegate.lower(`delegate`), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }

    
    /**
     * Arguments are lowered in declaration order: room id, then the two flags. The result is
     * lifted into a RoomNotificationSettings, and failures are mapped through
     * NotificationSettingsException.ErrorHandler.
     */
    @Throws(NotificationSettingsException::class) override suspend fun getRoomNotificationSettings(`roomId`: kotlin.String, `isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean): RoomNotificationSettings {
        // The block returns a Rust future, which uniffiRustCallAsync drives with the
        // poll/complete/free trio. The trio must match the return type's FFI shape. Objects use
        // u64, records, enums, optionals and sequences use rust_buffer, Boolean uses i8, and Unit uses
        // void. A mismatched trio misreads the result.
        return uniffiRustCallAsync(
        callWithHandle {
            // Returns at once with a future handle rather than the settings; uniffiRustCallAsync
            // suspends until that future completes.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_room_notification_settings(
                it,
                FfiConverterString.INSTANCE.lower(`roomId`),FfiConverterBoolean.lower(`isEncrypted`),FfiConverterBoolean.lower(`isOneToOne`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRoomNotificationSettings.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Sets the mode used by rooms matching the given encryption and one-to-one flags. It has no
     * result to lift, so the lift step yields Unit, and failures map through
     * NotificationSettingsException.ErrorHandler.
     */
    override suspend fun setDefaultRoomNotificationMode(`isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean, `mode`: RoomNotificationMode) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_default_room_notification_mode(
                it,
                FfiConverterBoolean.lower(`isEncrypted`),FfiConverterBoolean.lower(`isOneToOne`),FfiConverterTypeRoomNotificationMode.lower(`mode`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Unlike the neighbouring operations, it passes UniffiNullRustCallStatusErrorHandler, so
     * failures are not mapped through NotificationSettingsException.
     */
    override suspend fun getDefaultRoomNotificationMode(`isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean): RoomNotificationMode {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_default_room_notification_mode(
                it,
                FfiConverterBoolean.lower(`isEncrypted`),FfiConverterBoolean.lower(`isOneToOne`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRoomNotificationMode.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    
    /**
     * Takes a room id and a mode, both lowered before the future is created; errors map through
     * NotificationSettingsException.ErrorHandler.
     */
    override suspend fun setRoomNotificationMode(`roomId`: kotlin.String, `mode`: RoomNotificationMode) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(
                it,
                FfiConverterString.INSTANCE.lower(`roomId`),FfiConverterTypeRoomNotificationMode.lower(`mode`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Only the room id crosses the boundary, and the void trio is used because nothing is
     * returned.
     */
    override suspend fun restoreDefaultRoomNotificationMode(`roomId`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_restore_default_room_notification_mode(
                it,
                FfiConverterString.INSTANCE.lower(`roomId`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Failures here map through ClientException.ErrorHandler rather than
     * NotificationSettingsException.ErrorHandler, so callers must catch a different exception
     * type.
     */
    override suspend fun getRawPushRules(): Ruleset {
        return uniffiRustCallAsync(
        callWithHandle {
            // Takes no arguments besides the cloned handle.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_raw_push_rules(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRuleset.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )
    }

    
    /**
     * Lowers the room id and both flags in order, like getRoomNotificationSettings, and returns
     * nothing.
     */
    override suspend fun unmuteRoom(`roomId`: kotlin.String, `isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_unmute_room(
                it,
                FfiConverterString.INSTANCE.lower(`roomId`),FfiConverterBoolean.lower(`isEncrypted`),FfiConverterBoolean.lower(`isOneToOne`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * The result crosses the boundary as an i8, which FfiConverterBoolean.lift turns back into a
     * Boolean.
     */
    @Throws(NotificationSettingsException::class) override suspend fun isCallEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_call_enabled(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * The flag is lowered through FfiConverterBoolean; there is no result, so the lift step yields
     * Unit.
     */
    @Throws(NotificationSettingsException::class) override suspend fun setCallEnabled(`enabled`: kotlin.Boolean) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_call_enabled(
                it,
                FfiConverterBoolean.lower(`enabled`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Same i8-to-Boolean shape as isCallEnabled, with errors mapped through
     * NotificationSettingsException.
     */
    @Throws(NotificationSettingsException::class) override suspend fun isInviteForMeEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_invite_for_me_enabled(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Mirrors setCallEnabled for the invite setting: one lowered flag, void trio, Unit result.
     */
    @Throws(NotificationSettingsException::class) override suspend fun setInviteForMeEnabled(`enabled`: kotlin.Boolean) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_invite_for_me_enabled(
                it,
                FfiConverterBoolean.lower(`enabled`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Returns null through the optional converter's empty case, so a null result is a normal
     * outcome rather than an error.
     */
    @Throws(NotificationSettingsException::class) override suspend fun getUserDefinedRoomNotificationMode(`roomId`: kotlin.String): RoomNotificationMode? {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_user_defined_room_notification_mode(
                it,
                FfiConverterString.INSTANCE.lower(`roomId`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterOptionalTypeRoomNotificationMode.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Reads a single Boolean through the i8 trio; errors map through
     * NotificationSettingsException.ErrorHandler.
     */
    @Throws(NotificationSettingsException::class) override suspend fun isRoomMentionEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_room_mention_enabled(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Mirrors the other setters: one lowered flag, void trio, Unit result.
     */
    @Throws(NotificationSettingsException::class) override suspend fun setRoomMentionEnabled(`enabled`: kotlin.Boolean) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_mention_enabled(
                it,
                FfiConverterBoolean.lower(`enabled`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Same shape as isRoomMentionEnabled, reading the user mention setting.
     */
    @Throws(NotificationSettingsException::class) override suspend fun isUserMentionEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_user_mention_enabled(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Same shape as setRoomMentionEnabled, writing the user mention setting.
     */
    @Throws(NotificationSettingsException::class) override suspend fun setUserMentionEnabled(`enabled`: kotlin.Boolean) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_user_mention_enabled(
                it,
                FfiConverterBoolean.lower(`enabled`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Lowers four arguments in order: the rule id string, the rule kind, and the actions and
     * conditions as sequences. Nothing is returned, and errors map through
     * NotificationSettingsException.ErrorHandler.
     */
    override suspend fun setCustomPushRule(`ruleId`: kotlin.String, `kind`: RuleKind, `actions`: List<Action>, `conditions`: List<PushCondition>) {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_custom_push_rule(
                it,
                FfiConverterString.INSTANCE.lower(`ruleId`),FfiConverterTypeRuleKind.lower(`kind`),FfiConverterSequenceTypeAction.INSTANCE.lower(`actions`),FfiConverterSequenceTypePushCondition.lower(`conditions`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        NotificationSettingsException.ErrorHandler,
    )
    }

    
    /**
     * Returns a Boolean through the i8 trio; errors use UniffiNullRustCallStatusErrorHandler
     * rather than a NotificationSettingsException mapping.
     */
    override suspend fun canHomeserverPushEncryptedEventToDevice(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_homeserver_push_encrypted_event_to_device(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    
    /**
     * Same shape as canHomeserverPushEncryptedEventToDevice: no arguments, i8 result, null error
     * handler.
     */
    override suspend fun canPushEncryptedEventToDevice(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_push_encrypted_event_to_device(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    
    /**
     * A null enabled value is lowered as the empty optional, distinct from true or false. The
     * result comes back in a rust buffer and is lifted as a list of room id strings.
     */
    override suspend fun getRoomsWithUserDefinedRules(`enabled`: kotlin.Boolean?): List<kotlin.String> {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_rooms_with_user_defined_rules(
                it,
                FfiConverterOptionalBoolean.lower(`enabled`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterSequenceString.INSTANCE.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    
    /**
     * Takes no arguments and lifts an i8 into a Boolean; failures use
     * UniffiNullRustCallStatusErrorHandler.
     */
    override suspend fun containsKeywordsRules(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_contains_keywords_rules(
                it,
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    /**
     * An empty companion still lets other code declare extension members on
     * NotificationSettings.Companion.
     */
    companion object
}

/**
 * Converts between NotificationSettings and the Long handle used at the boundary, either directly
 * or inside a byte buffer.
 */
object FfiConverterTypeNotificationSettings : FfiConverter<NotificationSettings, Long> {
    /**
     * Wraps the incoming handle in a new owning instance, which registers its own cleanup; lifting
     * the same value twice would give two owners of one handle.
     */
    override fun lift(value: Long): NotificationSettings = NotificationSettings(UniffiWithHandle, value)

    /**
     * Hands out a clone, so the Kotlin object keeps its own handle and the receiver gets a
     * separate one. It throws for a NoHandle object because uniffiCloneHandle rejects a zero
     * handle.
     */
    override fun lower(value: NotificationSettings): Long = value.uniffiCloneHandle()

    /**
     * Reads the 8-byte handle at the buffer's position and lifts it, so the same ownership rule as
     * lift applies.
     */
    override fun read(buf: java.nio.ByteBuffer): NotificationSettings = lift(buf.getLong())

    /**
     * Always 8 bytes, the size of the single Long that write puts into the buffer.
     */
    override fun allocationSize_I7RO_PI(value: NotificationSettings): Long = 8L

    override fun write(value: NotificationSettings, buf: java.nio.ByteBuffer) {
        // Writes a cloned handle via lower, not the instance's own handle.
        buf.putLong(lower(value))
    }

    /**
     * Uses the FfiConverter interface's default implementation, which builds on read.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationSettings = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    /**
     * Uses the FfiConverter interface's default implementation, which builds on
     * allocationSize_I7RO_PI and write.
     */
    override fun lowerIntoRustBuffer(value: NotificationSettings): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
