/*
 * Connects a Kotlin RoomListServiceSyncIndicatorListener to native code. Lowering the listener, as
 * RoomListService.syncIndicator does, stores it in handleMap and passes the Long key out. When
 * native code reports a change, the onUpdate callback object finds the listener by that key,
 * decodes the indicator with FfiConverterTypeRoomListServiceSyncIndicator and calls onUpdate.
 * uniffiFree and uniffiClone act on the same handleMap, and register must give the vtable to the
 * library before any of these callbacks can run.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives whether the room list service shows its sync indicator.
 */
interface RoomListServiceSyncIndicatorListener {
    fun `onUpdate`(`syncIndicator`: RoomListServiceSyncIndicator)

    companion object
}

/**
 * Every lower, and so every write, adds another handleMap entry for the listener; lift and read
 * only look a handle up.
 */
object FfiConverterTypeRoomListServiceSyncIndicatorListener : FfiConverter<RoomListServiceSyncIndicatorListener, Long> {
    internal val handleMap = UniffiHandleMap<RoomListServiceSyncIndicatorListener>()

    override fun lift(value: Long): RoomListServiceSyncIndicatorListener = handleMap.get(value)

    override fun lower(value: RoomListServiceSyncIndicatorListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomListServiceSyncIndicatorListener = lift(buf.getLong())

    /**
     * Only the 8-byte Long handle goes into the buffer.
     */
    override fun allocationSize_I7RO_PI(value: RoomListServiceSyncIndicatorListener): Long = 8L

    override fun write(value: RoomListServiceSyncIndicatorListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListServiceSyncIndicatorListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListServiceSyncIndicatorListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * This is the JNA signature for the onUpdate entry: the handle, the encoded indicator, a return
 * slot and the status for the call.
 */
internal interface UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `syncIndicator`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order fixes where JNA places each function pointer, and it has to match the native
 * vtable. Any change would make native code call the wrong entry.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value form, so the struct's contents are passed to the library at
     * registration.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomListServiceSyncIndicatorListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0 {
        override fun callback(uniffiHandle: Long, `syncIndicator`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup needs a handle still present in handleMap, meaning one made by lower or
            // uniffiClone and not yet removed by uniffiFree.
            val uniffiObj = FfiConverterTypeRoomListServiceSyncIndicatorListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeRoomListServiceSyncIndicator.lift(`syncIndicator`),
                )
            }
            // onUpdate returns Unit, so this writes nothing back to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // This removes the entry under this handle only; the listener may still sit under
            // other handles.
            FfiConverterTypeRoomListServiceSyncIndicatorListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // The Long returned by handleMap.clone goes back to native code as a further handle
            // for the listener.
            return FfiConverterTypeRoomListServiceSyncIndicatorListener.handleMap.clone(handle)
        }
    }

    /**
     * The vtable bundles the free, clone and onUpdate objects in the declared order, and register
     * passes this one instance to the library.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicesyncindicatorlistener(vtable)
    }
}
