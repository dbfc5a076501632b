/*
 * Wraps a native thread-summary handle and reports its reply count. A counter that starts at 1
 * stands for the object's own reference. Every call through callWithHandle raises the counter
 * while it runs, and destroy drops the own reference. The registered clean action frees the native
 * handle only when the count reaches zero, either at destroy or at the end of the last call still
 * in flight.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class ThreadSummary : Disposable, AutoCloseable, ThreadSummaryInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Ties UniffiCleanAction(handle) to this object through the library's cleaner; calling
        // clean() on the returned cleanable is how the rest of the class releases the handle.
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
        // compareAndSet lets only the first destroy drop the own reference, so a repeated destroy
        // or close cannot push the counter below the calls still running.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_threadsummary(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    /** The number of replies in the thread. */
    @JvmName("numReplies_s_VKNKU")
    fun `numReplies`(): kotlin.ULong {
        return FfiConverterULong.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_threadsummary_num_replies(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }

    fun uniffiCloneHandle(): Long {
        // A NoHandle instance has handle 0 and no cleanable, so cloning is refused with
        // InternalException instead of passing 0 to the native clone function.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_threadsummary(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    companion object
}

interface ThreadSummaryInterface {
    companion object
}
