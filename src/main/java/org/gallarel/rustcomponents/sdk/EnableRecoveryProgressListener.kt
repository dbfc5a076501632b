/*
 * Lets Rust report progress while recovery is being enabled to a Kotlin listener. The listener is
 * lowered to a Long handle in handleMap. When Rust calls the onUpdate entry, it resolves that
 * handle, lifts the status from its RustBuffer and runs the listener through
 * uniffiTraitInterfaceCall together with the call status. The free and clone entries let Rust
 * release or duplicate handles, and register must pass the vtable to the library before Rust can
 * reach any entry.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of enabling recovery.
 */
interface EnableRecoveryProgressListener {
    fun `onUpdate`(`status`: EnableRecoveryProgress)

    companion object
}

/**
 * Hands EnableRecoveryProgressListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeEnableRecoveryProgressListener : FfiConverter<EnableRecoveryProgressListener, Long> {
    /**
     * The single table from handles to listeners. lift, lower, and the callback, free and clone
     * entries all go through it.
     */
    internal val handleMap = UniffiHandleMap<EnableRecoveryProgressListener>()

    override fun lift(value: Long): EnableRecoveryProgressListener = handleMap.get(value)

    override fun lower(value: EnableRecoveryProgressListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): EnableRecoveryProgressListener = lift(buf.getLong())

    /**
     * The encoding is a single Long handle written by putLong, so it is always 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: EnableRecoveryProgressListener): Long = 8L

    override fun write(value: EnableRecoveryProgressListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EnableRecoveryProgressListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EnableRecoveryProgressListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Native shape of the onUpdate slot: the handle, the serialized status, a return slot and the call
 * status.
 */
internal interface UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA maps fields in this declared order, which must match the native vtable. UniffiByValue is the
 * by-value form that register passes.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceEnableRecoveryProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceEnableRecoveryProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceEnableRecoveryProgressListener {
    internal object `onUpdate` : UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeEnableRecoveryProgressListener.handleMap.get(uniffiHandle)
            // The status is lifted inside this lambda, so both lifting and the listener call run
            // only when uniffiTraitInterfaceCall invokes it.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeEnableRecoveryProgress.lift(`status`),
                )
            }
            // onUpdate returns Unit, so nothing is written back through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the entry for a handle that Rust no longer holds.
            FfiConverterTypeEnableRecoveryProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Hands Rust the handle that handleMap.clone produces for the given one.
            return FfiConverterTypeEnableRecoveryProgressListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object's field so that the JNA structure and its callbacks remain reachable
     * while native code can still call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceEnableRecoveryProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls EnableRecoveryProgressListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(vtable)
    }
}
