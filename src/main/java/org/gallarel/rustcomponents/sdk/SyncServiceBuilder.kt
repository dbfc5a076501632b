/*
 * Wraps a native sync-service builder held by a Long handle and guards that handle with a counter,
 * so it is freed once, after destroy() and after every running call. Each method runs its native
 * call inside callWithHandle, which passes a freshly cloned handle and releases its count
 * afterwards. finish() passes the native future it creates to uniffiRustCallAsync and lifts the
 * u64 result into a SyncService. withSharePos returns a builder wrapping the new handle Rust gives
 * back. FfiConverterTypeSyncServiceBuilder moves builders across the boundary as 8-byte handles
 * and clones the handle on lower.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Configures and builds a [SyncService].
 */
@Suppress("NAME_SHADOWING")
open class SyncServiceBuilder : Disposable, AutoCloseable, SyncServiceBuilderInterface {

    /**
     * Owning constructor: registers UniffiCleanAction(handle) with the library cleaner, so freeing
     * the native builder goes through that action.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Handle-less constructor: handle 0 and no cleanable, so uniffiCloneHandle throws and no clean
     * action exists.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, the reference held by the object itself; each running callWithHandle adds 1 and
     * destroy() removes the initial 1. Whoever brings it to 0 calls clean(). With one call
     * running, the count goes 1 to 2, destroy() makes it 1, and the call's finally makes it 0 and
     * frees.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // compareAndSet lets only the first destroy() drop the initial count, so repeated
        // destroy() or close() calls never decrement twice.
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
        // Increments only from a nonzero count, so no new call can start once the count has
        // reached 0; a failed compareAndSet means another thread changed the count, and the value
        // is read again.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block receives a clone from uniffiCloneHandle, not the stored handle.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_syncservicebuilder(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_syncservicebuilder(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    @Throws(ClientException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `finish`(): SyncService {
        // callWithHandle runs before uniffiRustCallAsync, so the count is held only while the
        // native future is created, not while it is polled. The three lambdas poll, complete and
        // free that future with the u64 variants. The result is lifted into a SyncService, and
        // failures are mapped by ClientException.ErrorHandler.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_finish(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { FfiConverterTypeSyncService.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    override fun `withSharePos`(`enable`: kotlin.Boolean): SyncServiceBuilder {
        // The native call returns a new handle, which is wrapped in a new SyncServiceBuilder
        // rather than in this one.
        return FfiConverterTypeSyncServiceBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_share_pos(
                    handle,
                    FfiConverterBoolean.lower(`enable`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface SyncServiceBuilderInterface {
    @Throws(ClientException::class)
    suspend fun `finish`(): SyncService

    fun `withSharePos`(`enable`: kotlin.Boolean): SyncServiceBuilder


    companion object
}

object FfiConverterTypeSyncServiceBuilder : FfiConverter<SyncServiceBuilder, Long> {
    override fun lift(value: Long): SyncServiceBuilder = SyncServiceBuilder(UniffiWithHandle, value)

    /**
     * Lowering clones the handle, so the builder passed in keeps its own handle.
     */
    override fun lower(value: SyncServiceBuilder): Long = value.uniffiCloneHandle()

    /**
     * Reads the 8-byte handle that write stores with putLong.
     */
    override fun read(buf: ByteBuffer): SyncServiceBuilder = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SyncServiceBuilder): Long = 8L

    override fun write(value: SyncServiceBuilder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SyncServiceBuilder = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SyncServiceBuilder): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
