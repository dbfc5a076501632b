/*
 * Lets Kotlin code receive room list service state updates from Rust. A listener passed to Rust is
 * lowered to a Long handle stored in handleMap. Rust later calls back through the vtable: its
 * onUpdate entry looks up the handle, lifts the state from its RustBuffer and calls the listener.
 * Its free and clone entries drop or add handles in the same map, and register hands the vtable to
 * Rust.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the state of the room list service.
 */
interface RoomListServiceStateListener {
    fun `onUpdate`(`state`: RoomListServiceState)

    companion object
}

object FfiConverterTypeRoomListServiceStateListener : FfiConverter<RoomListServiceStateListener, Long> {
    /**
     * Shared by the converter and the three callbacks below; each Long handle given to Rust is a
     * key into it.
     */
    internal val handleMap = UniffiHandleMap<RoomListServiceStateListener>()

    override fun lift(value: Long): RoomListServiceStateListener = handleMap.get(value)

    override fun lower(value: RoomListServiceStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomListServiceStateListener = lift(buf.getLong())

    /**
     * A listener crosses as its 8-byte handle alone, so the size is fixed whatever the object.
     */
    override fun allocationSize_I7RO_PI(value: RoomListServiceStateListener): Long = 8L

    override fun write(value: RoomListServiceStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListServiceStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListServiceStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRoomListServiceStateListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * FieldOrder fixes the native layout as free, clone, onUpdate; the entries are read by position,
 * so this order must not change.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListServiceStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListServiceStateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListServiceStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomListServiceStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomListServiceStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRoomListServiceStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Looks up the handle Rust holds; this converter's lower put the listener there.
            val uniffiObj = FfiConverterTypeRoomListServiceStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeRoomListServiceState.lift(`state`),
                )
            }
            // onUpdate returns nothing, so no value is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust has dropped this handle, so its entry is removed from the map.
            FfiConverterTypeRoomListServiceStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // The returned handle names the same listener as the one passed in.
            return FfiConverterTypeRoomListServiceStateListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomListServiceStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicestatelistener(vtable)
    }
}
