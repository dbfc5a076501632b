/*
 * Wraps a native space-service object reached through a Long handle and exposes it as suspend
 * methods. Each method borrows a cloned handle through callWithHandle and passes lowered string or
 * listener arguments to a native function that returns a future. It then hands that future to
 * uniffiRustCallAsync together with matching poll, complete and free functions, a lift function
 * and an error handler. Lifetime is tracked by callCounter and wasDestroyed: the counter starts at
 * 1, each in-flight call adds one, destroy removes the initial one, and whichever decrement
 * reaches 0 runs the cleanable. Objects built with NoHandle have handle 0 and no cleanable, so
 * cloning throws and cleanup is skipped.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements both Disposable and AutoCloseable, so it can be released by destroy or by close (for
 * example in a use block); both paths end in the same one-shot guard in destroy.
 */
open class SpaceService : Disposable, AutoCloseable, SpaceServiceInterface {

    /**
     * Set by the first destroy call, which makes later destroy or close calls no-ops;
     * callWithHandle does not read this flag, only callCounter, so calls are still admitted after
     * destroy while other calls keep the counter above 0.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 as the object's own reference; with two calls in flight it is 3, destroy lowers
     * it to 2, and when the second call finishes it reaches 0 and cleanup runs. Zero means the
     * object is finished and MAX_VALUE is refused so the increment cannot overflow.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * Native handle as received; 0 marks a NoHandle instance. Methods never pass it to native
     * calls directly: callWithHandle hands them a clone from uniffiCloneHandle.
     */
    val handle: kotlin.Long
    /**
     * Null only for NoHandle instances, which is why every clean call below goes through ?. and
     * does nothing for them.
     */
    val cleanable: UniffiCleaner.Cleanable?

    constructor(withHandle: UniffiWithHandle, handle: kotlin.Long) {
        // The withHandle argument only selects this constructor; its value is not read.
        this.handle = handle
        // The registered action captures only the Long handle, not this object, and is what
        // destroy and callWithHandle trigger through clean.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    constructor(noHandle: NoHandle) {
        // Zero is the sentinel that uniffiCloneHandle rejects and UniffiCleanAction.run skips.
        this.handle = 0.toLong()
        this.cleanable = null
    }

    /**
     * Empty companion, present so companion extension members can be declared for this class.
     */
    companion object;

    /**
     * The lock serializes close calls on this instance only; direct destroy calls are not locked
     * and rely on the compareAndSet inside destroy.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Does not wait for calls in flight: if the decrement leaves the counter above 0, the finally
     * block of the last running callWithHandle performs the cleanup instead.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the initial value of callCounter; the Rust
            // object is freed here only if no calls are in flight.
            if (this.callCounter.decrementAndGet() == 0L) {
                // A NoHandle instance has no cleanable, so nothing is freed for it.
                cleanable?.clean()
            }
        }
    }

    /**
     * Reports only that destroy has run; the native object can still be alive while earlier calls
     * are in flight.
     */
    val uniffiIsDestroyed: kotlin.Boolean
        get() = this.wasDestroyed.get()

