/*
 * Connects Kotlin ThreadListPaginationStateListener implementations to Rust. The converter turns a
 * listener into a Long handle by storing it in handleMap. The vtable registered with the library
 * lets Rust call onUpdate, clone and free by that handle. onUpdate receives the pagination state
 * as a buffer and lifts it with the converter from uniffi.matrix_sdk_ui before calling the
 * listener inside uniffiTraitInterfaceCall.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState
import uniffi.matrix_sdk_ui.ThreadListPaginationState

/**
 * Receives the pagination state of a thread list.
 */
interface ThreadListPaginationStateListener {
    fun `onUpdate`(`state`: ThreadListPaginationState)

    companion object
}

object FfiConverterTypeThreadListPaginationStateListener : FfiConverter<ThreadListPaginationStateListener, Long> {
    /**
     * Maps the handles given to Rust to their listeners; entries added by lower stay until
     * uniffiFree removes them.
     */
    internal val handleMap = UniffiHandleMap<ThreadListPaginationStateListener>()

    /**
     * Looks the listener up without removing it, so lifting the same handle twice returns the same
     * object.
     */
    override fun lift(value: Long): ThreadListPaginationStateListener = handleMap.get(value)

    override fun lower(value: ThreadListPaginationStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): ThreadListPaginationStateListener = lift(buf.getLong())

    /**
     * A handle is one Long, 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: ThreadListPaginationStateListener): Long = 8L

    override fun write(value: ThreadListPaginationStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListPaginationStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListPaginationStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0 : com.sun.jna.Callback {
    /**
     * The state buffer is uniffi.matrix_sdk_ui's RustBuffer.ByValue, the type its converter lifts,
     * not this package's RustBuffer.
     */
    fun callback(uniffiHandle: Long, `state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The layout order is free, clone, onUpdate; JNA follows FieldOrder, so reordering changes which
 * function the native side calls.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceThreadListPaginationStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceThreadListPaginationStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceThreadListPaginationStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Fetches the listener that lower registered under this handle.
            val uniffiObj = FfiConverterTypeThreadListPaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeThreadListPaginationState.lift(`state`),
                )
            }
            // Nothing is written back, since onUpdate returns Unit.
            val writeReturn = { _: Unit -> Unit }
            // uniffiTraitInterfaceCall reports the outcome of makeCall through uniffiCallStatus.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeThreadListPaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Gives Rust another handle for the same listener.
            return FfiConverterTypeThreadListPaginationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept as a field, so the registered struct and its callbacks remain referenced.
     */
    internal var vtable = UniffiVTableCallbackInterfaceThreadListPaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(vtable)
    }
}
