/*
 * Lets native code deliver send queue updates for one room to a Kotlin listener. Lowering a
 * listener stores it in a handle map and sends the numeric handle across; native code then calls
 * through a vtable of three callbacks. onUpdate looks the listener up by handle, lifts the update
 * buffer into a RoomSendQueueUpdate and invokes the listener. uniffiClone and uniffiFree manage
 * the handle map entries as the native side copies or drops its references.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the updates of one room's send queue.
 */
interface SendQueueListener {
    fun `onUpdate`(`update`: RoomSendQueueUpdate)

    companion object
}

object FfiConverterTypeSendQueueListener : FfiConverter<SendQueueListener, Long> {
    /**
     * Maps numeric handles to listener objects; the map is shared by lower, lift and all three
     * vtable callbacks.
     */
    internal val handleMap = UniffiHandleMap<SendQueueListener>()

    override fun lift(value: Long): SendQueueListener = handleMap.get(value)

    /**
     * Each lower inserts the listener and returns its handle, so the listener stays in the map
     * until uniffiFree removes that handle.
     */
    override fun lower(value: SendQueueListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SendQueueListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SendQueueListener): Long = 8L

    override fun write(value: SendQueueListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendQueueListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendQueueListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSendQueueListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the structure fields in this order, so it must match the native vtable layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSendQueueListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSendQueueListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSendQueueListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSendQueueListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSendQueueListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSendQueueListenerMethod0 {
        override fun callback(uniffiHandle: Long, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSendQueueListener.handleMap.get(uniffiHandle)
            // The argument is lifted inside the lambda, so lifting runs within
            // uniffiTraitInterfaceCall together with the listener call.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeRoomSendQueueUpdate.INSTANCE.lift(`update`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when the native side drops a handle; the listener stays in the map until
            // then.
            FfiConverterTypeSendQueueListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSendQueueListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field of this object so the structure and its callback objects stay reachable
     * while native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(vtable)
    }
}