    /**
     * Lowers childId then spaceId in that order; the void future yields nothing, so the lift block
     * is empty and the result is Unit, while native failures surface as ClientException.
     */
    @Throws(ClientException::class)override suspend fun `addChildToSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String) {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(handle, 
        FfiConverterString.INSTANCE.lower(`childId`),
        FfiConverterString.INSTANCE.lower(`spaceId`),
        )
        }.let {
            // callWithHandle returns as soon as the native function hands back the future, so the
            // call counter covers only that synchronous call; awaiting the future here happens
            // after its finally block has run.
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
                // lift function
                { },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    override suspend fun `editableSpaces`(): List<SpaceRoom> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_editable_spaces(handle, 
        
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceTypeSpaceRoom.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
        

    }

    /**
     * The optional converter lets a missing room come back as null rather than as an error; other
     * failures are mapped through ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)override suspend fun `getSpaceRoom`(`roomId`: kotlin.String): SpaceRoom? {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_get_space_room(handle, 
        FfiConverterString.INSTANCE.lower(`roomId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterOptionalTypeSpaceRoom.INSTANCE.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * Returns the joined parents as plain id strings; joinedParentsOfChild takes the same argument
     * but lifts full SpaceRoom values.
     */
    @Throws(ClientException::class)override suspend fun `joinedParentIdsOfChild`(`childId`: kotlin.String): List<kotlin.String> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parent_ids_of_child(handle, 
        FfiConverterString.INSTANCE.lower(`childId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceString.INSTANCE.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * Same request shape as joinedParentIdsOfChild, but the buffer is lifted with the SpaceRoom
     * sequence converter.
     */
    @Throws(ClientException::class)override suspend fun `joinedParentsOfChild`(`childId`: kotlin.String): List<SpaceRoom> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parents_of_child(handle, 
        FfiConverterString.INSTANCE.lower(`childId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceTypeSpaceRoom.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * The future yields a u64 rather than a buffer, and that number is lifted into a
     * LeaveSpaceHandle object.
     */
    @Throws(ClientException::class)override suspend fun `leaveSpace`(`spaceId`: kotlin.String): LeaveSpaceHandle {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_leave_space(handle, 
        FfiConverterString.INSTANCE.lower(`spaceId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
                // lift function
                { FfiConverterTypeLeaveSpaceHandle.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * Argument order matches addChildToSpace: childId is lowered first, spaceId second.
     */
    @Throws(ClientException::class)override suspend fun `removeChildFromSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String) {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(handle, 
        FfiConverterString.INSTANCE.lower(`childId`),
        FfiConverterString.INSTANCE.lower(`spaceId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
                // lift function
                { },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    override suspend fun `spaceFilters`(): List<SpaceFilter> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_filters(handle, 
        
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceTypeSpaceFilter.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
        

    }

    /**
     * Like leaveSpace, the u64 result is lifted into an object, here a SpaceRoomList.
     */
    @Throws(ClientException::class)override suspend fun `spaceRoomList`(`spaceId`: kotlin.String): SpaceRoomList {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(handle, 
        FfiConverterString.INSTANCE.lower(`spaceId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
                // lift function
                { FfiConverterTypeSpaceRoomList.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * The listener is lowered by its own converter before the native call; the returned u64
     * becomes a TaskHandle.
     */
    override suspend fun `subscribeToSpaceFilters`(`listener`: SpaceServiceSpaceFiltersListener): TaskHandle {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_space_filters(handle, 
        FfiConverterTypeSpaceServiceSpaceFiltersListener.lower(`listener`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
                // lift function
                { FfiConverterTypeTaskHandle.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
        

    }

    /**
     * Same flow as subscribeToSpaceFilters, with the joined-spaces listener converter.
     */
    override suspend fun `subscribeToTopLevelJoinedSpaces`(`listener`: SpaceServiceJoinedSpacesListener): TaskHandle {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_top_level_joined_spaces(handle, 
        FfiConverterTypeSpaceServiceJoinedSpacesListener.lower(`listener`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
                // lift function
                { FfiConverterTypeTaskHandle.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
        

    }

    /**
     * Lowers roomId and lifts the buffer into a list of id strings; failures map to
     * ClientException.
     */
    @Throws(ClientException::class)override suspend fun `topLevelAncestorsOf`(`roomId`: kotlin.String): List<kotlin.String> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_ancestors_of(handle, 
        FfiConverterString.INSTANCE.lower(`roomId`),
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceString.INSTANCE.lift(it) },
                // Error FFI converter
                ClientException.ErrorHandler,
            )
        }
        

    }

    /**
     * Same future and lift path as editableSpaces, calling the top-level joined spaces native
     * function.
     */
    override suspend fun `topLevelJoinedSpaces`(): List<SpaceRoom> {
        return callWithHandle { handle ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(handle, 
        
        )
        }.let {
            uniffiRustCallAsync(
                it,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
                // lift function
                { FfiConverterSequenceTypeSpaceRoom.lift(it) },
                // Error FFI converter
                UniffiNullRustCallStatusErrorHandler,
            )
        }
        

    }

    /**
     * Runs [block] with a cloned handle while keeping the Rust object alive.
     *
     * The call counter is incremented before the call and decremented afterwards. Once
     * `destroy()` has been called and no calls remain in flight, the counter drops to `0`
     * and the Rust object is freed.
     */
    internal inline fun <R> callWithHandle(block: (handle: kotlin.Long) -> R): R {
        // Compare-and-set loop: if another thread changes the counter between get and
        // compareAndSet, the loop reads it again and retries.
        while (true) {
            val c = callCounter.get()
            if (c == 0L) {
                // Zero means destroy has run and every call has finished, so cleanup has been
                // triggered and no new handle may be cloned.
                throw IllegalStateException("$this object has already been destroyed")
            } else if (c == kotlin.Long.MAX_VALUE) {
                // Refusing MAX_VALUE keeps c + 1 from wrapping to a negative count.
                throw IllegalStateException("$this call counter would overflow")
            }
            // Only a successful swap from c to c + 1 admits the call; on failure nothing has
            // changed and the loop retries.
            if (callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        }

        try {
            // Cloning happens inside try, so a clone that throws still releases the counter in
            // finally.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs whether block returns or throws; after destroy this can be the final reference,
            // for example 1 going to 0, which triggers cleanup.
            val c = callCounter.decrementAndGet()
            if (c == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Each call requests a new handle from the native clone function; the stored handle itself is
     * left unchanged.
     */
    fun uniffiCloneHandle(): kotlin.Long {
        // A NoHandle instance cannot make native calls, so callWithHandle fails here with
        // InternalException.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_spaceservice(handle, status)
        // The status is checked before returning, so an error reported by the clone call is raised
        // instead of a handle being returned.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    /**
     * Holds only the Long handle so it can run through the cleaner without referring to the
     * SpaceService instance.
     */
    class UniffiCleanAction(private val handle: kotlin.Long) : Runnable {
        override fun run() {
            // Matches the 0 sentinel set by the NoHandle constructor.
            if (handle == 0.toLong()) {
                // Fake handle, we can skip cleanup
                return
            }
            val status = UniffiRustCallStatus()
            // Frees the native object for this handle; the following check raises any error status
            // reported by the free call.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_spaceservice(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
