/*
 * Passes the progress of a QR code login from Rust to Kotlin listeners. A listener given to Rust
 * is stored in handleMap by lower, and only its Long handle crosses the boundary. Rust calls back
 * through the vtable that register installs. Its onUpdate entry finds the listener by handle,
 * lifts the state buffer with FfiConverterTypeQrLoginProgress and calls onUpdate. The free and
 * clone entries act on the same map, so every path here depends on that one shared instance.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of a login through a scanned QR code.
 */
interface QrLoginProgressListener {
    fun `onUpdate`(`state`: QrLoginProgress)

    companion object
}

/**
 * Hands QrLoginProgressListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeQrLoginProgressListener : FfiConverter<QrLoginProgressListener, Long> {
    /**
     * The one map shared by the converter and the callback objects below. A handle from lower is
     * only valid as a key into it.
     */
    internal val handleMap = UniffiHandleMap<QrLoginProgressListener>()

    override fun lift(value: Long): QrLoginProgressListener = handleMap.get(value)

    override fun lower(value: QrLoginProgressListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): QrLoginProgressListener = lift(buf.getLong())

    /**
     * Listeners travel as 8-byte handles, so the size is constant for any listener.
     */
    override fun allocationSize_I7RO_PI(value: QrLoginProgressListener): Long = 8L

    override fun write(value: QrLoginProgressListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QrLoginProgressListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QrLoginProgressListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceQrLoginProgressListenerMethod0 : Callback {
    /**
     * JNA signature for onUpdate. It takes the handle, the login state as a RustBuffer, an
     * out-pointer for a return value, and the call status.
     */
    fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceQrLoginProgressListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceQrLoginProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceQrLoginProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceQrLoginProgressListenerMethod0 {
        /**
         * Gets the listener before building makeCall. The QrLoginProgress lift sits inside
         * makeCall, so it runs under uniffiTraitInterfaceCall together with the listener call,
         * which uses uniffiCallStatus.
         */
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeQrLoginProgressListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeQrLoginProgress.lift(`state`),
                )
            }
            // onUpdate returns Unit, so there is nothing to write through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Backs the uniffiFree slot by removing the entry for this handle from the shared map.
            FfiConverterTypeQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Backs the uniffiClone slot by returning the handle that handleMap.clone gives for
            // this one.
            return FfiConverterTypeQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    /**
     * The argument positions must follow the structure's FieldOrder: uniffiFree, uniffiClone,
     * onUpdate.
     */
    internal var vtable = UniffiVTableCallbackInterfaceQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls QrLoginProgressListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener(vtable)
    }
}
