/*
 * Lets Rust send batches of search-result changes to a Kotlin listener through a callback
 * interface. A listener is lowered into a Long handle kept in handleMap, and Rust holds only that
 * handle. Rust then calls back through a three-entry vtable (free, clone, onUpdate). onUpdate
 * looks up the listener by handle, lifts the buffer into a List of SearchServiceResultsUpdate and
 * calls the listener through uniffiTraitInterfaceCall. register has to run before Rust invokes any
 * of these callbacks.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the results of a search.
 */
interface SearchServiceResultsListener {
    fun `onUpdate`(`updates`: List<SearchServiceResultsUpdate>)

    companion object
}

object FfiConverterTypeSearchServiceResultsListener : FfiConverter<SearchServiceResultsListener, Long> {
    /**
     * Handle table shared by the converter and the callbacks below; an entry lives until Rust's
     * uniffiFree removes it.
     */
    internal val handleMap = UniffiHandleMap<SearchServiceResultsListener>()

    /**
     * Looks the handle up without removing it.
     */
    override fun lift(value: Long): SearchServiceResultsListener = handleMap.get(value)

    /**
     * Inserts the listener and returns the handle that Rust keeps and later passes back to the
     * callbacks.
     */
    override fun lower(value: SearchServiceResultsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SearchServiceResultsListener = lift(buf.getLong())

    /**
     * Always 8 bytes, the width of the Long handle that write emits.
     */
    override fun allocationSize_I7RO_PI(value: SearchServiceResultsListener): Long = 8L

    override fun write(value: SearchServiceResultsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServiceResultsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServiceResultsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * JNA signature for onUpdate: the whole batch of updates arrives as one serialized RustBuffer.
 */
internal interface UniffiCallbackInterfaceSearchServiceResultsListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `updates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order must match the vtable layout Rust expects.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSearchServiceResultsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSearchServiceResultsListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSearchServiceResultsListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSearchServiceResultsListenerMethod0 {
        override fun callback(uniffiHandle: Long, `updates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // A missing handle fails here, before uniffiTraitInterfaceCall is entered.
            val uniffiObj = FfiConverterTypeSearchServiceResultsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeSearchServiceResultsUpdate.lift(`updates`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust has dropped this reference, so the listener entry is removed from the map.
            FfiConverterTypeSearchServiceResultsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Gives Rust a second handle for the same listener; each handle is freed separately.
            return FfiConverterTypeSearchServiceResultsListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field so the struct and its callback objects stay reachable while Rust uses them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSearchServiceResultsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(vtable)
    }
}
