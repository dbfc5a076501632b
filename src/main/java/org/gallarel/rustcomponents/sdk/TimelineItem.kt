/*
 * Kotlin proxy over a native timeline item handle. It can be asked for the event view, the virtual
 * view or its unique id. The first two return nullable values lifted through optional converters.
 * All three queries share the call-counting path of the other handle proxies: callWithHandle
 * counts the call, passes a cloned handle, checks the status and lifts the result.
 * FfiConverterTypeTimelineItem turns bare handles into these proxies, which is how TimelineDiff
 * payloads arrive.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * One entry of a timeline: an event, or a virtual item such as a date divider.
 */
open class TimelineItem : Disposable, AutoCloseable, TimelineItemInterface {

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
     * Counts the own reference plus the calls in flight; zero means the handle has been handed to
     * clean().
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Reaching zero here means no call was running, so the handle is freed at once;
            // otherwise the last running call frees it in its finally block.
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
            // The block gets a clone from uniffiCloneHandle, not handle itself. Since cloning
            // happens inside try, the finally block still lowers the counter if the clone call
            // throws.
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_timelineitem(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_timelineitem(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun `asEvent`(): EventTimelineItem? {
        // The optional converter maps the native result to an EventTimelineItem or to null.
        return FfiConverterOptionalTypeEventTimelineItem.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }

    override fun `asVirtual`(): VirtualTimelineItem? {
        return FfiConverterOptionalTypeVirtualTimelineItem.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }

    override fun `uniqueId`(): TimelineUniqueId {
        return FfiConverterTypeTimelineUniqueId.INSTANCE.lift(
        callWithHandle {
            val _status = UniffiRustCallStatus()
            val _result = UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(it, _status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            _result
        }
        )
    }

    companion object
}

interface TimelineItemInterface {
    fun `asEvent`(): EventTimelineItem?

    fun `asVirtual`(): VirtualTimelineItem?

    fun `uniqueId`(): TimelineUniqueId

    companion object
}

object FfiConverterTypeTimelineItem : FfiConverter<TimelineItem, Long> {
    override fun lift(value: Long): TimelineItem = TimelineItem(UniffiWithHandle, value)

    /**
     * lower hands out a fresh clone on each call, so writing an item leaves this proxy and its own
     * handle usable.
     */
    override fun lower(value: TimelineItem): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): TimelineItem = lift(buf.getLong())

    /**
     * Fixed at 8 bytes because only the Long handle is written. TimelineDiff builds its sizes on
     * this; for example, PushBack is 4 + 8 = 12.
     */
    override fun allocationSize_I7RO_PI(value: TimelineItem): Long = 8L

    override fun write(value: TimelineItem, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineItem = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineItem): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
