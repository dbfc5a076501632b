/*
 * Lets native code call back into a Kotlin RoomMessageLikeEventsListener. Lowering a listener
 * stores it in handleMap and passes the returned Long. Native code later invokes the vtable, whose
 * onEvent entry looks the listener up by that handle, lifts the event handle into a TimelineEvent
 * and runs the call through uniffiTraitInterfaceCall; the uniffiClone and uniffiFree entries copy
 * and drop map entries. register must hand the vtable over before native code can call any of
 * these entries.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the message-like events of one type sent in a room.
 */
interface RoomMessageLikeEventsListener {
    fun `onEvent`(`event`: TimelineEvent)

    companion object
}

object FfiConverterTypeRoomMessageLikeEventsListener : FfiConverter<RoomMessageLikeEventsListener, Long> {
    internal val handleMap = UniffiHandleMap<RoomMessageLikeEventsListener>()

    override fun lift(value: Long): RoomMessageLikeEventsListener = handleMap.get(value)

    /**
     * lower calls handleMap.insert every time it is used, with no lookup for a listener already
     * stored; in this file entries are removed only by uniffiFree.
     */
    override fun lower(value: RoomMessageLikeEventsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomMessageLikeEventsListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: RoomMessageLikeEventsListener): Long = 8L

    override fun write(value: RoomMessageLikeEventsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomMessageLikeEventsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomMessageLikeEventsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `event`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the struct out in the order given by FieldOrder, which must match the order of the
 * function pointers the native vtable expects.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
internal open class UniffiVTableCallbackInterfaceRoomMessageLikeEventsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onEvent`: UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onEvent`: UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomMessageLikeEventsListener(`uniffiFree`, `uniffiClone`, `onEvent`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomMessageLikeEventsListener {
    internal object `onEvent` : UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0 {
        override fun callback(uniffiHandle: Long, `event`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is the Long produced by lower, so the listener is found in the same map
            // that FfiConverterTypeRoomMessageLikeEventsListener fills.
            val uniffiObj = FfiConverterTypeRoomMessageLikeEventsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onEvent`(
                    FfiConverterTypeTimelineEvent.lift(`event`),
                )
            }
            // onEvent returns Unit, so there is nothing to write back and uniffiOutReturn stays
            // unused.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomMessageLikeEventsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomMessageLikeEventsListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field of this singleton, so the struct and its callback objects stay reachable
     * while native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRoomMessageLikeEventsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onEvent`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roommessagelikeeventslistener(vtable)
    }
}
