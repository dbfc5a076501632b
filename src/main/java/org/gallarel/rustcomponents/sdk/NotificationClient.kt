/*
 * Wraps a native notification client handle, and counts calls so the handle is freed only once no
 * call is using it. callCounter starts at 1 for the object itself. Each callWithHandle raises the
 * count, passes a cloned handle to the native call, and lowers the count again. destroy drops that
 * first unit once, and whichever decrement reaches zero runs cleanable, whose action frees the
 * native handle. getNotification starts an async native call this way and awaits its result.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class NotificationClient : Disposable, AutoCloseable, NotificationClientInterface {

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

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * The 1 is the object's own reference. The count reaching 0 means it was destroyed and no call
     * is in flight, and callWithHandle refuses to start from 0.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * compareAndSet makes repeated destroy calls drop the count only once. If a call is running,
     * the count goes from 2 to 1 here, and that call's finally takes it to 0 and cleans.
     */
    override fun destroy() {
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

    /**
     * The loop retries until it raises the count from an observed value. It throws if the count is
     * 0 (already released) or at Long.MAX_VALUE (raising it would overflow).
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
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
            // The block receives a fresh clone of the handle rather than this.handle; the finally
            // lowers the count even if the block throws.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Frees the native handle once, reporting any failure through the null error handler; a 0
         * handle has nothing to free.
         */
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_notificationclient(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /**
     * Asks the native side for a new handle to the same client, which the callee of each method
     * call receives.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_notificationclient(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * The native method returns a future as soon as it is called, so callWithHandle's count is
     * released before the await. The poll, complete and free lambdas drive that rust_buffer
     * future. The result is lifted into a NotificationStatus, and errors are raised as
     * ClientException.
     */
    @Throws(ClientException::class)
    override suspend fun `getNotification`(`roomId`: kotlin.String, `eventId`: kotlin.String): NotificationStatus = uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notification(
        it,FfiConverterString.INSTANCE.lower(`roomId`),FfiConverterString.INSTANCE.lower(`eventId`)
)
 },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeNotificationStatus.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )

    companion object
}

interface NotificationClientInterface {
    @Throws(ClientException::class)
    suspend fun `getNotification`(`roomId`: kotlin.String, `eventId`: kotlin.String): NotificationStatus

    companion object
}
