/*
 * Wraps a handle to a Rust room-list entries controller and forwards each Kotlin call to the
 * matching native function in UniffiLib. A shared call counter starts at 1, for the object's own
 * reference. Every call raises it, clones the handle, runs the native function, checks the
 * returned status, then lowers it. destroy() drops the initial 1. Whichever decrement reaches zero
 * runs the registered cleanable, which frees the Rust object through UniffiCleanAction, so the
 * free never overlaps a call still in progress.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import unnamed.StateChecks

open class RoomListDynamicEntriesController: Disposable, AutoCloseable, RoomListDynamicEntriesControllerInterface
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registers this object with the cleaner, so the Rust object is freed by UniffiCleanAction
        // either when this object becomes unreachable or when clean() is called explicitly.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object that is not connected to any Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle makes uniffiCloneHandle throw, and UniffiCleanAction skips it, so this
        // object never reaches Rust.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)

    // Holds 1 for the object itself plus one per call in flight; zero means the Rust object has
    // been, or is being, freed, and no new call may start.
    private val callCounter: AtomicLong = AtomicLong(1L)

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the initial count of 1 in the constructor.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call is in flight. For example, with one call running the
                // counter is 2, destroy lowers it to 1, and that call's finally lowers it to 0 and
                // cleans instead.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // The compareAndSet in destroy already limits it to one effective run, so repeated close
        // calls do nothing.
        this.destroy()
    }

    /**
     * Return a cloned handle for passing it safely to the Rust code.
     */
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val handler = UniffiNullRustCallStatusErrorHandler
        val status = UniffiRustCallStatus()
        // The native side receives its own cloned reference, so the original handle stays owned by
        // this object; the status is checked with the null error handler.
        val clonedHandle = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_roomlistdynamicentriescontroller(this.handle, status)
        uniffiCheckCallStatus(handler, status)
        return clonedHandle
    }

    // Call with handle ensures that the Rust object has a strong reference for the duration of the call.
    internal fun <R> callWithHandle(block: (handle: Long) -> R): R? {
        while (true) {
            val c = this.callCounter.get()
            // Counter already at zero means the object is freed, so the loop stops and reports a
            // destroyed object.
            if (c == 0L) {
                break
            }
            // Refuses to increment past Long.MAX_VALUE; the failure is reported through
            // StateChecks.fail and null is returned if that call returns.
            if (c == Long.MAX_VALUE) {
                StateChecks.fail(this.javaClass.simpleName + " call counter would overflow")
                return null
            }
            // Fails when another thread changed the counter since the read; the loop then rereads
            // and retries.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                try {
                    // The block gets a freshly cloned handle, not this.handle.
                    return block(uniffiCloneHandle())
                } finally {
                    // This decrement always matches the initial count of 1 or the increment above.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
            }
        }
        StateChecks.fail(this.javaClass.simpleName + " object has already been destroyed")
        return null
    }

    /**
     * Add one page worth of entries to the list update stream
     */
    override fun addOnePage() {
        while (true) {
            val c = this.callCounter.get()
            if (c == 0L) {
                break
            }
            if (c == Long.MAX_VALUE) {
                StateChecks.fail(this.javaClass.simpleName + " call counter would overflow")
                return
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                try {
                    val clonedHandle = uniffiCloneHandle()
                    val handler = UniffiNullRustCallStatusErrorHandler
                    val status = UniffiRustCallStatus()
                    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_add_one_page(
                        clonedHandle, status)
                    uniffiCheckCallStatus(handler, status)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Leaves after one successful attempt; the loop only repeats when the
                // compareAndSet lost a race.
                return
            }
        }
        StateChecks.fail(this.javaClass.simpleName + " object has already been destroyed")
    }

    // Uses the same counter protocol as addOnePage, calling the reset_to_one_page native function
    // instead.
    override fun resetToOnePage() {
        while (true) {
            val c = this.callCounter.get()
            if (c == 0L) {
                break
            }
            if (c == Long.MAX_VALUE) {
                StateChecks.fail(this.javaClass.simpleName + " call counter would overflow")
                return
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                try {
                    val clonedHandle = uniffiCloneHandle()
                    val handler = UniffiNullRustCallStatusErrorHandler
                    val status = UniffiRustCallStatus()
                    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_reset_to_one_page(
                        clonedHandle, status)
                    uniffiCheckCallStatus(handler, status)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return
            }
        }
        StateChecks.fail(this.javaClass.simpleName + " object has already been destroyed")
    }

    // Returns false when the object is destroyed or the counter would overflow and
    // StateChecks.fail returns.
    override fun setFilter(kind: RoomListEntriesDynamicFilterKind): Boolean {
        val converter = FfiConverterBoolean
        while (true) {
            val c = this.callCounter.get()
            if (c == 0L) {
                break
            }
            if (c == Long.MAX_VALUE) {
                StateChecks.fail(this.javaClass.simpleName + " call counter would overflow")
                return false
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                val result = try {
                    val clonedHandle = uniffiCloneHandle()
                    val handler = UniffiNullRustCallStatusErrorHandler
                    val status = UniffiRustCallStatus()
                    val value = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_set_filter(
                        clonedHandle,
                        FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE.lower(kind), status)
                    uniffiCheckCallStatus(handler, status)
                    value
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // The raw result is lifted to a Boolean only after the finally block has released
                // the counter.
                return converter.lift(result)
            }
        }
        StateChecks.fail(this.javaClass.simpleName + " object has already been destroyed")
        return false
    }

    // Frees the Rust object behind the handle once the Kotlin object is cleaned up.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Handles of 0, which come only from NoHandle objects, are never passed to the native
            // free function.
            if (handle == 0L) {
                return
            }
            val handler = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_roomlistdynamicentriescontroller(handle, status)
            uniffiCheckCallStatus(handler, status)
        }
    }

    companion object

}
