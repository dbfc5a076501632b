/*
 * Lets native code report per-room send queue errors to a Kotlin listener. A listener lowered to
 * native code is stored in a handle map, and its handle is what crosses the boundary. The native
 * side calls onError through a three-entry vtable, passing the room id and the error as buffers
 * that are lifted into a String and a ClientException. uniffiClone and uniffiFree keep the map in
 * step with the native side's references.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the errors that disable the send queue of a room.
 */
interface SendQueueRoomErrorListener {
    fun `onError`(`roomId`: String, `error`: ClientException)

    companion object
}

object FfiConverterTypeSendQueueRoomErrorListener : FfiConverter<SendQueueRoomErrorListener, Long> {
    /**
     * Shared by the converter methods and the vtable callbacks; a handle looked up here must have
     * come from insert or clone.
     */
    internal val handleMap = UniffiHandleMap<SendQueueRoomErrorListener>()

    override fun lift(value: Long): SendQueueRoomErrorListener = handleMap.get(value)

    /**
     * Each lower adds a map entry; it is removed only when the native side calls uniffiFree for
     * that handle.
     */
    override fun lower(value: SendQueueRoomErrorListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SendQueueRoomErrorListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SendQueueRoomErrorListener): Long = 8L

    override fun write(value: SendQueueRoomErrorListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendQueueRoomErrorListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendQueueRoomErrorListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Both arguments arrive as by-value buffers, and the listener returns nothing.
 */
internal interface UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `roomId`: RustBuffer.ByValue, `error`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onError")
internal open class UniffiVTableCallbackInterfaceSendQueueRoomErrorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onError`: UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass this vtable as a struct value rather than as a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onError`: UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSendQueueRoomErrorListener(`uniffiFree`, `uniffiClone`, `onError`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSendQueueRoomErrorListener {
    internal object `onError` : UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomId`: RustBuffer.ByValue, `error`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The listener is looked up before any argument is lifted, so the call runs on the
            // object registered under this handle.
            val uniffiObj = FfiConverterTypeSendQueueRoomErrorListener.handleMap.get(uniffiHandle)
            // roomId is lifted with the string converter and error with the ClientError converter,
            // in the same order as the callback's parameters.
            val makeCall = { ->
                uniffiObj.`onError`(
                    FfiConverterString.INSTANCE.lift(`roomId`),
                    FfiConverterTypeClientError.lift(`error`),
                )
            }
            // onError returns Unit, so there is no return value to write back through
            // uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSendQueueRoomErrorListener.handleMap.remove(handle)
        }
    }

    /**
     * Returns the handle that handleMap.clone gives back for this handle, to native code.
     */
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSendQueueRoomErrorListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field of this object so the vtable and the callback objects it points to stay
     * reachable for as long as native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueRoomErrorListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onError`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomerrorlistener(vtable)
    }
}
