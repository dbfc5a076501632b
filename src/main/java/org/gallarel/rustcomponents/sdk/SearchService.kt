/*
 * Wraps a native search-service handle in a disposable Kotlin object and exposes its operations as
 * suspending or plain calls. Async methods use callWithHandle only to start the native future,
 * then pass poll, complete and free functions, a lift and an error handler to uniffiRustCallAsync.
 * Plain methods call native code directly and check a status object. Both kinds share a counter
 * that starts at 1, rises for each call, and triggers cleaning once destroy and all calls have
 * brought it to zero. Listeners are lowered by their own converters, and each subscription returns
 * a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState
import uniffi.matrix_sdk_ui.SearchServicePaginationState

/**
 * A reactive, paginated search across all the user's data (Client.searchService): set a query,
 * then load its results page by page; the results and the pagination state have listeners.
 */
open class SearchService : Disposable, AutoCloseable, SearchServiceInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // UniffiCleanAction receives only the handle, never this object.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A NoHandle object has handle 0 and no cleanable, and it cannot make any call because
        // uniffiCloneHandle throws.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy gets past compareAndSet and gives up the initial count; cleaning
        // happens here only when no call still holds a count.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            // A count of 0 means destroy has run and no call remains, so new calls are refused
            // rather than given a handle that may already be cleaned.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // finally lowers the count even when the block throws, so a failed call cannot keep
            // the handle alive.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_searchservice(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_searchservice(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * callWithHandle is evaluated as an argument, so its count is held only while the native
     * future is created and is released before uniffiRustCallAsync awaits it. The void poll,
     * complete and free functions match a Unit result, whereas subscribeToResults uses the u64 set
     * because its result is a Long handle.
     */
    @Throws(ClientException::class)
    override suspend fun `paginate`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_searchservice_paginate(
                it,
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

    override fun `paginationState`(): SearchServicePaginationState {
        // Inside let, the name handle refers to the value from uniffiCloneHandle and shadows the
        // handle property, which is not passed.
        return FfiConverterTypeSearchServicePaginationState.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_searchservice_pagination_state(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Follows the same pattern as paginate: the query is lowered to the native string form before
     * the future starts, and errors go through ClientException.ErrorHandler.
     */
    @Throws(ClientException::class)
    override suspend fun `setQuery`(`query`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_searchservice_set_query(
                it,
                FfiConverterString.INSTANCE.lower(`query`),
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

    /**
     * Not suspending: the native call returns its value right away, and that value is lifted into
     * a TaskHandle.
     */
    override fun `subscribeToPaginationStateUpdates`(`listener`: SearchServicePaginationStateListener): TaskHandle {
        return FfiConverterTypeTaskHandle.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_pagination_state_updates(
                    handle,
                    FfiConverterTypeSearchServicePaginationStateListener.lower(`listener`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * The u64 result of the future is lifted into a TaskHandle; unlike paginate and setQuery, this
     * method uses UniffiNullRustCallStatusErrorHandler and declares no ClientException.
     */
    override suspend fun `subscribeToResults`(`listener`: SearchServiceResultsListener): TaskHandle = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_results(
                it,
                FfiConverterTypeSearchServiceResultsListener.lower(`listener`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeTaskHandle.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )

    companion object
}

interface SearchServiceInterface {
    /** Loads the next page of results, unless one is loading or the end was reached. */
    @Throws(ClientException::class)
    suspend fun `paginate`()

    fun `paginationState`(): SearchServicePaginationState

    /** Sets (or changes) the query: the results are cleared and the first page loads. */
    @Throws(ClientException::class)
    suspend fun `setQuery`(`query`: kotlin.String)

    /** [listener] hears the current state at once, then each change. */
    fun `subscribeToPaginationStateUpdates`(`listener`: SearchServicePaginationStateListener): TaskHandle

    /** [listener] hears the current results at once (a Reset), then each change. */
    suspend fun `subscribeToResults`(`listener`: SearchServiceResultsListener): TaskHandle

    companion object
}

object FfiConverterTypeSearchService : FfiConverter<SearchService, Long> {
    /**
     * lift wraps the Long in a new object that registers its own cleaner action.
     */
    override fun lift(value: Long): SearchService = SearchService(UniffiWithHandle, value)

    /**
     * lower passes a handle from uniffiCloneHandle, so the Kotlin object still owns its own handle
     * afterward.
     */
    override fun lower(value: SearchService): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SearchService = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SearchService): Long = 8L

    override fun write(value: SearchService, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchService = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchService): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
