/*
 * Lets Kotlin RoomAccountDataListener implementations be called from Rust. lower stores the object
 * in handleMap and hands Rust a Long handle. Rust then calls the vtable's function pointers with
 * that handle. The onChange entry looks the object up, lifts the event buffer and runs the call
 * through uniffiTraitInterfaceCall with Rust's call status. The free and clone entries remove and
 * duplicate handles, and register must install the vtable before Rust can reach any of these.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the new content of a room account data event.
 */
interface RoomAccountDataListener {
    fun `onChange`(`event`: RoomAccountDataEvent)

    companion object
}

/**
 * Hands RoomAccountDataListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRoomAccountDataListener : FfiConverter<RoomAccountDataListener, Long> {
    /**
     * Shared by the converter and the vtable callbacks. lower inserts into it, lift and onChange
     * read from it, and uniffiFree removes from it.
     */
    internal val handleMap = UniffiHandleMap<RoomAccountDataListener>()

    /**
     * Looks up without removing, so the same handle can be lifted repeatedly.
     */
    override fun lift(value: Long): RoomAccountDataListener = handleMap.get(value)

    override fun lower(value: RoomAccountDataListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomAccountDataListener = lift(buf.getLong())

    /**
     * Always 8 bytes, because only the Long handle is written.
     */
    override fun allocationSize_I7RO_PI(value: RoomAccountDataListener): Long = 8L

    override fun write(value: RoomAccountDataListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomAccountDataListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomAccountDataListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * JNA callback shape for onChange. uniffiOutReturn carries no data here, since onChange returns
 * Unit.
 */
internal interface UniffiCallbackInterfaceRoomAccountDataListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in this order, so it must match the order in which Rust reads the
 * function pointers.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceRoomAccountDataListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onChange`: UniffiCallbackInterfaceRoomAccountDataListenerMethod0? = null,
) : Structure() {
    /**
     * ByValue variant, so that the whole table is passed by value to the init function.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceRoomAccountDataListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomAccountDataListener(`uniffiFree`, `uniffiClone`, `onChange`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomAccountDataListener {
    internal object `onChange` : UniffiCallbackInterfaceRoomAccountDataListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomAccountDataListener.handleMap.get(uniffiHandle)
            // The call is wrapped in a lambda so that lifting the event and running onChange both
            // happen inside uniffiTraitInterfaceCall rather than before it.
            val makeCall = { ->
                uniffiObj.`onChange`(
                    FfiConverterTypeRoomAccountDataEvent.lift(`event`),
                )
            }
            // Nothing is written back, because onChange returns Unit.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After removal, this handle no longer maps to the listener in handleMap.
            FfiConverterTypeRoomAccountDataListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns a second handle for the same listener, so each copy Rust holds can later be
            // freed on its own.
            return FfiConverterTypeRoomAccountDataListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field of this object, so that the callback objects it refers to stay strongly
     * reachable while Rust keeps the pointers.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomAccountDataListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onChange`,
    )

    // Installs the vtable through which Rust calls RoomAccountDataListener implementations.
    internal fun register(lib: UniffiLib) {
        // Must run before Rust invokes any RoomAccountDataListener method.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(vtable)
    }
}
