/*
 * Wraps a Rust-side space room list object, reached through a Long handle, and forwards
 * pagination, reset, state queries and listener subscriptions across the FFI. Each method goes
 * through callWithHandle, which raises a reference counter, passes a cloned handle to the native
 * call and lowers the counter afterwards. destroy drops the initial count of 1, and whichever
 * decrement reaches zero runs the clean action that frees the Rust object. Suspending methods hand
 * the returned future to uniffiRustCallAsync with poll, complete and free functions matched to the
 * result type, while blocking ones check a call status and lift the result directly.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk_ui.FfiConverterTypeSpaceRoomListPaginationState
import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

open class SpaceRoomList : Disposable, AutoCloseable, SpaceRoomListInterface
{

    // The UniffiWithHandle marker only selects this constructor; the Rust object is
    // released through the registered clean action.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle, not this object, so it can run after this
        // wrapper is unreachable or when a zero count calls clean().
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    // This constructor can be used to instantiate a fake object. Any
    // attempt to actually use an object constructed this way will fail as there is no
    // connected Rust object.
    constructor(noHandle: NoHandle) {
        // A zero handle makes uniffiCloneHandle throw, and the null cleanable makes every
        // clean?.clean() call a no-op.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, and each in-flight call adds 1. Example: with one
    // call running the count is 2; destroy lowers it to 1, and the call's finally block takes it
    // to 0 and frees the object.
    private val callCounter: AtomicLong = AtomicLong(1)

    // True once destroy has run, even while calls still in flight keep the Rust object alive.
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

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

    // destroy already guards itself with compareAndSet, so repeated close calls only decrement
    // once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the clean action has already been triggered, so the handle must
            // not be used.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle rather than this.handle, while the
            // raised counter keeps the original from being freed during the call.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Throws InternalException for objects built with NoHandle; otherwise asks Rust for a new
    // handle to the same object and checks the call status.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val _status = UniffiRustCallStatus()
        val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(handle, _status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
        return _result
    }

    
    class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            // NoHandle objects register no clean action, but a zero handle is skipped here as
            // well.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_spaceroomlist(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    
    
// This is the only method here whose failures are mapped through ClientException.ErrorHandler; the
// others use the null handler.
@Throws(ClientException::class)
override suspend fun `paginate`() {
    return uniffiRustCallAsync(
        callWithHandle {
    // callWithHandle returns as soon as the native call yields a future, so the counter is lowered
    // before the future is polled.
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_paginate(
        it
    )
}
,
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // Error FFI converter
        ClientException.ErrorHandler,
    )
}

    
override suspend fun `reset`() {
    return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_reset(
        it
    )
}
,
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
}

    // Blocking call whose returned value is converted into a SpaceRoomListPaginationState by the
    // converter.
    override fun `paginationState`(): SpaceRoomListPaginationState {
            return FfiConverterTypeSpaceRoomListPaginationState.lift(
        callWithHandle {
    val _status = UniffiRustCallStatus()
    val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(
        it,
        _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    _result
}
    )
    }
    
    // The optional converter yields null when the Rust side reports no space.
    override fun `space`(): SpaceRoom? {
            return FfiConverterOptionalTypeSpaceRoom.INSTANCE.lift(
        callWithHandle {
    val _status = UniffiRustCallStatus()
    val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_space(
        it,
        _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    _result
}
    )
    }
    
    // The future resolves to a Rust buffer, which is lifted into a list of SpaceRoom values.
    override suspend fun `rooms`(): List<SpaceRoom> {
            return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(
        it
    )
}
,
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterSequenceTypeSpaceRoom.lift(it) },
        
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }
    
    // The listener is lowered into an FFI value before the call, and the returned value is lifted
    // into a TaskHandle for the subscription.
    override fun `subscribeToPaginationStateUpdates`(`listener`: SpaceRoomListPaginationStateListener): TaskHandle = FfiConverterTypeTaskHandle.lift(
        callWithHandle {
    val _status = UniffiRustCallStatus()
    val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_pagination_state_updates(
        it,
        FfiConverterTypeSpaceRoomListPaginationStateListener.lower(`listener`),_status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    _result
}
    )
    
    // Uses the u64 family of future functions; the resulting number is lifted into a TaskHandle.
    override suspend fun `subscribeToRoomUpdate`(`listener`: SpaceRoomListEntriesListener): TaskHandle {
            return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(
        it,
        FfiConverterTypeSpaceRoomListEntriesListener.lower(`listener`)
    )
}
,
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeTaskHandle.lift(it) },
        
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }
    
    // Same pattern as subscribeToPaginationStateUpdates, but for a SpaceRoomListSpaceListener and
    // the space-updates entry point.
    override fun `subscribeToSpaceUpdates`(`listener`: SpaceRoomListSpaceListener): TaskHandle {
            return FfiConverterTypeTaskHandle.lift(
        callWithHandle {
    val _status = UniffiRustCallStatus()
    val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_space_updates(
        it,
        FfiConverterTypeSpaceRoomListSpaceListener.lower(`listener`),_status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    _result
}
    )
    }
    

    companion object
    
}
