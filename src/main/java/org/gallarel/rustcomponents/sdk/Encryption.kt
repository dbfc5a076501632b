/*
 * Wraps a native encryption object, reached through a Long handle, in a Kotlin class whose
 * operations forward to UniffiLib functions. All exported operations go through callWithHandle: it
 * raises an atomic call counter, passes a freshly cloned handle from uniffiCloneHandle to the FFI
 * function, and lowers the counter again. destroy or close removes the initial count, and
 * whichever decrement brings the counter to zero runs the registered cleanable, whose
 * UniffiCleanAction frees the native object. Synchronous operations check a UniffiRustCallStatus
 * and lift the raw result with an FfiConverter. Suspending operations start a native future and
 * pass it, with matching poll, complete, free, lift and error-handler functions, to
 * uniffiRustCallAsync.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Both the lifetime protocol (counter, destroyed flag, cleanable) and the forwarding methods sit
 * in this one open class, so a subclass that overrides a method keeps the same handle and counter.
 */
public open class Encryption: Disposable, AutoCloseable, EncryptionInterface
{

    // Main constructor for a live object: it stores the handle and registers a UniffiCleanAction
    // for it with the shared cleaner. The returned Cleanable is what destroy and callWithHandle
    // later call clean() on.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // The stored handle is never passed to methods directly; callWithHandle always hands out a
        // clone obtained through uniffiCloneHandle.
        this.handle = handle
        // The clean action captures only the Long handle value, not this object. When clean()
        // runs, it frees the native side for that handle.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     *
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle is the marker checked by UniffiCleanAction.run, which then frees nothing,
        // and by uniffiCloneHandle, which then throws InternalException. So any method called on
        // such an object fails before reaching native code.
        this.handle = 0
        // With no cleanable, the cleanable?.clean() calls in destroy and callWithHandle do nothing
        // for this instance.
        this.cleanable = null
    }
    // Raw native handle, or 0 for an object built with NoHandle.
    val handle: Long
    // Null only for NoHandle objects; otherwise the registration made in the handle constructor.
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1, which stands for the object's own reference; each call in progress through
    // callWithHandle adds 1. Zero means destroy has run and no call is in progress, and it is the
    // only state in which clean() is invoked.
    private val callCounter = AtomicLong(1L)

    // Releases the object's own count. Example: with no call running, the counter goes from 1 to 0
    // and clean() runs at once. With one call running it goes from 2 to 1, and the call's finally
    // block later takes it to 0 and cleans. In both cases the native object outlives every call
    // that had already started.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call holds a count, so freeing here cannot pull the handle
                // out from under a running call.
                cleanable?.clean()
            }
        }
    }

    // Lets Encryption be used with use { } or try-with-resources. The lock is on this instance,
    // while repeat calls are also filtered by the compare-and-set in destroy, so a second close is
    // a no-op.
    @Synchronized
    override fun close() {
        // Delegates entirely to destroy; close adds no cleanup of its own.
        this.destroy()
    }

    // Runs block with a cloned handle while holding one count on callCounter, so destroy cannot
    // free the native object mid-call. The counter is released in finally, so an exception from
    // the clone or from block still restores the count. Example: counter 1, a call raises it to 2,
    // destroy during the call lowers it to 1, and the call's finally lowers it to 0 and triggers
    // clean().
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Read once per attempt; the compare-and-set in the loop condition retries if another
            // thread changed the value between this read and the increment.
            val c = this.callCounter.get()
            // Zero means destroy already released the last count, so the native object may be
            // freed; refusing here keeps a freed handle from being used.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Checked before adding 1, so the counter can never wrap to a negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The handle comes from uniffiCloneHandle, not from the handle field, and the clone is
            // taken inside try so that a failing clone still releases the count in finally.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs when destroy was called while this call was in progress: the call's own
                // decrement is then the last one, and cleanup happens here instead of in destroy.
                cleanable?.clean()
            }
        }
    }

    // Frees the native object when the cleaner runs.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Executed by the cleanable to free the native side for the captured handle. Errors are
         * checked against the status with UniffiNullRustCallStatusErrorHandler, as for the other
         * status-checked calls in this class.
         */
        override fun run() {
            // A zero handle comes only from the NoHandle constructor, which registers no
            // cleanable. This check is therefore a guard for any other route that runs the action
            // with 0.
            if (handle == 0.toLong()) {
                // No native object to free.
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_encryption(handle, status).let { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
        }
    }

    // Returns a new handle from the native clone function for the same object; callWithHandle
    // passes this clone, never the stored field, to each FFI call.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            // Stops a NoHandle object before any native call is made with handle 0.
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        // The status is checked right after the call, so an error reported there throws instead of
        // returning the clone.
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_encryption(handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
    }

    
    // Async Boolean result: the native function starts a future, and the i8 poll, complete and
    // free variants match its byte-sized return, which FfiConverterBoolean.lift turns into the
    // Kotlin Boolean. Failures are mapped by ClientException.ErrorHandler.
    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `backupExistsOnServer`(): kotlin.Boolean {
        // callWithHandle returns as soon as the native start function returns the future, so the
        // call count is held only while the future is being created, not while it is awaited.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    // Synchronous read: the status is checked inside callWithHandle, so an error throws while the
    // count is held and finally releases it. Lifting into BackupState happens after callWithHandle
    // returns, when the count is already released.
    override fun `backupState`(): BackupState {
        return FfiConverterTypeBackupState.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(
                    handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    // Lowers the listener with FfiConverterTypeBackupStateListener, makes the status-checked
    // native call, and lifts the returned value into a TaskHandle.
    override fun `backupStateListener`(`listener`: BackupStateListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(
                    handle, 
                FfiConverterTypeBackupStateListener.lower(`listener`),
                status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    
    // Async String result: displayName is nullable and goes through the optional string converter,
    // while pickleKey is required. The rust_buffer poll, complete and free variants fit a
    // buffer-returning future, and failures are mapped by DehydratedDeviceException.ErrorHandler.
    @Throws(DehydratedDeviceException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `createDehydratedDevice`(`displayName`: kotlin.String?, `pickleKey`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_create_dehydrated_device(
                    handle, 
                    FfiConverterOptionalString.INSTANCE.lower(`displayName`),
                    FfiConverterString.INSTANCE.lower(`pickleKey`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    

    
    // Returns the key as an optional string lifted from a RustBuffer, so an absent value comes
    // back as null. No typed error handler is given: failures go through
    // UniffiNullRustCallStatusErrorHandler.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `curve25519Key`(): kotlin.String? {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.INSTANCE.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    

    
    // Same shape as backupStateListener: the listener is lowered with its own converter, the
    // status is checked, and the result is lifted into a TaskHandle outside callWithHandle.
    override fun `dehydratedDeviceEventListener`(`listener`: DehydratedDeviceEventListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_dehydrated_device_event_listener(
                    handle, 
                FfiConverterTypeDehydratedDeviceEventListener.lower(`listener`),
                status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    
    // No-result async call: the void poll, complete and free variants are used, and the lift
    // function just yields Unit. Errors are mapped by DehydratedDeviceException.ErrorHandler.
    @Throws(DehydratedDeviceException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `deleteDehydratedDevice`()  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_delete_dehydrated_device(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    

    
    // No-result async call, with errors mapped through RecoveryException.ErrorHandler.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `disableRecovery`()  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // Mirrors curve25519Key: an optional string from a RustBuffer, and
    // UniffiNullRustCallStatusErrorHandler as the error handler.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `ed25519Key`(): kotlin.String? {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.INSTANCE.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    

    
    // No-result async call using the void future functions; failures are mapped through
    // RecoveryException.ErrorHandler.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `enableBackups`()  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // Arguments are lowered in declaration order after the handle: a Boolean, a nullable
    // passphrase through the optional string converter, and the progress listener through its own
    // converter. The String result comes back in a RustBuffer.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `enableRecovery`(`waitForBackupsToUpload`: kotlin.Boolean, `passphrase`: kotlin.String?, `listener`: EnableRecoveryProgressListener): kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(
                    handle, 
                    FfiConverterBoolean.lower(`waitForBackupsToUpload`),
                    FfiConverterOptionalString.INSTANCE.lower(`passphrase`),
                    FfiConverterTypeEnableRecoveryProgressListener.lower(`listener`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // Async Boolean through the i8 future functions; errors are mapped by
    // ClientException.ErrorHandler.
    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `hasDevicesToVerifyAgainst`(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    
    // Reports whether destroy has run. It can be true while the native object is still alive,
    // because cleanup waits for calls in progress to release their counts.
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
    // No-result async call: the bundle is lowered with FfiConverterTypeSecretsBundleWithUserId,
    // and failures are mapped by ClientException.ErrorHandler.
    override suspend fun `importSecretsBundle`(`id`: SecretsBundleWithUserId) {
        // Suspend call scaffolding
        return uniffiRustCallAsync(
            callWithHandle {
                // it here is the cloned handle supplied by callWithHandle, the same value the
                // other methods name handle.
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(
                    it,
                    FfiConverterTypeSecretsBundleWithUserId.lower(`id`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    
    // Async Boolean through the i8 future functions; failures are mapped by
    // DehydratedDeviceException.ErrorHandler.
    @Throws(DehydratedDeviceException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `isDehydratedDeviceSupported`(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_is_dehydrated_device_supported(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    

    
    // Async Boolean through the i8 future functions; failures are mapped by
    // RecoveryException.ErrorHandler.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `isLastDevice`(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // The recovery key is lowered with FfiConverterString; no result is lifted, and errors are
    // mapped by RecoveryException.ErrorHandler.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `recover`(`recoveryKey`: kotlin.String)  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_recover(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`recoveryKey`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // Same arguments and error handler as recover, but it calls a different native function; it
    // also returns Unit.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `recoverAndFixBackup`(`recoveryKey`: kotlin.String)  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`recoveryKey`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // Takes the same key as recover but returns a String, so it uses the rust_buffer future
    // functions and lifts with FfiConverterString.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `recoverAndReset`(`recoveryKey`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_reset(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`recoveryKey`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    // Synchronous status-checked read lifted with FfiConverterTypeRecoveryState after the call
    // count is released.
    override fun `recoveryState`(): RecoveryState {
        return FfiConverterTypeRecoveryState.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(
                    handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    // Registers a RecoveryStateListener through its converter; the native result is lifted into a
    // TaskHandle.
    override fun `recoveryStateListener`(`listener`: RecoveryStateListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(
                    handle, 
                FfiConverterTypeRecoveryStateListener.lower(`listener`),
                status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    
    // Async String result: pickleKey is the only argument besides the handle, and failures are
    // mapped by DehydratedDeviceException.ErrorHandler.
    @Throws(DehydratedDeviceException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `rehydrateDehydratedDevice`(`pickleKey`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`pickleKey`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    

    
    // Errors from this reset are mapped by ClientException.ErrorHandler.
    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `resetIdentity`(): IdentityResetHandle? {
        // An optional object result travels as a RustBuffer, and the optional converter turns
        // an absent value into null.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeIdentityResetHandle.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    
    // Takes no arguments and returns the String lifted from the future's RustBuffer; failures are
    // mapped by RecoveryException.ErrorHandler.
    @Throws(RecoveryException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `resetRecoveryKey`(): kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.INSTANCE.lift(it) },
            // Error FFI converter
            RecoveryException.ErrorHandler,
        )
    }
    

    
    // pickleKey and the settings record are lowered in that order after the handle; no result is
    // lifted, and errors are mapped by DehydratedDeviceException.ErrorHandler.
    @Throws(DehydratedDeviceException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `startDehydratedDevices`(`pickleKey`: kotlin.String, `settings`: StartDehydratedDevicesSettings)  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_start_dehydrated_devices(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`pickleKey`),
                    FfiConverterTypeStartDehydratedDevicesSettings.lower(`settings`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            DehydratedDeviceException.ErrorHandler,
        )
    }
    

    // Synchronous call with no lifted result: the native function runs and its status is checked
    // inside callWithHandle, so a failed status throws while the count is held and finally still
    // releases it.
    override fun `stopDehydratedDevices`()
        = callWithHandle {
    // The status must be created before the call because the native function writes its outcome
    // into it; the check on the next lines reads it.
    val status = UniffiRustCallStatus()
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_stop_dehydrated_devices(it, status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
    

    
    // userId is lowered as a string and fallbackToServer as a Boolean. The result is an optional
    // UserIdentity from a RustBuffer, so an absent identity becomes null, and errors are mapped by
    // ClientException.ErrorHandler.
    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `userIdentity`(`userId`: kotlin.String, `fallbackToServer`: kotlin.Boolean): UserIdentity? {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(
                    handle, 
                    FfiConverterString.INSTANCE.lower(`userId`),
                    FfiConverterBoolean.lower(`fallbackToServer`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeUserIdentity.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    

    // Synchronous read: the status is checked inside callWithHandle, and the value is lifted with
    // FfiConverterTypeVerificationState after the count is released.
    override fun `verificationState`(): VerificationState {
        return FfiConverterTypeVerificationState.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(
                    handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    // Registers a VerificationStateListener through its converter and lifts the native result into
    // a TaskHandle, like the other listener methods.
    override fun `verificationStateListener`(`listener`: VerificationStateListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(
                    handle, 
                FfiConverterTypeVerificationStateListener.lower(`listener`),
                status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }
    

    
    // The listener is nullable and is lowered with the optional converter, so null is passed as an
    // absent value. Failures are mapped by SteadyStateException.ErrorHandler.
    @Throws(SteadyStateException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `waitForBackupUploadSteadyState`(`listener`: BackupSteadyStateListener?)  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(
                    handle, 
                    FfiConverterOptionalTypeBackupSteadyStateListener.INSTANCE.lower(`listener`)
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            SteadyStateException.ErrorHandler,
        )
    }
    

    
    // No-result async call: the void future functions are used, and failures go through
    // UniffiNullRustCallStatusErrorHandler.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `waitForE2eeInitializationTasks`()  {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(
                    handle
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    

    
    
    // The companion is empty; it gives the class a companion that extension functions can target.
    companion object
    
}
