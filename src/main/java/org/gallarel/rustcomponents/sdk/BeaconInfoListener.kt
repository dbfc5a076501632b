/*
 * Lets Kotlin implementations of BeaconInfoListener be called from the native side. Lowering
 * stores the listener in handleMap and passes only its Long handle. The native side later calls
 * back through a vtable with three entries: free a handle, clone a handle, and deliver onUpdate.
 * The onUpdate entry looks the listener up by handle, lifts the buffer into a list of BeaconInfo
 * and runs the call through uniffiTraitInterfaceCall with the call status. register hands this
 * vtable to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the own beacon infos whenever they change.
 */
interface BeaconInfoListener {
    fun `onUpdate`(`beaconInfos`: List<BeaconInfo>)

    companion object
}

/**
 * Hands BeaconInfoListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeBeaconInfoListener : FfiConverter<BeaconInfoListener, Long> {
    /**
     * Shared by the converter and the vtable callbacks: lower calls insert on it, lift and
     * onUpdate read from it, and uniffiFree removes an entry when the native side releases that
     * handle.
     */
    internal val handleMap = UniffiHandleMap<BeaconInfoListener>()

    override fun lift(value: Long): BeaconInfoListener = handleMap.get(value)

    override fun lower(value: BeaconInfoListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): BeaconInfoListener = lift(buf.getLong())

    /**
     * A listener crosses as its 8-byte handle, never as its contents, so read takes one Long and
     * write puts one Long.
     */
    override fun allocationSize_I7RO_PI(value: BeaconInfoListener): Long = 8L

    override fun write(value: BeaconInfoListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BeaconInfoListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BeaconInfoListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceBeaconInfoListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `beaconInfos`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the structure fields out in this order, and it has to match the order of the function
 * pointers the native vtable expects.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceBeaconInfoListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBeaconInfoListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceBeaconInfoListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceBeaconInfoListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceBeaconInfoListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBeaconInfoListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `beaconInfos`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeBeaconInfoListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeBeaconInfo.INSTANCE.lift(`beaconInfos`),
                )
            }
            // onUpdate returns Unit, so the return writer does nothing and uniffiOutReturn is left
            // untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeBeaconInfoListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeBeaconInfoListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field so the structure, and the callback objects it points to, stay reachable by
     * JNA for as long as native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceBeaconInfoListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls BeaconInfoListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_beaconinfolistener(vtable)
    }
}
