/*
 * Forwards backup upload progress from Rust to Kotlin listeners as BackupUploadState values. A
 * listener lowered for Rust is stored in the handle map under a Long key. Rust calls back through
 * the vtable that register installed; its onUpdate slot finds the listener by that key, lifts the
 * status buffer and calls onUpdate. Rust's clone and free callbacks add and remove keys, so
 * register has to run before Rust calls back, and a listener is dropped only when Rust frees its
 * handle.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of the backup upload until it reaches a steady state.
 */
interface BackupSteadyStateListener {
    fun `onUpdate`(`status`: BackupUploadState)

    companion object
}

/**
 * Hands BackupSteadyStateListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeBackupSteadyStateListener : FfiConverter<BackupSteadyStateListener, Long> {
    /**
     * The listeners Rust holds handles to, keyed by those handles; only the free callback removes
     * one.
     */
    internal val handleMap = UniffiHandleMap<BackupSteadyStateListener>()

    /**
     * Resolves a handle from Rust to its stored listener.
     */
    override fun lift(value: Long): BackupSteadyStateListener = handleMap.get(value)

    override fun lower(value: BackupSteadyStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): BackupSteadyStateListener = lift(buf.getLong())

    /**
     * Always 8 bytes: one Long handle, as write and read use.
     */
    override fun allocationSize_I7RO_PI(value: BackupSteadyStateListener): Long = 8L

    override fun write(value: BackupSteadyStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BackupSteadyStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BackupSteadyStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * The onUpdate slot's signature: handle, serialized upload state, out-return pointer and call
 * status.
 */
internal interface UniffiCallbackInterfaceBackupSteadyStateListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The native layout follows this field order, so it has to match the vtable Rust expects: free,
 * clone, onUpdate.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceBackupSteadyStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBackupSteadyStateListenerMethod0? = null,
) : Structure() {
    /**
     * Marked Structure.ByValue so JNA copies the whole vtable struct into the registration call.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceBackupSteadyStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceBackupSteadyStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceBackupSteadyStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBackupSteadyStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle is resolved outside makeCall; lifting the status and calling onUpdate are
            // what uniffiTraitInterfaceCall wraps.
            val uniffiObj = FfiConverterTypeBackupSteadyStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeBackupUploadState.lift(`status`),
                )
            }
            // onUpdate returns Unit, so this writer stores nothing in uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust dropped this handle, so its entry leaves the map.
            FfiConverterTypeBackupSteadyStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust asks for one more handle to the same listener and gets the key the map returns.
            return FfiConverterTypeBackupSteadyStateListener.handleMap.clone(handle)
        }
    }

    /**
     * The struct handed to Rust at registration, pointing at the three callback objects above.
     */
    internal var vtable = UniffiVTableCallbackInterfaceBackupSteadyStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls BackupSteadyStateListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupsteadystatelistener(vtable)
    }
}
