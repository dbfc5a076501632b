/*
 * Wraps a native QR code data object, referenced by a numeric handle, and reads its fields through
 * UniffiLib. Every accessor runs inside callWithHandle. That method bumps a shared call counter so
 * the handle stays alive, passes a cloned handle to the native function, checks the call status,
 * then lifts the raw result into a Kotlin value. destroy or close gives up the initial count, and
 * whichever decrement reaches zero runs the registered cleaner, which frees the native object.
 * fromBytes parses raw bytes and reports decode failures as QrCodeDecodeException.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.matrix_sdk_crypto.FfiConverterTypeQrCodeIntent
import uniffi.matrix_sdk_crypto.QrCodeIntent

open class QrCodeData: Disposable, AutoCloseable, QrCodeDataInterface
{

    // Registers a UniffiCleanAction for this handle with the shared cleaner, and the object keeps
    // the returned Cleanable so it can trigger the free itself.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    // Builds an object with handle 0 and no cleaner, so destroy frees nothing and any accessor
    // fails in uniffiCloneHandle.
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, and each running call adds one. For example, a
    // destroy during one call takes the count from 2 to 1, then that call's finally block takes it
    // from 1 to 0 and runs clean.
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Repeated close calls are already no-ops because destroy uses compare-and-set, so this lock
    // only serializes them.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // True once destroy has run, even if calls still in progress keep the native object alive.
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_qrcodedata(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    companion object {
    fun fromBytes(bytes: ByteArray)
        : QrCodeData {
        // A decode failure in the status is lifted into QrCodeDecodeException by its companion
        // handler before any handle is used.
        val _status = UniffiRustCallStatus()
        val _handle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_qrcodedata_from_bytes(
            FfiConverterByteArray.lower(bytes),_status
        )
        uniffiCheckCallStatus(QrCodeDecodeException, _status)
        return FfiConverterTypeQrCodeData.lift(_handle)
    }

    }
    
    override fun `baseUrl`(): kotlin.String? {
        return FfiConverterOptionalString.INSTANCE.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            // Here it is the cloned handle from callWithHandle, not the stored one.
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_qrcodedata_base_url(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }
    
    override fun `intent`(): QrCodeIntent {
        return FfiConverterTypeQrCodeIntent.INSTANCE.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_qrcodedata_intent(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }
    
    override fun `serverName`(): kotlin.String? {
        return FfiConverterOptionalString.INSTANCE.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_qrcodedata_server_name(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }
    
    override fun `toBase64`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_base64(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }
    
    override fun `toBytes`(): ByteArray {
        return FfiConverterByteArray.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_bytes(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }
    

    // Each method call gets this fresh native handle, while the stored handle stays reserved for
    // the cleaner to free. A handle of 0 is rejected before the FFI call is made.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        // Call the FFI function to do a clone, which will return a new raw handle.
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }
}
