/*
 * Bridges Kotlin listeners for login grants through a scanned QR code to Rust. A listener passed
 * to Rust is stored in handleMap, and Rust holds only its Long key. Rust then calls back through a
 * JNA vtable with three entries, onUpdate, free and clone, and each entry resolves the key in that
 * same map. onUpdate decodes the GrantQrLoginProgress from the RustBuffer it receives before
 * calling the listener, and the vtable is reachable from Rust only after register runs.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of granting a login through a scanned QR code.
 */
interface GrantQrLoginProgressListener {
    fun `onUpdate`(`state`: GrantQrLoginProgress)

    companion object
}

/**
 * Hands GrantQrLoginProgressListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeGrantQrLoginProgressListener : FfiConverter<GrantQrLoginProgressListener, Long> {
    /**
     * The single registry for this listener type; lift, lower and every vtable entry read it or
     * change it.
     */
    internal val handleMap = UniffiHandleMap<GrantQrLoginProgressListener>()

    override fun lift(value: Long): GrantQrLoginProgressListener = handleMap.get(value)

    override fun lower(value: GrantQrLoginProgressListener): Long = handleMap.insert(value)

    /**
     * Reads the 8-byte key and resolves it, matching the 8 bytes that write emits.
     */
    override fun read(buf: ByteBuffer): GrantQrLoginProgressListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: GrantQrLoginProgressListener): Long = 8L

    override fun write(value: GrantQrLoginProgressListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GrantQrLoginProgressListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GrantQrLoginProgressListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order is the memory order JNA uses, so it must follow the native vtable layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceGrantQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceGrantQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceGrantQrLoginProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Resolves the key that Rust passes back to the listener that lower stored under it.
            val uniffiObj = FfiConverterTypeGrantQrLoginProgressListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeGrantQrLoginProgress.lift(`state`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            // The state decoding and the listener call run through uniffiTraitInterfaceCall, along
            // with the status record Rust passed in.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeGrantQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Gives Rust a second key for the same listener through handleMap.clone.
         */
        override fun callback(handle: Long): Long {
            return FfiConverterTypeGrantQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    /**
     * Held as a field of this object so that neither the struct nor the callbacks it refers to are
     * garbage collected while native code uses them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceGrantQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls GrantQrLoginProgressListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(vtable)
    }
}
