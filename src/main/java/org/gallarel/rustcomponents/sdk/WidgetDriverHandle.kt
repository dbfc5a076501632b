/*
 * Wraps a Rust widget driver, reached through a Long handle, so Kotlin can call recv and send on
 * it, and converts such objects to and from that handle. callCounter holds the owner's share plus
 * one per call in flight through callWithHandle. destroy gives up the owner's share once, and
 * whichever step brings the count to 0 runs cleanable to free the Rust handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class WidgetDriverHandle : Disposable, AutoCloseable, WidgetDriverHandleInterface {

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
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy or close drops the owner's share. Example: with one call running
        // the count is 2, destroy makes it 1, and that call's finally block takes it to 0 and
        // cleans.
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
        // Raises the count only from a value it has just checked, so no call starts after the
        // count hits 0 and the count never passes Long.MAX_VALUE.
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
            // The block receives a fresh clone from uniffiCloneHandle, not handle itself.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * callWithHandle covers only starting the Rust future; polling, completing and freeing it are
     * handed to uniffiRustCallAsync, and the result is lifted as an optional string.
     */
    override suspend fun `recv`(): kotlin.String? = uniffiRustCallAsync(
        callWithHandle { UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(it) },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterOptionalString.INSTANCE.lift(it) },
        UniffiNullRustCallStatusErrorHandler,
    )

    override fun `send`(`msg`: kotlin.String): kotlin.Boolean = FfiConverterBoolean.lift(
        callWithHandle {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(it, FfiConverterString.INSTANCE.lower(`msg`), status)
            }
        }
    )

    companion object
}

interface WidgetDriverHandleInterface {
    /** The next message for the widget; null once the driver has stopped. */
    suspend fun `recv`(): kotlin.String?

    /** Hands a message from the widget to the driver; false when the driver has stopped. */
    fun `send`(`msg`: kotlin.String): kotlin.Boolean

    companion object
}

object FfiConverterTypeWidgetDriverHandle : FfiConverter<WidgetDriverHandle, Long> {
    override fun lift(value: Long): WidgetDriverHandle = WidgetDriverHandle(UniffiWithHandle, value)

    /**
     * Lowering hands out a clone, so this object keeps its own handle, while lift makes the new
     * object own the handle it is given.
     */
    override fun lower(value: WidgetDriverHandle): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): WidgetDriverHandle = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: WidgetDriverHandle): Long = 8L

    override fun write(value: WidgetDriverHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetDriverHandle = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetDriverHandle): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
