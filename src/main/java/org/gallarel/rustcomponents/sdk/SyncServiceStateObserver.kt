/*
 * Lets Kotlin implementations of SyncServiceStateObserver receive calls from Rust. lower stores
 * the observer in handleMap and sends its Long handle, and Rust later calls the vtable functions
 * with that handle, which look the observer up again. onUpdate lifts the state buffer and runs the
 * observer inside uniffiTraitInterfaceCall. uniffiClone and uniffiFree add and drop handle map
 * entries on Rust's behalf. The vtable must be registered before Rust can make any of these calls.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the state of the sync service.
 */
interface SyncServiceStateObserver {
    fun `onUpdate`(`state`: SyncServiceState)

    companion object
}

object FfiConverterTypeSyncServiceStateObserver : FfiConverter<SyncServiceStateObserver, Long> {
    /**
     * Shared by the converter and the vtable callbacks; within this file only uniffiFree removes
     * entries.
     */
    internal val handleMap = UniffiHandleMap<SyncServiceStateObserver>()

    /**
     * Returns the stored observer without removing its entry.
     */
    override fun lift(value: Long): SyncServiceStateObserver = handleMap.get(value)

    /**
     * Each lower adds a new entry, so the same observer lowered twice gets two handles.
     */
    override fun lower(value: SyncServiceStateObserver): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SyncServiceStateObserver = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SyncServiceStateObserver): Long = 8L

    override fun write(value: SyncServiceStateObserver, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SyncServiceStateObserver =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SyncServiceStateObserver): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSyncServiceStateObserverMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the struct in this field order, which has to match the native vtable layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSyncServiceStateObserver(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSyncServiceStateObserverMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the struct itself rather than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSyncServiceStateObserverMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSyncServiceStateObserver(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSyncServiceStateObserver {
    internal object `onUpdate` : UniffiCallbackInterfaceSyncServiceStateObserverMethod0 {
        override fun callback(uniffiHandle: Long, `state`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSyncServiceStateObserver.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeSyncServiceState.lift(`state`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            // Runs makeCall with uniffiCallStatus, through which the call's outcome is reported
            // back to Rust.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSyncServiceStateObserver.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Gives Rust a second handle to the same observer.
            return FfiConverterTypeSyncServiceStateObserver.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field of this object, so the struct and its callback objects stay referenced after
     * registration.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSyncServiceStateObserver.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(vtable)
    }
}
