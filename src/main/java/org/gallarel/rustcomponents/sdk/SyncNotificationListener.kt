/*
 * Delivers notifications found by sync from Rust to a Kotlin listener. Lowering a listener stores
 * it in handleMap and passes its Long handle to Rust. Rust later calls onNotification with that
 * handle and two buffers. The callback lifts those buffers into a NotificationItem and a room id
 * string, then calls the listener. Rust's clone and free calls create and remove map entries, and
 * register hands the vtable to Rust once.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the notifications that sync finds.
 */
interface SyncNotificationListener {
    fun `onNotification`(`notification`: NotificationItem, `roomId`: String)

    companion object
}

object FfiConverterTypeSyncNotificationListener : FfiConverter<SyncNotificationListener, Long> {
    /**
     * Maps each handle given to Rust back to its listener; every callback below goes through it.
     */
    internal val handleMap = UniffiHandleMap<SyncNotificationListener>()

    override fun lift(value: Long): SyncNotificationListener = handleMap.get(value)

    /**
     * lower stores the listener and returns the handle; lift uses get, so the listener stays in
     * the map until uniffiFree removes it.
     */
    override fun lower(value: SyncNotificationListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SyncNotificationListener = lift(buf.getLong())

    /**
     * A handle always takes eight bytes, written and read as one long.
     */
    override fun allocationSize_I7RO_PI(value: SyncNotificationListener): Long = 8L

    override fun write(value: SyncNotificationListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SyncNotificationListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SyncNotificationListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSyncNotificationListenerMethod0 : com.sun.jna.Callback {
    /**
     * Two buffers arrive, in the same order as the Kotlin method's parameters: the notification
     * first, then the room id.
     */
    fun callback(uniffiHandle: Long, `notification`: RustBuffer.ByValue, `roomId`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA places the fields in this order, so free and clone must stay before onNotification to match
 * the layout Rust reads.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onNotification")
internal open class UniffiVTableCallbackInterfaceSyncNotificationListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onNotification`: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null,
) : Structure() {
    /**
     * Passed by value, so Rust receives the structure's contents rather than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onNotification`: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSyncNotificationListener(`uniffiFree`, `uniffiClone`, `onNotification`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSyncNotificationListener {
    internal object `onNotification` : UniffiCallbackInterfaceSyncNotificationListenerMethod0 {
        override fun callback(uniffiHandle: Long, `notification`: RustBuffer.ByValue, `roomId`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Fetches the listener by handle; both buffers are lifted inside makeCall, so this
            // happens under uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeSyncNotificationListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onNotification`(
                    FfiConverterTypeNotificationItem.INSTANCE.lift(`notification`),
                    FfiConverterString.INSTANCE.lift(`roomId`),
                )
            }
            // onNotification returns nothing, so no value goes to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called by Rust when one of its handles is dropped; the matching entry leaves the
            // map.
            FfiConverterTypeSyncNotificationListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Called by Rust when it needs another handle to the same listener.
            return FfiConverterTypeSyncNotificationListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object, so the structure and its callback objects stay referenced while Rust
     * keeps the vtable.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSyncNotificationListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onNotification`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(vtable)
    }
}
