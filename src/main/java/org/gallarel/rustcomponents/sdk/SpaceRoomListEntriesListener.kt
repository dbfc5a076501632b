/*
 * Lets Rust push room-list updates to a Kotlin SpaceRoomListEntriesListener. Lowering stores the
 * listener in handleMap and sends Rust a Long handle. When Rust calls the vtable's onUpdate with
 * that handle and a serialized list, the object is looked up, the list is decoded, and the
 * listener is invoked. The vtable's free and clone entries let Rust release or duplicate handles,
 * and register passes the vtable to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the rooms of a space room list.
 */
interface SpaceRoomListEntriesListener {
    fun `onUpdate`(`rooms`: List<SpaceListUpdate>)

    companion object
}

object FfiConverterTypeSpaceRoomListEntriesListener : FfiConverter<SpaceRoomListEntriesListener, Long> {
    /**
     * Shared by lift, lower and the vtable callbacks; a listener stays reachable here from
     * lowering until uniffiFree removes its handle.
     */
    internal val handleMap = UniffiHandleMap<SpaceRoomListEntriesListener>()

    override fun lift(value: Long): SpaceRoomListEntriesListener = handleMap.get(value)

    override fun lower(value: SpaceRoomListEntriesListener): Long = handleMap.insert(value)

    /**
     * A listener travels as a single 8-byte handle, which matches the fixed size of 8 reported
     * below.
     */
    override fun read(buf: ByteBuffer): SpaceRoomListEntriesListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceRoomListEntriesListener): Long = 8L

    override fun write(value: SpaceRoomListEntriesListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoomListEntriesListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoomListEntriesListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `rooms`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order fixes the native struct layout as free, clone, onUpdate, which the Rust side
 * reads by position.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the struct's contents rather than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSpaceRoomListEntriesListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `rooms`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceRoomListEntriesListener.handleMap.get(uniffiHandle)
            // Decoding the rooms and calling the listener are both deferred into this lambda, so
            // both run inside uniffiTraitInterfaceCall, which receives uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeSpaceListUpdate.lift(`rooms`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSpaceRoomListEntriesListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in an object property so the struct and its callback objects stay strongly reachable,
     * as JNA requires while native code may still call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(vtable)
    }
}
