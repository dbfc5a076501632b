/*
 * Wraps a Rust-side OAuth authorization object held as a Long handle and exposes its login URL.
 * Each call through callWithHandle raises a call counter, passes Rust a cloned handle and lowers
 * the counter afterward. destroy drops the counter's initial 1, so the registered clean-up frees
 * the Rust object only when the last call in flight ends. The converter lifts a raw handle into a
 * new wrapper and lowers a wrapper by cloning its handle.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The data of an OAuth authorization in progress: the URL to open in a browser.
 */
interface OAuthAuthorizationDataInterface {
    fun `loginUrl`(): kotlin.String

    companion object
}

@Suppress("NAME_SHADOWING")
open class OAuthAuthorizationData : Disposable, AutoCloseable, OAuthAuthorizationDataInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // Takes over a handle that Rust already gave out and registers a clean-up action that
        // frees it.
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A NoHandle wrapper owns nothing in Rust, so it registers no clean-up.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the wrapper's own reference; each call in flight adds 1, and reaching 0 runs
     * the clean-up.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // compareAndSet lets repeated destroy or close calls drop the initial count only once.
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
            val c = this.callCounter.get()
            // Zero means destroy ran and no call is in flight, so the handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a clone rather than this.handle, and the finally step runs on success
            // or exception; a destroy made during the call therefore frees the handle only after
            // the call returns.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Handle 0 has no Rust object to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_fn_free_oauthauthorizationdata(handle, status)
            Matrix_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            // Throws for NoHandle wrappers; otherwise returns the handle produced by the native
            // clone call, after checking its status.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_fn_clone_oauthauthorizationdata(handle, status).also {
            Matrix_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
        }
    }

    override fun `loginUrl`(): kotlin.String {
        // The native call returns a RustBuffer that FfiConverterString.lift decodes only after
        // callWithHandle has dropped its count.
        return FfiConverterString.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_fn_method_oauthauthorizationdata_login_url(handle, status).also {
                    Matrix_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
                }
            }
        })
    }

    companion object
}

object FfiConverterTypeOAuthAuthorizationData : FfiConverter<OAuthAuthorizationData, Long> {
    /**
     * Wraps the given handle as it is, without cloning it.
     */
    override fun lift(value: Long): OAuthAuthorizationData = OAuthAuthorizationData(UniffiWithHandle, value)

    /**
     * Lowering hands Rust a fresh clone, so this wrapper keeps its own reference.
     */
    override fun lower(value: OAuthAuthorizationData): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): OAuthAuthorizationData = lift(buf.getLong())

    /**
     * A handle is written as one 8-byte long.
     */
    override fun allocationSize_I7RO_PI(value: OAuthAuthorizationData): Long = 8L

    override fun write(value: OAuthAuthorizationData, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OAuthAuthorizationData = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OAuthAuthorizationData): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
