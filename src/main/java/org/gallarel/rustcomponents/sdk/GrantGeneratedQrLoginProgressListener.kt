/*
 * Lets Kotlin objects receive progress updates from Rust while a login is granted through a
 * generated QR code. Lowering a listener stores it in the converter's handleMap, and Rust holds
 * only the Long key that comes back. When Rust reports progress, it calls the onUpdate entry of a
 * JNA vtable with that key; the entry finds the listener, decodes the state from a RustBuffer and
 * invokes onUpdate. Rust calls the free and clone entries to drop or duplicate keys, and none of
 * these entries is reachable from Rust until register has run.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of granting a login through a generated QR code.
 */
interface GrantGeneratedQrLoginProgressListener {
    fun `onUpdate`(`state`: GrantGeneratedQrLoginProgress)

    companion object
}

/**
 * Hands GrantGeneratedQrLoginProgressListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeGrantGeneratedQrLoginProgressListener : FfiConverter<GrantGeneratedQrLoginProgressListener, Long> {
    /**
     * Shared by lift, lower and the vtable callbacks below, so a key produced by lower is the same
     * key the callbacks resolve.
     */
    internal val handleMap = UniffiHandleMap<GrantGeneratedQrLoginProgressListener>()

    override fun lift(value: Long): GrantGeneratedQrLoginProgressListener = handleMap.get(value)

    override fun lower(value: GrantGeneratedQrLoginProgressListener): Long = handleMap.insert(value)

    /**
     * The wire form is the bare 8-byte key, which is why allocationSize reports 8.
     */
    override fun read(buf: ByteBuffer): GrantGeneratedQrLoginProgressListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: GrantGeneratedQrLoginProgressListener): Long = 8L

    override fun write(value: GrantGeneratedQrLoginProgressListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GrantGeneratedQrLoginProgressListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GrantGeneratedQrLoginProgressListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the fields in this order, so it has to match the slot order of the native vtable
 * struct.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the vtable to the init function as a struct value rather
     * than as a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceGrantGeneratedQrLoginProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.get(uniffiHandle)
            // The state is decoded inside makeCall, so the decoding runs under
            // uniffiTraitInterfaceCall together with the listener call.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeGrantGeneratedQrLoginProgress.lift(`state`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it releases a key, and removing the map entry is the only thing
            // it does.
            FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field of this object so the struct, and the callback objects it points to, stay
     * reachable while native code holds their addresses.
     */
    internal var vtable = UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls GrantGeneratedQrLoginProgressListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(vtable)
    }
}
