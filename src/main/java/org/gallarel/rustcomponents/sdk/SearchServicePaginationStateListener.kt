/*
 * Lets Rust send search pagination-state updates to a Kotlin listener through a callback
 * interface. Lowering a listener stores it in handleMap and gives Rust only the Long handle. Rust
 * later calls back through the vtable of three function objects: free, clone and onUpdate, each
 * keyed by that handle. onUpdate looks up the listener, lifts the state buffer into a
 * SearchServicePaginationState and runs the call through uniffiTraitInterfaceCall. register must
 * run before Rust can invoke any callback, because it is what hands the vtable over.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState
import uniffi.matrix_sdk_ui.SearchServicePaginationState

/**
 * Receives the pagination state of a search.
 */
interface SearchServicePaginationStateListener {
    fun `onUpdate`(`state`: SearchServicePaginationState)

    companion object
}

object FfiConverterTypeSearchServicePaginationStateListener : FfiConverter<SearchServicePaginationStateListener, Long> {
    /**
     * Handle table shared by the converter and the callback objects below; an entry stays until
     * Rust calls uniffiFree for its handle.
     */
    internal val handleMap = UniffiHandleMap<SearchServicePaginationStateListener>()

    /**
     * Only looks the handle up and does not remove it, so the same handle can be lifted any number
     * of times.
     */
    override fun lift(value: Long): SearchServicePaginationStateListener = handleMap.get(value)

    /**
     * Each call inserts the listener into handleMap; the returned handle is what Rust keeps and
     * later passes back to the callbacks.
     */
    override fun lower(value: SearchServicePaginationStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SearchServicePaginationStateListener = lift(buf.getLong())

    /**
     * Always 8 bytes, the size of the Long handle that write puts into the buffer.
     */
    override fun allocationSize_I7RO_PI(value: SearchServicePaginationStateListener): Long = 8L

    override fun write(value: SearchServicePaginationStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServicePaginationStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServicePaginationStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * JNA signature Rust calls for onUpdate: the state arrives serialized in a RustBuffer, and the
 * out-return pointer is not written because onUpdate returns Unit.
 */
internal interface UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order must match the vtable layout on the Rust side; reordering the fields would make
 * Rust call the wrong function pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSearchServicePaginationStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0? = null,
) : Structure() {
    /**
     * By-value variant, used because register passes the whole struct rather than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSearchServicePaginationStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSearchServicePaginationStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs before makeCall and outside uniffiTraitInterfaceCall, so a missing
            // handle fails here rather than inside the wrapped call.
            val uniffiObj = FfiConverterTypeSearchServicePaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeSearchServicePaginationState.lift(`state`),
                )
            }
            // onUpdate returns Unit, so there is nothing to write back into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            // Hands the wrapped listener call, the status slot Rust passed in and the no-op writer
            // to the shared helper.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when Rust drops its reference; removing the entry lets the listener be
            // collected once Kotlin holds no other reference to it.
            FfiConverterTypeSearchServicePaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Called when Rust duplicates its reference; the returned handle maps to the same
            // listener and needs its own uniffiFree.
            return FfiConverterTypeSearchServicePaginationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field so the JNA struct and its callback objects stay strongly reachable while
     * Rust holds the vtable.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSearchServicePaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        // Passes the by-value vtable to Rust.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(vtable)
    }
}
