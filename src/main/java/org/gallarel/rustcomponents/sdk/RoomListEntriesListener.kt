/*
 * Connects a Kotlin RoomListEntriesListener to native code. When a listener is passed out through
 * FfiConverterTypeRoomListEntriesListener, it is stored in handleMap and travels as a Long handle.
 * When native code calls back, the onUpdate callback object finds the listener by that handle,
 * lifts the RustBuffer into a List<RoomListEntriesUpdate> and calls the listener. The vtable
 * groups the free, clone and onUpdate callbacks, and register must hand it to the library before
 * any callback can arrive. handleMap is the state all of these share: lower adds entries and
 * uniffiFree removes them.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the entries of a room list.
 */
interface RoomListEntriesListener {
    fun `onUpdate`(`roomEntriesUpdate`: List<RoomListEntriesUpdate>)

    companion object
}

/**
 * Each call to lower, and so each call to write, inserts the listener into handleMap again and
 * returns the Long that insert gives. lift and read only look up a handle they are given.
 */
object FfiConverterTypeRoomListEntriesListener : FfiConverter<RoomListEntriesListener, Long> {
    internal val handleMap = UniffiHandleMap<RoomListEntriesListener>()

    override fun lift(value: Long): RoomListEntriesListener = handleMap.get(value)

    override fun lower(value: RoomListEntriesListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomListEntriesListener = lift(buf.getLong())

    /**
     * This is always 8 bytes, because write stores nothing but the Long handle.
     */
    override fun allocationSize_I7RO_PI(value: RoomListEntriesListener): Long = 8L

    override fun write(value: RoomListEntriesListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListEntriesListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListEntriesListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * This is the JNA signature native code uses for onUpdate: the handle, the encoded update list, a
 * return slot and the status to fill.
 */
internal interface UniffiCallbackInterfaceRoomListEntriesListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `roomEntriesUpdate`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in this order, so the order must match the native vtable layout.
 * Swapping two names would make native code call the wrong function.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value form, so that register can pass the whole struct rather than a pointer
     * to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomListEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomListEntriesListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRoomListEntriesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomEntriesUpdate`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is one that lower produced earlier. The listener stays in handleMap until
            // uniffiFree removes that handle.
            val uniffiObj = FfiConverterTypeRoomListEntriesListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeRoomListEntriesUpdate.INSTANCE.lift(`roomEntriesUpdate`),
                )
            }
            // onUpdate returns Unit, so nothing is written into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // This drops the entry for this handle only; other handles made by further lower calls
            // for the same listener stay in handleMap.
            FfiConverterTypeRoomListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomListEntriesListener.handleMap.clone(handle)
        }
    }

    /**
     * The vtable holds the three callback objects in the declared field order, and register passes
     * this same instance to native code.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(vtable)
    }
}
