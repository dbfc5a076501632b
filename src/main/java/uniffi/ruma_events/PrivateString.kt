/*
 * Wraps a string held on the Rust side and reached through a handle, and frees that handle when
 * its use count reaches zero. callCounter starts at 1 for the object itself, and callWithHandle
 * adds 1 for the length of each call. destroy() removes the initial 1. Whichever of them brings
 * the count to 0 runs the cleanable, which frees the handle; the cleaner also frees it if the
 * object becomes unreachable first. A NoHandle instance has handle 0 and no cleanable.
 */
package uniffi.ruma_events

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A string kept on the Rust side, reached through its handle.
 */
interface PrivateStringInterface {
    companion object
}

/**
 * A string kept on the Rust side, reached through its handle.
 */
@Suppress("NAME_SHADOWING")
open class PrivateString : Disposable, AutoCloseable, PrivateStringInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Example: if destroy() runs during one call, the count goes from 2 to 1. The call's finally
     * block then takes it from 1 to 0 and cleans.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // The compareAndSet lets only the first destroy() or close() drop the initial count, so a
        // repeated call cannot free the handle while calls are still running.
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
        // The loop refuses to start once the count is 0, meaning the handle is already freed. It
        // retries if another thread changed the count between the get and the compareAndSet.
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
            // The block receives a fresh handle from uniffiCloneHandle, not the field itself.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Keeps only the handle, so the cleaner holds no reference to the PrivateString itself.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_ruma_events_fn_free_privatestring(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall { status ->
            UniffiLib.uniffi_ruma_events_fn_clone_privatestring(handle, status)
        }
    }

    companion object
}
