/*
 * Bridges a Kotlin TypingNotificationsListener to native code, which sees it only as a Long
 * handle. FfiConverterTypeTypingNotificationsListener puts listeners into handleMap and reads them
 * back by handle, and the vtable callbacks share that map. When Rust calls the call slot, the
 * handle is resolved, the buffer is lifted into a List<String> of user ids with
 * FfiConverterSequenceString and passed to call; the clone and free slots add and remove handles.
 * The vtable must be registered with the library before typing updates can reach Kotlin.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the ids of the users typing in a room.
 */
interface TypingNotificationsListener {
    fun `call`(`typingUserIds`: List<String>)

    companion object
}

object FfiConverterTypeTypingNotificationsListener : FfiConverter<TypingNotificationsListener, Long> {
    /**
     * Keeps each lowered listener referenced while Rust may still use its handle.
     */
    internal val handleMap = UniffiHandleMap<TypingNotificationsListener>()

    override fun lift(value: Long): TypingNotificationsListener = handleMap.get(value)

    override fun lower(value: TypingNotificationsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): TypingNotificationsListener = lift(buf.getLong())

    /**
     * Always 8 bytes: the serialized form is just the handle that write puts in the buffer.
     */
    override fun allocationSize_I7RO_PI(value: TypingNotificationsListener): Long = 8L

    override fun write(value: TypingNotificationsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TypingNotificationsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TypingNotificationsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceTypingNotificationsListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `typingUserIds`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Names the fields in the order JNA lays them out; it must match the native vtable's slot order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceTypingNotificationsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceTypingNotificationsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceTypingNotificationsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceTypingNotificationsListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceTypingNotificationsListener {
    internal object `call` : UniffiCallbackInterfaceTypingNotificationsListenerMethod0 {
        override fun callback(uniffiHandle: Long, `typingUserIds`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeTypingNotificationsListener.handleMap.get(uniffiHandle)
            // The user id list is lifted inside makeCall, so its decoding shares the wrapper that
            // reports status back to Rust.
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceString.INSTANCE.lift(`typingUserIds`),
                )
            }
            // call returns Unit, so there is nothing to write to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Runs when Rust releases a handle; the matching entry leaves handleMap.
            FfiConverterTypeTypingNotificationsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeTypingNotificationsListener.handleMap.clone(handle)
        }
    }

    /**
     * Stored in a field so its callback objects are not collected while native code holds pointers
     * to them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceTypingNotificationsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(vtable)
    }
}
