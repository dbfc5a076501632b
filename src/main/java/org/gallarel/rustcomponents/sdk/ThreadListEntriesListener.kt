/*
 * Bridges Kotlin ThreadListEntriesListener implementations to calls from Rust. Lowering stores the
 * listener in handleMap and passes its Long handle. When Rust reports changes, it calls the
 * registered vtable's onUpdate with that handle and a buffer; the buffer is lifted into a list of
 * ThreadListUpdate and given to the listener through uniffiTraitInterfaceCall. Rust manages the
 * listener's lifetime through uniffiClone and uniffiFree, which add and drop handle map entries.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the items of a thread list.
 */
interface ThreadListEntriesListener {
    fun `onUpdate`(`updates`: List<ThreadListUpdate>)

    companion object
}

object FfiConverterTypeThreadListEntriesListener : FfiConverter<ThreadListEntriesListener, Long> {
    /**
     * Keyed by the handles given to Rust: lift reads entries, lower inserts them and uniffiFree
     * removes them.
     */
    internal val handleMap = UniffiHandleMap<ThreadListEntriesListener>()

    override fun lift(value: Long): ThreadListEntriesListener = handleMap.get(value)

    override fun lower(value: ThreadListEntriesListener): Long = handleMap.insert(value)

    /**
     * read and write carry the handle as 8 bytes, matching allocationSize.
     */
    override fun read(buf: ByteBuffer): ThreadListEntriesListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: ThreadListEntriesListener): Long = 8L

    override fun write(value: ThreadListEntriesListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListEntriesListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListEntriesListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceThreadListEntriesListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `updates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Field order fixes the JNA layout: free, then clone, then onUpdate, as the native side expects.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceThreadListEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceThreadListEntriesListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceThreadListEntriesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceThreadListEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceThreadListEntriesListener {
    internal object `onUpdate` : UniffiCallbackInterfaceThreadListEntriesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `updates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup happens before makeCall, on the thread Rust calls from.
            val uniffiObj = FfiConverterTypeThreadListEntriesListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeThreadListUpdate.lift(`updates`),
                )
            }
            // No return value is written, since onUpdate returns Unit.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called by Rust through the vtable; drops the entry for this handle.
            FfiConverterTypeThreadListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns a new handle for the same listener.
            return FfiConverterTypeThreadListEntriesListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object, so the struct and its callbacks stay referenced.
     */
    internal var vtable = UniffiVTableCallbackInterfaceThreadListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(vtable)
    }
}
