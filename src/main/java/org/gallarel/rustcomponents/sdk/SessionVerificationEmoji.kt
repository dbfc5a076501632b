/*
 * Wraps a native verification emoji behind a Long handle with the same counted lifecycle as the
 * controller. callWithHandle counts each call and passes a cloned handle, and the step that brings
 * the count to zero runs cleanable to free the native object. description and symbol return
 * strings lifted from what the native side returns. The file also has converters for lists of
 * emojis and of UShorts, each written as a 4-byte count followed by the items.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class SessionVerificationEmoji : Disposable, AutoCloseable, SessionVerificationEmojiInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Owns handle and registers UniffiCleanAction with the library cleaner to free it.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 with no cleanable: calls fail in uniffiCloneHandle and nothing is freed.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Holds 1 for the object itself plus 1 per running call; reaching 0 frees the native emoji.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    override fun destroy() {
        // Only the first destroy releases the object's count; later calls do nothing.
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
        // Loops until the increment lands; a count of 0 means the object is already freed, and
        // MAX_VALUE would overflow.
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
            // Released in finally so a throwing block, including a failed clone, still gives its
            // count back.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // NoHandle instances have nothing to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_sessionverificationemoji(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // Refuses handle 0 before any native call is made.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_sessionverificationemoji(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun `description`(): kotlin.String {
        // The string is lifted after callWithHandle returns, so the count is already released by
        // then; only the returned buffer is used from then on.
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_description(
                    handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    /**
     * Same path as description, using the symbol function.
     */
    override fun `symbol`(): kotlin.String {
        return FfiConverterString.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_symbol(
                    handle, status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface SessionVerificationEmojiInterface {
    fun `description`(): kotlin.String

    fun `symbol`(): kotlin.String

    companion object
}

object FfiConverterTypeSessionVerificationEmoji : FfiConverter<SessionVerificationEmoji, Long> {
    /**
     * Each lift creates a new wrapper that owns the incoming handle.
     */
    override fun lift(value: Long): SessionVerificationEmoji = SessionVerificationEmoji(UniffiWithHandle, value)

    /**
     * Clones, so the caller's emoji keeps its own handle.
     */
    override fun lower(value: SessionVerificationEmoji): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SessionVerificationEmoji = lift(buf.getLong())

    /**
     * One Long handle per emoji.
     */
    override fun allocationSize_I7RO_PI(value: SessionVerificationEmoji): Long = 8L

    override fun write(value: SessionVerificationEmoji, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationEmoji = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationEmoji): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypeSessionVerificationEmoji : FfiConverterRustBuffer<List<SessionVerificationEmoji>> {
    override fun read(buf: ByteBuffer): List<SessionVerificationEmoji> {
        // Reads the count first, then that many items in order; a negative count makes List
        // construction throw.
        val len = buf.getInt()
        return List<SessionVerificationEmoji>(len) {
            // Each item becomes its own SessionVerificationEmoji owning its handle.
            FfiConverterTypeSessionVerificationEmoji.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<SessionVerificationEmoji>): Long {
        val sizeForLength = 4L
        // Example: two emojis take 4 + 8 + 8 = 20 bytes.
        val sizeForItems = value.sumOf { FfiConverterTypeSessionVerificationEmoji.allocationSize_I7RO_PI(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SessionVerificationEmoji>, buf: ByteBuffer) {
        // write mirrors read: the count, then each emoji's cloned handle.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSessionVerificationEmoji.write(it, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<SessionVerificationEmoji> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<SessionVerificationEmoji>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<SessionVerificationEmoji> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<SessionVerificationEmoji>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceUShort : FfiConverterRustBuffer<List<UShort>> {
    override fun read(buf: ByteBuffer): List<UShort> {
        // Same count-then-items layout as the emoji list, with each element read by
        // FfiConverterUShort.
        val len = buf.getInt()
        return List<UShort>(len) {
            FfiConverterUShort.read(buf)
        }
    }

    /**
     * 4 bytes for the count plus each element's size as FfiConverterUShort reports it.
     */
    override fun allocationSize_I7RO_PI(value: List<UShort>): Long = 4L + value.sumOf { FfiConverterUShort.allocationSize_I7RO_PI(it) }

    override fun write(value: List<UShort>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterUShort.write(it, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<UShort> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<UShort>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<UShort> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<UShort>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
