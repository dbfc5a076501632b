/*
 * Exposes CallDeclineListener implementations to the native side, which notifies them with the
 * user ID of whoever declined a call. Kotlin objects never cross the boundary themselves. lower
 * puts the listener in handleMap and sends its Long handle. The vtable's call entry later looks it
 * up and lifts the ID buffer into a String before invoking call. The free and clone entries let
 * the native side drop or duplicate handles, and register installs the vtable in the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Called with the user who declined a call notification.
 */
interface CallDeclineListener {
    fun `call`(`declinerUserId`: kotlin.String)

    companion object
}

/**
 * Hands CallDeclineListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeCallDeclineListener : FfiConverter<CallDeclineListener, Long> {
    internal val handleMap = UniffiHandleMap<CallDeclineListener>()

    /**
     * lift only reads handleMap, while lower calls insert each time, so a listener lowered twice
     * goes through insert twice.
     */
    override fun lift(value: Long): CallDeclineListener = handleMap.get(value)

    override fun lower(value: CallDeclineListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): CallDeclineListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: CallDeclineListener): Long = 8L

    override fun write(value: CallDeclineListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): CallDeclineListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: CallDeclineListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceCallDeclineListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `declinerUserId`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The names and their order must mirror the constructor parameters and the native vtable layout:
 * free, clone, then call.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceCallDeclineListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceCallDeclineListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceCallDeclineListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceCallDeclineListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceCallDeclineListener {
    internal object `call` : UniffiCallbackInterfaceCallDeclineListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `declinerUserId`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is resolved before makeCall is built, so this lookup runs outside
            // uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeCallDeclineListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterString.INSTANCE.lift(`declinerUserId`),
                )
            }
            // The listener's call returns nothing, so the return writer ignores its argument and
            // writes no value.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called by the native side when it releases a handle; the matching handleMap entry is
            // removed.
            FfiConverterTypeCallDeclineListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeCallDeclineListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceCallDeclineListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls CallDeclineListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_calldeclinelistener(vtable)
    }
}
