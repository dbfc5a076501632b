/*
 * Lets Rust call a Kotlin VerificationStateListener. Lowering stores the listener in handleMap and
 * sends Rust only a Long key. Rust later calls back through the vtable that register hands over.
 * Its entries look the object up by that key, clone the key, or remove the entry when Rust frees
 * it. An onUpdate call arrives with the state packed in a RustBuffer, which is lifted to
 * VerificationState before the listener runs.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the verification state of this session.
 */
interface VerificationStateListener {
    fun `onUpdate`(`status`: VerificationState)

    companion object
}

object FfiConverterTypeVerificationStateListener : FfiConverter<VerificationStateListener, Long> {
    internal val handleMap = UniffiHandleMap<VerificationStateListener>()

    override fun lift(value: Long): VerificationStateListener = handleMap.get(value)

    override fun lower(value: VerificationStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): VerificationStateListener = lift(buf.getLong())

    /**
     * A listener crosses as its 8-byte Long key, never as serialized contents.
     */
    override fun allocationSize_I7RO_PI(value: VerificationStateListener): Long = 8L

    override fun write(value: VerificationStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): VerificationStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: VerificationStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * This is the JNA signature Rust invokes for onUpdate. It passes the object key, the state as a
 * RustBuffer, a return slot this method leaves unused, and the status structure.
 */
internal interface UniffiCallbackInterfaceVerificationStateListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `status`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * FieldOrder fixes the native layout, so reordering these fields changes which slot Rust calls for
 * free, clone and onUpdate.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceVerificationStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceVerificationStateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceVerificationStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceVerificationStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceVerificationStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceVerificationStateListenerMethod0 {
        /**
         * Lifting of the state happens inside makeCall, so it runs within uniffiTraitInterfaceCall
         * together with the listener call, and uniffiCallStatus is passed along for the outcome.
         * writeReturn does nothing because onUpdate returns Unit.
         */
        override fun callback(uniffiHandle: Long, `status`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVerificationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeVerificationState.INSTANCE.lift(`status`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // When Rust releases a key, the matching listener entry is removed from handleMap.
            FfiConverterTypeVerificationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeVerificationStateListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceVerificationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(vtable)
    }
}
