/*
 * Delivers media transfer progress from Rust to Kotlin ProgressWatcher objects. Watchers are
 * stored in a handle map and passed to Rust as Long handles by lower and write. lift and read turn
 * a handle back into the stored watcher. Rust calls back through a JNA vtable whose onProgress
 * entry lifts the progress buffer into AbstractProgress and invokes the watcher. The free and
 * clone entries operate on the same map, and register installs the vtable in the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the progress of a media transfer.
 */
interface ProgressWatcher {
    fun `onProgress`(`progress`: AbstractProgress)

    companion object
}

/**
 * Hands ProgressWatcher implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeProgressWatcher : FfiConverter<ProgressWatcher, Long> {
    /**
     * The single map behind lower, lift and the vtable callbacks. A handle is only meaningful as a
     * key into this map.
     */
    internal val handleMap = UniffiHandleMap<ProgressWatcher>()

    override fun lift(value: Long): ProgressWatcher = handleMap.get(value)

    override fun lower(value: ProgressWatcher): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): ProgressWatcher = lift(buf.getLong())

    /**
     * Only the 8-byte handle is written, never the watcher itself.
     */
    override fun allocationSize_I7RO_PI(value: ProgressWatcher): Long = 8L

    override fun write(value: ProgressWatcher, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ProgressWatcher =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ProgressWatcher): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceProgressWatcherMethod0 : Callback {
    /**
     * JNA signature for onProgress. It takes the handle, the progress as a RustBuffer, an
     * out-pointer for a return value, and the call status.
     */
    fun callback(`uniffiHandle`: Long, `progress`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onProgress")
internal open class UniffiVTableCallbackInterfaceProgressWatcher(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onProgress`: UniffiCallbackInterfaceProgressWatcherMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onProgress`: UniffiCallbackInterfaceProgressWatcherMethod0? = null,
    ) : UniffiVTableCallbackInterfaceProgressWatcher(`uniffiFree`, `uniffiClone`, `onProgress`), Structure.ByValue
}

internal object uniffiCallbackInterfaceProgressWatcher {
    internal object `onProgress` : UniffiCallbackInterfaceProgressWatcherMethod0 {
        /**
         * Looks up the watcher by handle first. The AbstractProgress lift happens inside makeCall,
         * so uniffiTraitInterfaceCall, which also receives uniffiCallStatus, runs both the lift
         * and the onProgress call.
         */
        override fun callback(`uniffiHandle`: Long, `progress`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeProgressWatcher.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onProgress`(
                    FfiConverterTypeAbstractProgress.INSTANCE.lift(`progress`),
                )
            }
            // onProgress returns Unit, so no return value is written.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Used as the uniffiFree slot and drops this handle's entry from the shared map.
            FfiConverterTypeProgressWatcher.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Used as the uniffiClone slot and returns whatever handle handleMap.clone yields for
            // the given one.
            return FfiConverterTypeProgressWatcher.handleMap.clone(handle)
        }
    }

    /**
     * The constructor arguments are positional and must match the FieldOrder free, clone,
     * onProgress.
     */
    internal var vtable = UniffiVTableCallbackInterfaceProgressWatcher.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onProgress`,
    )

    // Installs the vtable through which Rust calls ProgressWatcher implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher(vtable)
    }
}
