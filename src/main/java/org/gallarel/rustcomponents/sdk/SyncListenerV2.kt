/*
 * Delivers each sync response from Rust to a Kotlin listener. Lowering a listener stores it in
 * handleMap and gives Rust a Long handle. When a response arrives, Rust calls the onUpdate vtable
 * entry with that handle and a response buffer. The entry looks up the listener, lifts the buffer
 * into a SyncResponseV2 and calls the listener. The free and clone entries keep the map in step
 * with the handles Rust holds.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives each response of a sync loop.
 */
interface SyncListenerV2 {
    fun `onUpdate`(`response`: SyncResponseV2)

    companion object
}

object FfiConverterTypeSyncListenerV2 : FfiConverter<SyncListenerV2, Long> {
    /**
     * The only link between Rust handles and listener objects; the converter and the callbacks
     * both read it.
     */
    internal val handleMap = UniffiHandleMap<SyncListenerV2>()

    override fun lift(value: Long): SyncListenerV2 = handleMap.get(value)

    /**
     * Each lowering goes through insert, and the Long it returns is what Rust stores and passes
     * back in callbacks.
     */
    override fun lower(value: SyncListenerV2): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SyncListenerV2 = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SyncListenerV2): Long = 8L

    override fun write(value: SyncListenerV2, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SyncListenerV2 =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SyncListenerV2): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Matches the Rust slot: the listener handle, the response buffer, an unused return pointer and
 * the status to fill in.
 */
internal interface UniffiCallbackInterfaceSyncListenerV2Method0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `response`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the fields in this order, which must match the vtable layout Rust reads.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSyncListenerV2(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSyncListenerV2Method0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSyncListenerV2Method0? = null,
    ) : UniffiVTableCallbackInterfaceSyncListenerV2(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSyncListenerV2 {
    internal object `onUpdate` : UniffiCallbackInterfaceSyncListenerV2Method0 {
        override fun callback(uniffiHandle: Long, `response`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The listener is fetched before makeCall, and the buffer is lifted inside makeCall,
            // so lifting runs under uniffiTraitInterfaceCall together with the call.
            val uniffiObj = FfiConverterTypeSyncListenerV2.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeSyncResponseV2.INSTANCE.lift(`response`),
                )
            }
            // Nothing is returned, so this ignores the Unit and writes nothing back.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the map entry for a handle that Rust releases.
            FfiConverterTypeSyncListenerV2.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Gives Rust the handle from handleMap.clone for a copy it keeps.
            return FfiConverterTypeSyncListenerV2.handleMap.clone(handle)
        }
    }

    /**
     * Holding the structure here keeps it and its callback objects referenced after register hands
     * it to Rust.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSyncListenerV2.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_synclistenerv2(vtable)
    }
}
