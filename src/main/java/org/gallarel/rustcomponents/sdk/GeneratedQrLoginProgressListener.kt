/*
 * Lets Kotlin objects that implement GeneratedQrLoginProgressListener be called from Rust.
 * Lowering stores the object in handleMap and sends its Long handle instead of the object. Rust
 * later calls through a JNA vtable whose onUpdate entry looks the handle up, lifts the progress
 * value from its RustBuffer and invokes the listener. The vtable's other two entries clone and
 * remove handles. register installs that vtable in the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of a login through a generated QR code.
 */
interface GeneratedQrLoginProgressListener {
    /**
     * Invoked by the onUpdate vtable entry with the state already lifted; the call runs inside
     * uniffiTraitInterfaceCall, which is also given the native call status.
     */
    fun `onUpdate`(`state`: GeneratedQrLoginProgress)

    companion object
}

/**
 * Hands GeneratedQrLoginProgressListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeGeneratedQrLoginProgressListener : FfiConverter<GeneratedQrLoginProgressListener, Long> {
    /**
     * Shared by the converter and all three vtable callbacks; in this code only uniffiFree removes
     * an entry, and while it is present the map keeps the listener reachable.
     */
    internal val handleMap = UniffiHandleMap<GeneratedQrLoginProgressListener>()

    override fun lift(value: Long): GeneratedQrLoginProgressListener = handleMap.get(value)

    /**
     * lower inserts the object and returns the handle handleMap gives back; lift only looks a
     * handle up and leaves the entry in place.
     */
    override fun lower(value: GeneratedQrLoginProgressListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): GeneratedQrLoginProgressListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: GeneratedQrLoginProgressListener): Long = 8L

    override fun write(value: GeneratedQrLoginProgressListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GeneratedQrLoginProgressListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GeneratedQrLoginProgressListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceGeneratedQrLoginProgressListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in the order named here, and the native side finds each callback by its
 * slot. This list, the constructor parameters and the vtable built below must therefore stay in
 * the same order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceGeneratedQrLoginProgressListenerMethod0? = null,
) : Structure() {
    /**
     * By-value form of the table, the form in which vtable is built and passed to the init
     * function in register.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceGeneratedQrLoginProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceGeneratedQrLoginProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceGeneratedQrLoginProgressListenerMethod0 {
        /**
         * uniffiOutReturn is left untouched because onUpdate returns Unit, and writeReturn ignores
         * its argument for the same reason.
         */
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is resolved before the call is made, and the listener stays in handleMap
            // afterwards.
            val uniffiObj = FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeGeneratedQrLoginProgress.lift(`state`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called through the vtable to drop a handle; after this the handle no longer maps to
            // the listener in handleMap.
            FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeGeneratedQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field of this object so the JNA callback objects stay strongly referenced, since
     * JNA callbacks that are garbage-collected can no longer be invoked from native code.
     */
    internal var vtable = UniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls GeneratedQrLoginProgressListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_generatedqrloginprogresslistener(vtable)
    }
}
