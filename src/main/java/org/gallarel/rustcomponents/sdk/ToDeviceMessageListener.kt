/*
 * Lets native code deliver ToDeviceMessage values to a Kotlin ToDeviceMessageListener. The
 * converter swaps each listener for a Long key in handleMap, and the vtable callbacks registered
 * with the library resolve that key. onMessage lifts the message buffer with
 * FfiConverterTypeToDeviceMessage and invokes the listener, uniffiClone gets another handle for it
 * and uniffiFree removes one. The vtable has to be registered before Rust can make any of these
 * calls.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the to-device messages of one event type.
 */
interface ToDeviceMessageListener {
    fun `onMessage`(`message`: ToDeviceMessage)

    companion object
}

object FfiConverterTypeToDeviceMessageListener : FfiConverter<ToDeviceMessageListener, Long> {
    /**
     * Holds every listener lowered by this converter; the vtable callbacks read and edit the same
     * map.
     */
    internal val handleMap = UniffiHandleMap<ToDeviceMessageListener>()

    override fun lift(value: Long): ToDeviceMessageListener = handleMap.get(value)

    override fun lower(value: ToDeviceMessageListener): Long = handleMap.insert(value)

    /**
     * Takes the next 8 bytes as a handle and resolves it through lift.
     */
    override fun read(buf: ByteBuffer): ToDeviceMessageListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: ToDeviceMessageListener): Long = 8L

    override fun write(value: ToDeviceMessageListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ToDeviceMessageListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ToDeviceMessageListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceToDeviceMessageListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `message`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Field order defines the memory layout JNA passes to native code; reordering these names would
 * make Rust call the wrong function.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onMessage")
internal open class UniffiVTableCallbackInterfaceToDeviceMessageListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onMessage`: UniffiCallbackInterfaceToDeviceMessageListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onMessage`: UniffiCallbackInterfaceToDeviceMessageListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceToDeviceMessageListener(`uniffiFree`, `uniffiClone`, `onMessage`), Structure.ByValue
}

internal object uniffiCallbackInterfaceToDeviceMessageListener {
    internal object `onMessage` : UniffiCallbackInterfaceToDeviceMessageListenerMethod0 {
        override fun callback(uniffiHandle: Long, `message`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeToDeviceMessageListener.handleMap.get(uniffiHandle)
            // The message is decoded inside makeCall, which keeps decoding within the
            // uniffiTraitInterfaceCall wrapper along with onMessage.
            val makeCall = { ->
                uniffiObj.`onMessage`(
                    FfiConverterTypeToDeviceMessage.INSTANCE.lift(`message`),
                )
            }
            // onMessage has no result, so this return writer does nothing.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when Rust drops a handle; removing the entry means handleMap no longer
            // references the listener through it.
            FfiConverterTypeToDeviceMessageListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the handle that handleMap.clone issues for the same listener.
            return FfiConverterTypeToDeviceMessageListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceToDeviceMessageListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onMessage`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_todevicemessagelistener(vtable)
    }
}
