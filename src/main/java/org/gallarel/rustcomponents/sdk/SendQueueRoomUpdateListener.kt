/*
 * Lets native code deliver send queue updates for any room to one Kotlin listener, tagging each
 * update with its room id. A lowered listener is kept in a handle map and crosses the boundary as
 * its numeric handle. Native code calls back through a vtable whose onUpdate entry looks up the
 * listener, lifts the room id string and the update buffer, and invokes it. The free and clone
 * entries let the native side release or copy its handles into the same map.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the send queue updates of every room.
 */
interface SendQueueRoomUpdateListener {
    fun `onUpdate`(`roomId`: String, `update`: RoomSendQueueUpdate)

    companion object
}

object FfiConverterTypeSendQueueRoomUpdateListener : FfiConverter<SendQueueRoomUpdateListener, Long> {
    /**
     * Holds every listener lowered through this converter, keyed by the handle given to native
     * code.
     */
    internal val handleMap = UniffiHandleMap<SendQueueRoomUpdateListener>()

    /**
     * Looks up the listener stored under the handle; it does not remove it, so the same handle can
     * be lifted again.
     */
    override fun lift(value: Long): SendQueueRoomUpdateListener = handleMap.get(value)

    override fun lower(value: SendQueueRoomUpdateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SendQueueRoomUpdateListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SendQueueRoomUpdateListener): Long = 8L

    override fun write(value: SendQueueRoomUpdateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendQueueRoomUpdateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendQueueRoomUpdateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSendQueueRoomUpdateListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `roomId`: RustBuffer.ByValue, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The order matches the constructor parameters and must match the native vtable layout, because
 * JNA reads fields in this order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSendQueueRoomUpdateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSendQueueRoomUpdateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSendQueueRoomUpdateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSendQueueRoomUpdateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomId`: RustBuffer.ByValue, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Arguments are lifted inside makeCall, after the listener is looked up, in parameter
            // order: roomId, then update.
            val uniffiObj = FfiConverterTypeSendQueueRoomUpdateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterString.INSTANCE.lift(`roomId`),
                    FfiConverterTypeRoomSendQueueUpdate.INSTANCE.lift(`update`),
                )
            }
            // The listener method returns Unit, so no result is written back.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the entry for a handle the native side no longer holds; other handles to the
            // same listener are unaffected.
            FfiConverterTypeSendQueueRoomUpdateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Answers a native copy request with the handle returned by handleMap.clone.
            return FfiConverterTypeSendQueueRoomUpdateListener.handleMap.clone(handle)
        }
    }

    /**
     * The callback objects in this vtable are singletons, so one vtable serves every registered
     * listener.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomupdatelistener(vtable)
    }
}
