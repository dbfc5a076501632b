/*
 * Wraps a native message-content handle in a disposable Kotlin object. Its one operation,
 * withMentions, lowers the mentions, passes them to the native side and wraps the handle it gets
 * back in a new object. Each call goes through callWithHandle, which counts in-flight calls on a
 * counter that starts at 1 for the object itself. When destroy and all calls have brought that
 * counter to zero, clean is called on the cleanable registered with UniffiCleanAction. Converters
 * move the object as an 8-byte handle, and the optional converter wraps the same converter for
 * nullable values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RoomMessageEventContentWithoutRelation : Disposable, AutoCloseable, RoomMessageEventContentWithoutRelationInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Only the handle goes into UniffiCleanAction, so the action keeps no reference to this
        // object.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A NoHandle object has no native side: the 0 handle makes UniffiCleanAction return at
        // once and makes uniffiCloneHandle throw.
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
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Reaching 0 here means no call is in flight, so cleaning happens now; otherwise the
            // last callWithHandle to finish runs it.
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
            // The counter reaches 0 only after destroy has released the initial count and every
            // call has finished, so the handle may already be cleaned.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets the value returned by uniffiCloneHandle, not the stored handle field.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_roommessageeventcontentwithoutrelation(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_roommessageeventcontentwithoutrelation(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun `withMentions`(`mentions`: Mentions): RoomMessageEventContentWithoutRelation {
        // The returned handle becomes a separate Kotlin object with its own counter and cleaner
        // registration, so destroying one Kotlin object does not change the other's counter.
        return FfiConverterTypeRoomMessageEventContentWithoutRelation.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roommessageeventcontentwithoutrelation_with_mentions(it, FfiConverterTypeMentions.INSTANCE.lower(`mentions`), _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }

    companion object
}

interface RoomMessageEventContentWithoutRelationInterface {
    fun `withMentions`(`mentions`: Mentions): RoomMessageEventContentWithoutRelation

    companion object
}

object FfiConverterTypeRoomMessageEventContentWithoutRelation : FfiConverter<RoomMessageEventContentWithoutRelation, Long> {
    override fun lift(value: Long): RoomMessageEventContentWithoutRelation = RoomMessageEventContentWithoutRelation(UniffiWithHandle, value)

    /**
     * lower hands out the value of uniffiCloneHandle, so the caller's object keeps its own handle
     * after being passed.
     */
    override fun lower(value: RoomMessageEventContentWithoutRelation): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): RoomMessageEventContentWithoutRelation = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: RoomMessageEventContentWithoutRelation): Long = 8L

    override fun write(value: RoomMessageEventContentWithoutRelation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomMessageEventContentWithoutRelation = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomMessageEventContentWithoutRelation): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeRoomMessageEventContentWithoutRelation : FfiConverterOptional<RoomMessageEventContentWithoutRelation>(FfiConverterTypeRoomMessageEventContentWithoutRelation)
