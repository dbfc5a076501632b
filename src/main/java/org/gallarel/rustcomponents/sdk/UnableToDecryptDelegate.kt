/*
 * Connects a Kotlin UnableToDecryptDelegate to native code through Long handles kept in handleMap.
 * The converter inserts delegates on lower and fetches them on lift, and the registered vtable
 * exposes onUtd, uniffiClone and uniffiFree to Rust, all resolving handles through that same map.
 * For onUtd, the info buffer is lifted with FfiConverterTypeUnableToDecryptInfo before the
 * delegate is called.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the events that could not be decrypted.
 */
interface UnableToDecryptDelegate {
    fun `onUtd`(`info`: UnableToDecryptInfo)

    companion object
}

object FfiConverterTypeUnableToDecryptDelegate : FfiConverter<UnableToDecryptDelegate, Long> {
    /**
     * Shared between this converter and the vtable callbacks, which look up, clone and remove its
     * entries.
     */
    internal val handleMap = UniffiHandleMap<UnableToDecryptDelegate>()

    override fun lift(value: Long): UnableToDecryptDelegate = handleMap.get(value)

    /**
     * Rust receives only the Long handle that insert returns for the delegate.
     */
    override fun lower(value: UnableToDecryptDelegate): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): UnableToDecryptDelegate = lift(buf.getLong())

    /**
     * Fixed at 8 bytes, since write stores nothing but the handle as one Long.
     */
    override fun allocationSize_I7RO_PI(value: UnableToDecryptDelegate): Long = 8L

    override fun write(value: UnableToDecryptDelegate, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UnableToDecryptDelegate =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UnableToDecryptDelegate): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceUnableToDecryptDelegateMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `info`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA uses this order for the struct layout, which has to line up with the native vtable slots.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUtd")
internal open class UniffiVTableCallbackInterfaceUnableToDecryptDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUtd`: UniffiCallbackInterfaceUnableToDecryptDelegateMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUtd`: UniffiCallbackInterfaceUnableToDecryptDelegateMethod0? = null,
    ) : UniffiVTableCallbackInterfaceUnableToDecryptDelegate(`uniffiFree`, `uniffiClone`, `onUtd`), Structure.ByValue
}

internal object uniffiCallbackInterfaceUnableToDecryptDelegate {
    internal object `onUtd` : UniffiCallbackInterfaceUnableToDecryptDelegateMethod0 {
        override fun callback(uniffiHandle: Long, `info`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeUnableToDecryptDelegate.handleMap.get(uniffiHandle)
            // FfiConverterTypeUnableToDecryptInfo.read consumes no bytes and returns a new empty
            // UnableToDecryptInfo, so onUtd receives no details from the buffer.
            val makeCall = { ->
                uniffiObj.`onUtd`(
                    FfiConverterTypeUnableToDecryptInfo.lift(`info`),
                )
            }
            // onUtd returns Unit, so no value is written back through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeUnableToDecryptDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the new handle that handleMap.clone gives for the same delegate.
            return FfiConverterTypeUnableToDecryptDelegate.handleMap.clone(handle)
        }
    }

    /**
     * Kept as a field so the JNA callback objects stay reachable while Rust can call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceUnableToDecryptDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUtd`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(vtable)
    }
}
