/*
 * Wraps a native room list object behind a Long handle and calls into it synchronously. Each
 * method enters callWithHandle, which counts the call and passes a cloned handle to the native
 * function with a fresh UniffiRustCallStatus. The method then checks that status and lifts the
 * result. The native object is freed through UniffiCleanAction once destroy has run and the call
 * count reaches zero. FfiConverterTypeRoomList moves RoomList values across as 8-byte handles:
 * lift wraps a received handle in a new RoomList, and lower hands out a clone of this object's
 * handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A list of rooms of the room list service.
 */
@Suppress("NAME_SHADOWING")
open class RoomList : Disposable, AutoCloseable, RoomListInterface {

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
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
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

    /**
     * Example: with one call running the count is 2; destroy drops it to 1, and the call's finally
     * drops it to 0 and triggers clean(). At 0 every later call throws IllegalStateException.
     */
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
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_roomlist(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_roomlist(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    @Throws(ClientException::class)
    override fun `loadingState`(`listener`: RoomListLoadingStateListener): RoomListLoadingStateResult {
        // The listener is lowered into its converter's handleMap before the native call, so Rust
        // receives its key. A status error is raised as ClientException before anything is lifted.
        return FfiConverterTypeRoomListLoadingStateResult.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roomlist_loading_state(
                    handle,
                    FfiConverterTypeRoomListLoadingStateListener.lower(`listener`),
                    status,
                ).also { uniffiCheckCallStatus(ClientException.ErrorHandler, status) }
            }
        })
    }

    override fun `entriesWithDynamicAdapters`(`pageSize`: kotlin.UInt, `listener`: RoomListEntriesListener): RoomListEntriesWithDynamicAdaptersResult {
        // Status errors here go to UniffiNullRustCallStatusErrorHandler, matching the lack of
        // @Throws. pageSize is lowered as an unsigned int.
        return FfiConverterTypeRoomListEntriesWithDynamicAdaptersResult.INSTANCE.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_roomlist_entries_with_dynamic_adapters(
                    handle,
                    FfiConverterUInt.lower(`pageSize`),
                    FfiConverterTypeRoomListEntriesListener.lower(`listener`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface RoomListInterface {
    @Throws(ClientException::class)
    fun `loadingState`(`listener`: RoomListLoadingStateListener): RoomListLoadingStateResult

    fun `entriesWithDynamicAdapters`(`pageSize`: kotlin.UInt, `listener`: RoomListEntriesListener): RoomListEntriesWithDynamicAdaptersResult

    companion object
}

object FfiConverterTypeRoomList : FfiConverter<RoomList, Long> {
    /**
     * Each lift creates a separate RoomList that owns the received handle and registers its own
     * cleanup.
     */
    override fun lift(value: Long): RoomList = RoomList(UniffiWithHandle, value)

    /**
     * Hands out a cloned handle, so the receiver and this object each hold their own. It throws
     * InternalException for a NoHandle object.
     */
    override fun lower(value: RoomList): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): RoomList = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: RoomList): Long = 8L

    override fun write(value: RoomList, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomList = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomList): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
