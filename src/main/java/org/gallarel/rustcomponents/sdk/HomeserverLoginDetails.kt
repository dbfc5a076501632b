/*
 * Wraps a Rust-owned description of a homeserver's login options and exposes its URL and the login
 * methods it supports. Each getter runs the matching Rust function inside callWithHandle, which
 * holds a count on callCounter for the duration and supplies a cloned handle; the raw result is
 * then lifted into a Kotlin value. The Rust free function runs after destroy or close, or from the
 * cleaner once the object is unreachable. An object built from NoHandle carries handle 0 and no
 * cleanable.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class HomeserverLoginDetails : Disposable, AutoCloseable, HomeserverLoginDetailsInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The free action is registered at construction, so every object lifted from a handle has
        // one.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, which stands for the object's own reference that destroy gives up.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy may decrement; later calls see wasDestroyed already true and do
        // nothing.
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
        // Retries until the increment lands on an unchanged counter, so a concurrent destroy
        // cannot slip in between the check and the increment.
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
            return block(this.uniffiCloneHandle())
        } finally {
            // If destroy happened during the call, this decrement is the one that reaches zero and
            // frees the Rust object.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Handle 0 belongs to NoHandle objects, which own nothing in Rust.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_homeserverlogindetails(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /**
     * Asks Rust for a new handle to the same object; a failing status is handled by
     * UniffiNullRustCallStatusErrorHandler.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_homeserverlogindetails(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun `url`(): kotlin.String {
        // The Rust result is lifted only after callWithHandle has returned and released its count.
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_url(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    override fun `supportsOauthLogin`(): kotlin.Boolean {
        // Follows the same pattern as url, with FfiConverterBoolean lifting the raw result.
        return FfiConverterBoolean.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_oauth_login(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    override fun `supportsPasswordLogin`(): kotlin.Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_password_login(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    override fun `supportsSsoLogin`(): kotlin.Boolean {
        return FfiConverterBoolean.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_sso_login(
                    handle,
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface HomeserverLoginDetailsInterface {
    fun `supportsOauthLogin`(): kotlin.Boolean

    fun `supportsPasswordLogin`(): kotlin.Boolean

    fun `supportsSsoLogin`(): kotlin.Boolean

    fun `url`(): kotlin.String

    companion object
}

object FfiConverterTypeHomeserverLoginDetails : FfiConverter<HomeserverLoginDetails, Long> {
    /**
     * Each lift creates a new wrapper that owns the given handle and has its own cleaner
     * registration.
     */
    override fun lift(value: Long): HomeserverLoginDetails = HomeserverLoginDetails(UniffiWithHandle, value)

    /**
     * Hands Rust a cloned handle, so the wrapper's own handle stays valid.
     */
    override fun lower(value: HomeserverLoginDetails): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): HomeserverLoginDetails = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: HomeserverLoginDetails): Long = 8L

    override fun write(value: HomeserverLoginDetails, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HomeserverLoginDetails = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HomeserverLoginDetails): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
