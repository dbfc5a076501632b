/*
 * Wraps a native content scanner handle and scans media through it as a suspending call. Its
 * lifetime is tracked by a call counter that starts at 1. Each callWithHandle raises the counter
 * for the length of its native call, and destroy drops the initial count once. Whichever of them
 * brings the counter to zero runs the cleanable, which frees the native object through
 * UniffiCleanAction. Each call receives a fresh handle from uniffiCloneHandle. scan drives the
 * native future through poll, complete and free callbacks, re-wraps the result buffer and lifts it
 * into a MediaScanResponse.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk_contentscanner.FfiConverterTypeMediaScanResponse
import uniffi.matrix_sdk_contentscanner.MediaScanResponse

/**
 * Service to handle content scanning requests.
 */
public open class ContentScanner: Disposable, AutoCloseable, ContentScannerInterface
    
{

    // Creates the native scanner from baseUrl and checks the call status before the new handle is
    // passed to the internal constructor.
    constructor(`baseUrl`: kotlin.String) :
        this(UniffiWithHandle, kotlin.run {
            val status = UniffiRustCallStatus()
            val newHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_contentscanner_new(FfiConverterString.INSTANCE.lower(`baseUrl`), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            newHandle
        }
    )

    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle, not this wrapper, and clean() runs it to free
        // the native object.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    // With handle 0 and no cleanable, destroy frees nothing and uniffiCloneHandle throws.
    internal constructor(handle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // The initial 1 is the owner's reference, and 0 means destroyed, after which callWithHandle
    // refuses any new call.
    private val callCounter = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean get() = wasDestroyed.get()

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If a call is still in flight, the counter stays above zero and the last
                // callWithHandle to finish runs clean instead.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // Repeated close calls have no further effect, since destroy acts only on its first call.
        this.destroy()
    }

    fun uniffiCloneHandle(): Long {
        // A zero handle marks the NoHandle placeholder, which has no native object to clone.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_contentscanner(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    // No primary constructor declared for this class.

    internal inline fun <R> callWithHandle(block: (Long) -> R): R {
        // The loop retries because another thread may change the counter between get and
        // compareAndSet. Example: a counter of 2 (owner plus one call) becomes 3 on success, while
        // a failed compareAndSet retries with the fresh value.
        while (true) {
            val initialCounter = callCounter.get()
            if (initialCounter == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (initialCounter == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(initialCounter, initialCounter + 1)) {
                // We were able to acquire a count and are now responsible for decrementing it
                break
            }
        }

        // The finally decrement runs even if cloning or the block throws, so a failure never
        // leaves the count raised.
        try {
            val handle = uniffiCloneHandle()
            return block(handle)
        } finally {
            // This decrement always matches the increment we perform above.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    
    /**
     * Public API to call to scan media.
     */
    override suspend fun `scan`(`client`: Client, `source`: MediaSource) : MediaScanResponse {
        // callWithHandle covers only the synchronous call that starts the native future. The
        // counter is released as soon as the future is returned, before any polling.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_contentscanner_scan(
                    it,
                    FfiConverterTypeClient.lower(`client`),
                    FfiConverterTypeMediaSource.lower(`source`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation ->
                val buffer = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation)
                // Re-wrap the buffer for the content scanner crate's converters
                uniffi.matrix_sdk_contentscanner.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
            },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeMediaScanResponse.INSTANCE.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }

    
    public companion object {
        
    }

    class UniffiCleanAction(
        private val handle: Long,
    ): Runnable {
        override fun run() {
            // A zero handle has no native object, so the free call is skipped.
            if (handle == 0.toLong()) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_contentscanner(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

}
