/*
 * Bridges native callbacks to a Kotlin RoomStateEventsListener through a handle map and a vtable
 * of three function pointers. Lowering a listener stores it in handleMap and sends the Long key.
 * When native code calls onEvent with that key, the listener is fetched, the event handle is
 * lifted to a TimelineEvent, and the call runs inside uniffiTraitInterfaceCall, which receives the
 * status to fill. uniffiClone and uniffiFree let native code duplicate and release map entries,
 * and register must install the vtable before any of this can happen.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the state events of one type sent in a room.
 */
interface RoomStateEventsListener {
    fun `onEvent`(`event`: TimelineEvent)

    companion object
}

object FfiConverterTypeRoomStateEventsListener : FfiConverter<RoomStateEventsListener, Long> {
    internal val handleMap = UniffiHandleMap<RoomStateEventsListener>()

    override fun lift(value: Long): RoomStateEventsListener = handleMap.get(value)

    /**
     * lower calls handleMap.insert on every use and lift only reads, so in this file the map loses
     * entries only when native code calls uniffiFree.
     */
    override fun lower(value: RoomStateEventsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomStateEventsListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: RoomStateEventsListener): Long = 8L

    override fun write(value: RoomStateEventsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomStateEventsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomStateEventsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRoomStateEventsListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `event`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field names and their order match the constructor, and JNA uses this order for the memory
 * layout that native code reads.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
internal open class UniffiVTableCallbackInterfaceRoomStateEventsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onEvent`: UniffiCallbackInterfaceRoomStateEventsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onEvent`: UniffiCallbackInterfaceRoomStateEventsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomStateEventsListener(`uniffiFree`, `uniffiClone`, `onEvent`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomStateEventsListener {
    internal object `onEvent` : UniffiCallbackInterfaceRoomStateEventsListenerMethod0 {
        override fun callback(uniffiHandle: Long, `event`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomStateEventsListener.handleMap.get(uniffiHandle)
            // The listener call is passed as a lambda rather than made here, so it runs only
            // inside uniffiTraitInterfaceCall together with uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.`onEvent`(
                    FfiConverterTypeTimelineEvent.lift(`event`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomStateEventsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomStateEventsListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept as a field of this object, so the struct and the three callback singletons stay
     * referenced after register passes them to native code.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomStateEventsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onEvent`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomstateeventslistener(vtable)
    }
}
