package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState
import uniffi.matrix_sdk_ui.ThreadListPaginationState

/**
 * Wraps a native thread list service handle. The native object is freed only once the call counter
 * reaches zero.
 */
class ThreadListService : Disposable, AutoCloseable, ThreadListServiceInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    constructor(noHandle: NoHandle) {
        // A zero handle marks a fake object. UniffiCleanAction skips the free for it and
        // uniffiCloneHandle rejects it.
        this.handle = 0
        this.cleanable = null
    }

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registered so the free action still runs if this object becomes unreachable without
        // destroy() being called.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the reference held until destroy(), and each callWithHandle adds one while
    // it runs. If destroy() is called during an in-flight call, the free waits until that call
    // ends.
    private val callCounter: AtomicLong = AtomicLong(1)

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as the closure's environment, which would artificially keep
    // the underlying object alive indefinitely.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_threadlistservice(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_threadlistservice(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    // The future is created inside callWithHandle, so the counter is lowered as soon as the future
    // exists, not when it completes. Failures surface through ClientException.ErrorHandler.
    override suspend fun paginate()
         {
            return uniffiRustCallAsync(
                callWithHandle { uniffiClonedHandle ->
                    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_paginate(
                        uniffiClonedHandle,
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
                { future, status -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
                 // lift function
                { Unit },
                
                // Error FFI converter
                ClientException.ErrorHandler,
            )
    }

    
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the free has already been triggered, so the handle must not reach the
            // native side.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Throw rather than wrap to a negative count, which could never fall back to zero and
            // trigger the free.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh clone from uniffiCloneHandle, not this.handle. A NoHandle
            // object throws here, after the counter was raised, and the finally block still lowers
            // it.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Disable warnings about not using the `AutoCloseable.close()` function, this works in a similar manner
    // and is therefore redundant.
    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    @Synchronized
    override fun close() {
        // destroy() already ignores repeat calls. @Synchronized only serialises concurrent close()
        // calls.
        this.destroy()
    }

    // wasDestroyed makes repeat calls no-ops, so the initial count of 1 is released only once.
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Becomes true as soon as destroy() runs, even while an in-flight call keeps the native object
    // alive.
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun items(): List<ThreadListItem> =
         FfiConverterSequenceTypeThreadListItem.lift(
            callWithHandle {
                val uniffiRustCallStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_items(
                    it, 
                    uniffiRustCallStatus
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus)
                result
            })
    
    // Unlike paginate, failures go through UniffiNullRustCallStatusErrorHandler rather than
    // ClientException.
    override suspend fun reset()
         {
            return uniffiRustCallAsync(
                callWithHandle { uniffiClonedHandle ->
                    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_reset(
                        uniffiClonedHandle,
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
                { future, status -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
                 // lift function
                { Unit },
                
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
    }

    
    override fun paginationState(): ThreadListPaginationState =
         FfiConverterTypeThreadListPaginationState.lift(
            callWithHandle {
                val uniffiRustCallStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_pagination_state(
                    it, 
                    uniffiRustCallStatus
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus)
                result
            })
    
    override fun subscribeToItemsUpdates(`listener`: ThreadListEntriesListener): TaskHandle =
         FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                val uniffiRustCallStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_items_updates(
                    it, 
                    FfiConverterTypeThreadListEntriesListener.lower(`listener`),
                    uniffiRustCallStatus
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus)
                result
            })
    
    override fun subscribeToPaginationStateUpdates(`listener`: ThreadListPaginationStateListener): TaskHandle =
         FfiConverterTypeTaskHandle.lift(
            callWithHandle {
                val uniffiRustCallStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_pagination_state_updates(
                    it, 
                    FfiConverterTypeThreadListPaginationStateListener.lower(`listener`),
                    uniffiRustCallStatus
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus)
                result
            })
    
    
    companion object
    
}
