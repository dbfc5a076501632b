package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class ContinuationMessageSender : Disposable, AutoCloseable, ContinuationMessageSenderInterface {

    companion object

    private val wasDestroyed = AtomicBoolean(false)

    // Starts at 1 for the owning reference; dropped to 0 by destroy() or the last finished call.
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    constructor(handle: UniffiWithHandle, handleValue: Long) {
        this.handle = handleValue
        // The clean action captures only the handle value, not this object, so the object can
        // still become unreachable and be cleaned.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handleValue))
    }

    /**
     * This constructor can be used to instantiate a fake object. Only used for tests. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun destroy() {
        // Only the first call releases the owning reference.
        if (wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // Repeated calls are harmless because destroy() acts only once.
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Increment the call counter with a retry loop so the Rust object stays alive during the call.
        do {
            val count = callCounter.get()
            // Zero means the Rust object is already freed, so no new call may raise the count
            // again.
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // count + 1 would wrap to a negative value and break the zero check.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // The block receives a fresh clone of the handle, not the stored one, so the stored
            // handle stays available to later calls.
            return block(uniffiCloneHandle())
        } finally {
            // This runs even if the block throws. If destroy() ran during the call, this decrement
            // reaches zero and frees the Rust object here instead.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // Objects built with NoHandle have handle 0 and have nothing to clone.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val handler = UniffiNullRustCallStatusErrorHandler
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_continuationmessagesender(handle, status)
        uniffiCheckCallStatus(handler, status)
        return clonedHandle
    }

    override suspend fun `cancel`() {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_cancel(
                    it,
                )
            },
            { future, continuation, waker -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation, waker)},
            { future, status -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)},
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            // Error FFI converter
                    HumanQrLoginException.ErrorHandler,
        )
    }

    override suspend fun `confirm`() {
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_confirm(
                    it,
                )
            },
            { future, continuation, waker -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation, waker)},
            { future, status -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)},
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            { Unit },
            // Error FFI converter
                    HumanQrLoginException.ErrorHandler,
        )
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Fake objects have no Rust counterpart to free.
            if (handle == 0L) {
                return
            }
            val handler = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_continuationmessagesender(handle, status)
            uniffiCheckCallStatus(handler, status)
        }
    }

}
