/*
 * Wraps a native join handle for an attachment send, so Kotlin code can cancel the send or suspend
 * until it ends. Each instance owns one native handle and registers a cleanup action that frees
 * it. An atomic call counter keeps the handle alive while calls are running, so destroy or close
 * frees it only after the last call returns. Every method goes through callWithHandle, which gives
 * the native function a fresh clone of the handle. The converter object moves instances across the
 * boundary as one 64-bit handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class SendAttachmentJoinHandle : Disposable, AutoCloseable, SendAttachmentJoinHandleInterface {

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
     * Starts at 1 for the object's own reference, and each running call adds one; when the count
     * reaches 0 the cleanup action runs.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: with no call running, the count goes from 1 to 0 and the handle is freed
            // here; with one call running, it goes from 2 to 1 and that call's finally block frees
            // it.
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
        // The compare-and-set loop retries when another thread changed the count in between, so a
        // destroyed object (count 0) is never revived by a late call.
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
            // The block gets a clone rather than the stored handle, so the native call has its own
            // reference, separate from the one the cleanup action frees.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_sendattachmentjoinhandle(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_sendattachmentjoinhandle(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Cancel the current sending task.
     *
     * A subsequent call to [`Self::join`] will return immediately.
     */
    override fun `cancel`() =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_cancel(
        it, _status)
}
    }

    /**
     * Wait until the attachment has been sent.
     *
     * If the sending had been cancelled, will return immediately.
     */
    @Throws(RoomException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `join`() {
        // callWithHandle covers only the creation of the native future; the counter is released
        // once the future handle returns, before it is polled. The lift ignores the void result,
        // and RoomException.ErrorHandler turns a native error into a thrown RoomException.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_join(handle)
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            RoomException.ErrorHandler,
        )
    }

    companion object
}

interface SendAttachmentJoinHandleInterface {
    /**
     * Cancel the current sending task.
     *
     * A subsequent call to [`Self::join`] will return immediately.
     */
    fun `cancel`()

    /**
     * Wait until the attachment has been sent.
     *
     * If the sending had been cancelled, will return immediately.
     */
    @Throws(RoomException::class)
    suspend fun `join`()

    companion object
}

object FfiConverterTypeSendAttachmentJoinHandle : FfiConverter<SendAttachmentJoinHandle, Long> {
    override fun lift(value: Long): SendAttachmentJoinHandle = SendAttachmentJoinHandle(UniffiWithHandle, value)

    /**
     * Hands out a clone so the native side gets its own reference and this object stays usable,
     * while lift takes ownership of the handle it is given without cloning.
     */
    override fun lower(value: SendAttachmentJoinHandle): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SendAttachmentJoinHandle = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SendAttachmentJoinHandle): Long = 8L

    override fun write(value: SendAttachmentJoinHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendAttachmentJoinHandle = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendAttachmentJoinHandle): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
