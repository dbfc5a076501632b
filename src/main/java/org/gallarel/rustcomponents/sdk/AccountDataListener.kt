/*
 * Carries account data changes from Rust to Kotlin listeners. Lowering a listener stores it in the
 * converter's handle map and hands Rust the Long key. When an event changes, Rust calls the
 * onChange slot of the vtable that register installed. That slot looks the listener up by handle,
 * lifts the event buffer into an AccountDataEvent and calls onChange. Rust's clone and free
 * callbacks add and drop handle-map entries, so register has to run before Rust calls any
 * listener.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the new content of a global account data event.
 */
interface AccountDataListener {
    fun `onChange`(`event`: AccountDataEvent)

    companion object
}

/**
 * Hands AccountDataListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeAccountDataListener : FfiConverter<AccountDataListener, Long> {
    /**
     * Keyed by the Long handles Rust holds; Rust's free callback removes an entry.
     */
    internal val handleMap = UniffiHandleMap<AccountDataListener>()

    /**
     * Finds the listener by the handle Rust passed back.
     */
    override fun lift(value: Long): AccountDataListener = handleMap.get(value)

    override fun lower(value: AccountDataListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): AccountDataListener = lift(buf.getLong())

    /**
     * A handle always takes 8 bytes, the Long that write puts and read gets.
     */
    override fun allocationSize_I7RO_PI(value: AccountDataListener): Long = 8L

    override fun write(value: AccountDataListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): AccountDataListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: AccountDataListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * The onChange slot's signature: Rust passes the handle, the serialized event, an out-return
 * pointer and the call status.
 */
internal interface UniffiCallbackInterfaceAccountDataListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the fields in this order, so it has to match the vtable Rust reads: free, clone,
 * then onChange.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceAccountDataListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the whole struct by value, not a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceAccountDataListener(`uniffiFree`, `uniffiClone`, `onChange`), Structure.ByValue
}

internal object uniffiCallbackInterfaceAccountDataListener {
    internal object `onChange` : UniffiCallbackInterfaceAccountDataListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle lookup runs outside makeCall; only lifting the event and calling onChange
            // go through uniffiTraitInterfaceCall with the call status.
            val uniffiObj = FfiConverterTypeAccountDataListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onChange`(
                    FfiConverterTypeAccountDataEvent.INSTANCE.lift(`event`),
                )
            }
            // onChange returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called once Rust drops a handle; afterwards that handle no longer finds the
            // listener.
            FfiConverterTypeAccountDataListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust wants a second handle to the same listener; the map returns the key for it.
            return FfiConverterTypeAccountDataListener.handleMap.clone(handle)
        }
    }

    /**
     * The struct register hands to Rust; its three slots are the callback objects above.
     */
    internal var vtable = UniffiVTableCallbackInterfaceAccountDataListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onChange`,
    )

    // Installs the vtable through which Rust calls AccountDataListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(vtable)
    }
}
