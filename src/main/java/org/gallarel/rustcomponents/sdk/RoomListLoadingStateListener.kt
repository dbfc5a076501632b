/*
 * Connects a Kotlin RoomListLoadingStateListener to native code through handles. Lowering a
 * listener stores it in handleMap and sends the Long key out. The onUpdate callback object takes
 * that key back, lifts the RustBuffer with FfiConverterTypeRoomListLoadingState and calls the
 * listener. uniffiFree and uniffiClone let native code drop or duplicate its handles, and register
 * must pass the vtable to the library before native code can call any of them.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the loading state of a room list.
 */
interface RoomListLoadingStateListener {
    fun `onUpdate`(`state`: RoomListLoadingState)

    companion object
}

/**
 * lower inserts on every call, so the same listener written twice yields two entries in handleMap;
 * lift and read only look a handle up.
 */
object FfiConverterTypeRoomListLoadingStateListener : FfiConverter<RoomListLoadingStateListener, Long> {
    internal val handleMap = UniffiHandleMap<RoomListLoadingStateListener>()

    override fun lift(value: Long): RoomListLoadingStateListener = handleMap.get(value)

    override fun lower(value: RoomListLoadingStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomListLoadingStateListener = lift(buf.getLong())

    /**
     * Only the 8-byte handle is written, never the listener itself.
     */
    override fun allocationSize_I7RO_PI(value: RoomListLoadingStateListener): Long = 8L

    override fun write(value: RoomListLoadingStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListLoadingStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListLoadingStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Native code calls onUpdate through this JNA signature: the handle, the encoded state, a return
 * slot and the call status.
 */
internal interface UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The names give the JNA memory order of the three function pointers, which must match the native
 * vtable. Reordering them would send each call to the wrong callback.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListLoadingStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant that register hands to the library.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomListLoadingStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomListLoadingStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRoomListLoadingStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle must still be in handleMap, so this only works between the lower that
            // created it and the uniffiFree that removes it.
            val uniffiObj = FfiConverterTypeRoomListLoadingStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeRoomListLoadingState.lift(`state`),
                )
            }
            // The listener returns Unit, so there is no result to write into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Only this handle's entry goes; the listener may still be reachable through other
            // handles.
            FfiConverterTypeRoomListLoadingStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomListLoadingStateListener.handleMap.clone(handle)
        }
    }

    /**
     * A single vtable instance is built from the three callback objects above and passed by
     * register.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomListLoadingStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistloadingstatelistener(vtable)
    }
}
