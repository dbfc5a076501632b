/*
 * Wraps a native session verification controller behind a Long handle and exposes its operations
 * as Kotlin calls. Each call goes through callWithHandle, which counts itself in callCounter and
 * hands the native function a freshly cloned handle. Whichever step brings the count to zero runs
 * cleanable to free the native object. destroy or close gives up the object's own count once, so
 * the native free waits until the last in-flight call ends. The suspend methods start a native
 * future and await it through uniffiRustCallAsync, mapping failures with
 * ClientException.ErrorHandler, and the converter moves controllers across the boundary as 8-byte
 * handles.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class SessionVerificationController : Disposable, AutoCloseable, SessionVerificationControllerInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Guards destroy so the object's own count is released at most once, however often destroy or
     * close is called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object itself; each running call adds 1, and whoever brings it to 0
     * frees the native object. Example: two calls in flight make 3, destroy makes 2, and the
     * second call to finish takes it to 0 and runs clean.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy decrements; if calls are still running, the last of them runs
        // clean instead.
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
        // Retries with compareAndSet so a concurrent destroy or call cannot slip between the check
        // and the increment; 0 means the object is already freed, and MAX_VALUE is refused so the
        // increment cannot overflow.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a clone, not handle itself, so the value handed over is a separate
            // handle from the one this object frees.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs even if block or the clone throws, so a failed call still gives back its count
            // and can trigger the deferred free.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A NoHandle instance has nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /**
     * Returns a new native handle to the same object on each call; handle 0 is refused before any
     * native call is made.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Synchronous: the optional delegate is lowered by
     * FfiConverterOptionalTypeSessionVerificationControllerDelegate and passed with the cloned
     * handle; status is checked with the null error handler, so no ClientException is declared.
     */
    override fun `setDelegate`(`delegate`: SessionVerificationControllerDelegate?) {
        callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(
                    handle,
                    FfiConverterOptionalTypeSessionVerificationControllerDelegate.INSTANCE.lower(`delegate`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        }
    }

    /**
     * callWithHandle is evaluated as an argument and returns only the native future, so the call
     * count is released once the future exists, not when it completes; the poll, complete and free
     * lambdas are the void variants, and the lift just yields Unit.
     */
    @Throws(ClientException::class)
    override suspend fun `acknowledgeVerificationRequest`(`senderId`: kotlin.String, `flowId`: kotlin.String) = uniffiRustCallAsync(
        callWithHandle {
            // Both strings are lowered with FfiConverterString before the native call.
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_acknowledge_verification_request(
                it, FfiConverterString.INSTANCE.lower(`senderId`), FfiConverterString.INSTANCE.lower(`flowId`)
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
     * Same pattern as acknowledgeVerificationRequest with no argument beyond the handle; the other
     * void suspend methods below follow it too.
     */
    @Throws(ClientException::class)
    override suspend fun `acceptVerificationRequest`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_accept_verification_request(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    override suspend fun `approveVerification`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    override suspend fun `cancelVerification`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    override suspend fun `declineVerification`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    override suspend fun `requestDeviceVerification`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    override suspend fun `startSasVerification`() = uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(it)
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    companion object
}

/**
 * Contract that SessionVerificationController implements; setDelegate is its only non-suspending
 * member.
 */
interface SessionVerificationControllerInterface {
    fun `setDelegate`(`delegate`: SessionVerificationControllerDelegate?)

    suspend fun `acknowledgeVerificationRequest`(`senderId`: kotlin.String, `flowId`: kotlin.String)

    suspend fun `acceptVerificationRequest`()

    suspend fun `approveVerification`()

    suspend fun `cancelVerification`()

    suspend fun `declineVerification`()

    suspend fun `requestDeviceVerification`()

    suspend fun `startSasVerification`()

    companion object
}

object FfiConverterTypeSessionVerificationController : FfiConverter<SessionVerificationController, Long> {
    /**
     * Wraps the incoming handle in a new controller that takes ownership of it and frees it
     * through its cleaner.
     */
    override fun lift(value: Long): SessionVerificationController = SessionVerificationController(UniffiWithHandle, value)

    /**
     * Hands out a clone, so the Kotlin object stays usable and keeps its own handle to free.
     */
    override fun lower(value: SessionVerificationController): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SessionVerificationController = lift(buf.getLong())

    /**
     * One Long, matching read and write.
     */
    override fun allocationSize_I7RO_PI(value: SessionVerificationController): Long = 8L

    override fun write(value: SessionVerificationController, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationController = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationController): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
