/*
 * Lets Kotlin code receive sticky event updates from Rust. Passing a listener to Rust stores it in
 * handleMap and sends its handle. Rust then calls back through the vtable that register installs:
 * onUpdate finds the listener by handle, lifts the update buffer and calls the listener. Rust's
 * clone and free entries add and drop handles in the same map.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the changes to the sticky events of a room.
 */
interface StickyEventsListener {
    fun `onUpdate`(`update`: StickyEventsUpdate)

    companion object
}

object FfiConverterTypeStickyEventsListener : FfiConverter<StickyEventsListener, Long> {
    /**
     * Shared by the converter and the callbacks below, which reach a listener only through this
     * map.
     */
    internal val handleMap = UniffiHandleMap<StickyEventsListener>()

    override fun lift(value: Long): StickyEventsListener = handleMap.get(value)

    /**
     * Storing the listener yields the handle Rust receives; lift reads the listener back with get,
     * which leaves the entry in place.
     */
    override fun lower(value: StickyEventsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): StickyEventsListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: StickyEventsListener): Long = 8L

    override fun write(value: StickyEventsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): StickyEventsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: StickyEventsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * The JNA signature for the vtable slot: the handle, the update as a buffer, an out pointer for a
 * return value, and the call status.
 */
internal interface UniffiCallbackInterfaceStickyEventsListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * FieldOrder fixes the memory layout JNA builds, so the slots must stay in the order Rust expects:
 * free, clone, then the method.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceStickyEventsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceStickyEventsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceStickyEventsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceStickyEventsListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceStickyEventsListener {
    internal object `onUpdate` : UniffiCallbackInterfaceStickyEventsListenerMethod0 {
        override fun callback(uniffiHandle: Long, `update`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeStickyEventsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeStickyEventsUpdate.INSTANCE.lift(`update`),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it drops a handle, and the map entry is removed.
            FfiConverterTypeStickyEventsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeStickyEventsListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in this object, so the structure and its callback objects stay referenced while Rust
     * may still call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceStickyEventsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_stickyeventslistener(vtable)
    }
}
