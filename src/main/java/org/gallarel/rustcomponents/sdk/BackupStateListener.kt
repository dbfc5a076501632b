/*
 * Carries key backup state changes from Rust to Kotlin listeners. Lowering a listener stores it in
 * the handle map and gives Rust the Long key. When the state changes, Rust calls the onUpdate slot
 * of the vtable that register installed. That slot finds the listener by handle, lifts the status
 * buffer into a BackupState and calls onUpdate. Rust's clone and free callbacks add and drop map
 * entries, so the listener stays reachable until Rust frees its last handle.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives each change of the key backup state.
 */
interface BackupStateListener {
    fun `onUpdate`(`status`: BackupState)

    companion object
}

/**
 * Hands BackupStateListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeBackupStateListener : FfiConverter<BackupStateListener, Long> {
    /**
     * Maps the Long handles Rust holds to listeners; entries go only when Rust's free callback
     * removes them.
     */
    internal val handleMap = UniffiHandleMap<BackupStateListener>()

    /**
     * Looks up, by the handle Rust passed back, the listener that lower stored.
     */
    override fun lift(value: Long): BackupStateListener = handleMap.get(value)

    override fun lower(value: BackupStateListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): BackupStateListener = lift(buf.getLong())

    /**
     * Fixed at 8 bytes, the size of the Long handle that write puts and read gets.
     */
    override fun allocationSize_I7RO_PI(value: BackupStateListener): Long = 8L

    override fun write(value: BackupStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BackupStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BackupStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * The onUpdate slot's signature: handle, serialized status, out-return pointer and call status.
 */
internal interface UniffiCallbackInterfaceBackupStateListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA uses this field order for the native layout, which has to match what Rust reads: free,
 * clone, onUpdate.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceBackupStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBackupStateListenerMethod0? = null,
) : Structure() {
    /**
     * The by-value variant, so the vtable is passed to Rust as a struct rather than a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceBackupStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceBackupStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceBackupStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBackupStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs before makeCall; lifting the status and calling onUpdate then run
            // inside uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeBackupStateListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeBackupState.INSTANCE.lift(`status`),
                )
            }
            // onUpdate returns Unit, so nothing goes into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust has released this handle, so its map entry is dropped.
            FfiConverterTypeBackupStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust needs another handle to the same listener; the map hands back its key.
            return FfiConverterTypeBackupStateListener.handleMap.clone(handle)
        }
    }

    /**
     * The struct register passes to Rust, filled with the free, clone and onUpdate objects above.
     */
    internal var vtable = UniffiVTableCallbackInterfaceBackupStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls BackupStateListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupstatelistener(vtable)
    }
}
