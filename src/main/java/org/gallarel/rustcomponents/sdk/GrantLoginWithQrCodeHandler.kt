package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class GrantLoginWithQrCodeHandler: Disposable, AutoCloseable, GrantLoginWithQrCodeHandlerInterface
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: NoHandle) {
        // A zero handle makes uniffiCloneHandle throw and makes the clean action do nothing.
        this.handle = 0L
        this.cleanable = null
    }

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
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
        // Check and increment the call counter, to keep the handle active.
        do {
            val c = this.callCounter.get()
            // Zero means the handle was already freed, so no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing here would wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle, not the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // A value of `true` indicates that `destroy` has already been called on this object.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, and each in-flight call adds 1. The handle is freed
    // only when this reaches 0. For example, destroy during one call leaves the count at 1 until
    // that call ends.
    private val callCounter: AtomicLong = AtomicLong(1L)
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
    
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val handler = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_grantloginwithqrcodehandler(handle, status)
            uniffiCheckCallStatus(handler, status)
        }
    }
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val handler = UniffiNullRustCallStatusErrorHandler
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_grantloginwithqrcodehandler(handle, status)
        uniffiCheckCallStatus(handler, status)
        return clonedHandle
    }

    
    @Throws(HumanQrGrantLoginException::class)override fun `generate`(`progressListener`: GrantGeneratedQrLoginProgressListener): GrantLoginWithQrCodeTask {
        return FfiConverterTypeGrantLoginWithQrCodeTask.lift(
        callWithHandle {
    val handler = HumanQrGrantLoginException.ErrorHandler
    val status = UniffiRustCallStatus()
    val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_generate(
        it,
        FfiConverterTypeGrantGeneratedQrLoginProgressListener.lower(`progressListener`),
        status)
    // The status is checked before lifting, so a failed call throws instead of returning a task.
    uniffiCheckCallStatus(handler, status)
    result
        }
        )
    }
    
    @Throws(HumanQrGrantLoginException::class)override fun `scan`(`qrCodeData`: QrCodeData, `progressListener`: GrantQrLoginProgressListener): GrantLoginWithQrCodeTask {
        return FfiConverterTypeGrantLoginWithQrCodeTask.lift(
        callWithHandle {
    val handler = HumanQrGrantLoginException.ErrorHandler
    val status = UniffiRustCallStatus()
    val result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_scan(
        it,
        FfiConverterTypeQrCodeData.lower(`qrCodeData`),
        FfiConverterTypeGrantQrLoginProgressListener.lower(`progressListener`),
        status)
    uniffiCheckCallStatus(handler, status)
    result
        }
        )
    }
    
    companion object
    
}
