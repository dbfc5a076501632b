/*
 * Wraps a native media source held by a Long handle, exposes its JSON form and its URL, and builds
 * new instances from JSON or from a URL. Each method call clones the handle inside callWithHandle.
 * callWithHandle also counts in-flight calls in callCounter, so the native object is freed only
 * after destroy has been called and the last call has finished. The free itself runs through the
 * cleaner action registered at construction.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MediaSource : Disposable, AutoCloseable, MediaSourceInterface {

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
     * Starts at 1 for the object's own reference. destroy removes that one, and each call adds one
     * for as long as it runs, so the count reaches 0 only when the object is both destroyed and
     * idle.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // compareAndSet makes sure that repeated destroy calls decrement the counter only once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // If calls are still running, the last one to finish performs the cleanup instead.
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
        // Increments with compare-and-set in a loop so the count never rises from 0, which would
        // revive a destroyed object; a failed set retries with the fresh value.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Guards c + 1 against wrapping around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // block receives a fresh clone from uniffiCloneHandle, not the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This runs even when block throws, so an exception cannot leave the counter raised
            // and the free blocked.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A handle of 0 has no native object to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_mediasource(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // Objects built with NoHandle have handle 0 and cannot be cloned.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_mediasource(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun `toJson`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_mediasource_to_json(
        it, _status)
}
    }
    )
    }

    override fun `url`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_mediasource_url(
        it, _status)
}
    }
    )
    }

    companion object {

        @Throws(ClientException::class)
        fun `fromJson`(`json`: kotlin.String): MediaSource {
            return FfiConverterTypeMediaSource.lift(
    uniffiRustCallWithError(ClientException) { _status ->
UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_json(
    FfiConverterString.INSTANCE.lower(`json`),
    _status)
})
        }

        @Throws(ClientException::class)
        fun `fromUrl`(`url`: kotlin.String): MediaSource {
            return FfiConverterTypeMediaSource.lift(
    uniffiRustCallWithError(ClientException) { _status ->
UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_url(
    FfiConverterString.INSTANCE.lower(`url`),
    _status)
})
        }
    }
}

interface MediaSourceInterface {

    fun `toJson`(): kotlin.String

    fun `url`(): kotlin.String

    companion object
}

object FfiConverterTypeMediaSource : FfiConverter<MediaSource, Long> {
    /**
     * Each lift creates a new object with its own cleaner registration, so the caller takes
     * ownership of that handle.
     */
    override fun lift(value: Long): MediaSource = MediaSource(UniffiWithHandle, value)

    /**
     * Lowers a clone rather than the stored handle, so this object keeps its own; unlike the
     * methods above, it does not go through callWithHandle.
     */
    override fun lower(value: MediaSource): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): MediaSource = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: MediaSource): Long = 8L

    override fun write(value: MediaSource, buf: ByteBuffer) {
        // Because write goes through lower, writing also clones the handle.
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaSource = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaSource): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
