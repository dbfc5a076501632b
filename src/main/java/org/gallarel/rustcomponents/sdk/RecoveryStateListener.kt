/*
 * Lets Kotlin listeners receive recovery state changes from Rust. Lowering a listener stores it in
 * handleMap and sends its Long handle. Rust later calls the onUpdate slot of the registered vtable
 * with that handle and a RustBuffer holding the state, and the callback lifts the state with
 * FfiConverterTypeRecoveryState and calls the listener. Nothing is returned, so the out pointer is
 * not written. uniffiFree removes the listener from handleMap, uniffiClone gives Rust a further
 * handle, and register installs the vtable.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives each change of the recovery state.
 */
interface RecoveryStateListener {
    /**
     * The state is lifted inside the callback's makeCall before this is invoked.
     */
    fun `onUpdate`(`status`: RecoveryState)

    companion object
}

/**
 * Hands RecoveryStateListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRecoveryStateListener : FfiConverter<RecoveryStateListener, Long> {
    /**
     * Keeps listeners alive while Rust holds their handles; removal happens only in uniffiFree.
     */
    internal val handleMap = UniffiHandleMap<RecoveryStateListener>()

    override fun lift(value: Long): RecoveryStateListener = handleMap.get(value)

    override fun lower(value: RecoveryStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RecoveryStateListener = lift(buf.getLong())

    /**
     * One Long handle, 8 bytes, matching putLong and getLong.
     */
    override fun allocationSize_I7RO_PI(value: RecoveryStateListener): Long = 8L

    override fun write(value: RecoveryStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RecoveryStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RecoveryStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRecoveryStateListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Native layout order: free, clone, onUpdate.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRecoveryStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRecoveryStateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRecoveryStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRecoveryStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRecoveryStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRecoveryStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle picks out the listener stored when it was lowered.
            val uniffiObj = FfiConverterTypeRecoveryStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeRecoveryState.lift(`status`),
                )
            }
            // onUpdate returns Unit, so nothing is written into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After Rust drops its handle, handleMap no longer holds the listener under it.
            FfiConverterTypeRecoveryStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRecoveryStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Stored here so the struct and the callback objects outlive the call that registers them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRecoveryStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls RecoveryStateListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(vtable)
    }
}
