/*
 * Wraps a Rust SSO login handler behind a Long handle. url returns the address to open without
 * suspending. The suspending finish passes back the callback URL and can fail with an
 * SsoException. Handlers come only from lift, which adopts a handle Rust returns, or from the
 * NoHandle constructor. A call counter keeps the Rust handler alive while a call sets up, and it
 * frees the handler once destroy or close has run and no call remains.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * An SSO login in progress: the URL to open, then the callback that completes it.
 */
@Suppress("NAME_SHADOWING")
open class SsoHandler : Disposable, AutoCloseable, SsoHandlerInterface {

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
     * Holds one reference for the object plus one for each call that is setting up; the clean
     * action runs when the count reaches 0.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Frees the handler at once when no call is in flight; otherwise the last call to finish
        // frees it.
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
            // A counter of 0 means the handle is already freed, so the call throws
            // IllegalStateException rather than using it.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The Rust call inside block receives a cloned handle, and the finally step undoes
            // this call's count on every exit path.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * A 0 handle is skipped; any other handle is freed in Rust, and a bad status is raised by
         * uniffiCheckCallStatus.
         */
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_ssohandler(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /**
     * Throws InternalException for NoHandle objects, whose handle is 0.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_ssohandler(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    @Throws(SsoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `finish`(`callbackUrl`: kotlin.String) {
        // callWithHandle covers only starting the Rust call and returns the future; its count ends
        // before uniffiRustCallAsync polls, completes and frees that future with the void
        // variants. The result lifts to Unit, and error buffers become SsoException through
        // SsoException.ErrorHandler.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ssohandler_finish(
                    handle,
                    FfiConverterString.INSTANCE.lower(`callbackUrl`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            SsoException.ErrorHandler,
        )
    }

    /**
     * Returns at once; the string buffer Rust returns is lifted into a Kotlin String.
     */
    override fun `url`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_ssohandler_url(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface SsoHandlerInterface {
    @Throws(SsoException::class)
    suspend fun `finish`(`callbackUrl`: kotlin.String)

    fun `url`(): kotlin.String


    companion object
}

object FfiConverterTypeSsoHandler : FfiConverter<SsoHandler, Long> {
    /**
     * lift makes a new owning wrapper for each handle. lower clones the handle, so the caller's
     * SsoHandler keeps working after it is passed to Rust.
     */
    override fun lift(value: Long): SsoHandler = SsoHandler(UniffiWithHandle, value)

    override fun lower(value: SsoHandler): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SsoHandler = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SsoHandler): Long = 8L

    override fun write(value: SsoHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SsoHandler = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SsoHandler): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
