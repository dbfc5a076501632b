/*
 * Wraps a Rust tracing span, held through an opaque handle, and forwards isNone, enter and exit to
 * it over FFI. Its lifetime is a reference count in callCounter that starts at 1. Each method call
 * goes through callWithHandle, which raises the count, passes a cloned handle to the block and
 * lowers the count again. destroy or close drops the initial count once. Whichever decrement
 * reaches zero runs the registered clean action, which frees the Rust object.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Span : Disposable, AutoCloseable, SpanInterface
{
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference. Zero means the object is released and further calls
    // throw.
    private val callCounter: AtomicLong = AtomicLong(1)

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the raw handle, not this object.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object without a connected Rust object; calls on it fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // With a zero handle, UniffiCleanAction skips the free and uniffiCloneHandle throws, so
        // every method call fails.
        this.handle = 0
        this.cleanable = null
    }

    // The arguments are lowered to FFI form. The Rust constructor returns a new handle, which the
    // primary constructor wraps and registers for cleanup.
    constructor(file: String, line: UInt?, level: LogLevel, target: String, name: String, bridgeTraceId: String?) :
        this(UniffiWithHandle,
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_span_new(
        FfiConverterString.INSTANCE.lower(file),FfiConverterOptionalUInt.lower(line),FfiConverterTypeLogLevel.lower(level),FfiConverterString.INSTANCE.lower(target),FfiConverterString.INSTANCE.lower(name),FfiConverterOptionalString.INSTANCE.lower(bridgeTraceId),
        _status)
})

    val uniffiIsDestroyed: kotlin.Boolean
        get() = wasDestroyed.get()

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
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                // The count hits zero only after destroy has run and no call is in flight, so
                // using the object after release is rejected here.
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone from uniffiCloneHandle rather than the stored
            // handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the Rust object behind the given handle.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle != 0L) {
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_span(handle, status)
                }
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_span(handle, status)
        }
    }

    open override fun isNone(): kotlin.Boolean =
        callWithHandle {
            uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_span_is_none(
                it, _status)
}
        }.let {
            // Converts the raw FFI return value into a Kotlin Boolean.
            FfiConverterBoolean.lift(it)
        }
    
    override fun enter(){
                callWithHandle {
    uniffiRustCall() { _status ->
        UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_span_enter(
            it, _status)
}
        }
    }
    
    override fun exit(){
                callWithHandle {
    uniffiRustCall() { _status ->
        UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_span_exit(
            it, _status)
}
        }
    }
    
    
    companion object {
        
        /**
         * Builds a wrapper from the handle the Rust side returns for its current span.
         */
        fun current(): Span {
            return FfiConverterTypeSpan.lift(
    uniffiRustCall() {
    _status ->
UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_span_current(
    _status)
})
             }
        
        /**
         * A null parentId is lowered as an absent optional string.
         */
        fun newBridgeSpan(`name`: String, `parentId`: String?): Span {
            return FfiConverterTypeSpan.lift(
    uniffiRustCall() {
    _status ->
UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_span_new_bridge_span(
    FfiConverterString.INSTANCE.lower(`name`),FfiConverterOptionalString.INSTANCE.lower(`parentId`),
    _status)
})
             }
        
        
    }

}
