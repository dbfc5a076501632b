/*
 * Lets Rust call Kotlin RoomDirectorySearchEntriesListener implementations. Lowering a listener
 * stores it in handleMap and sends Rust the Long key. Rust then calls back through the vtable: its
 * onUpdate entry finds the listener by that key, lifts the RustBuffer into a list of updates and
 * calls onUpdate, while uniffiClone and uniffiFree copy and drop keys. register must install the
 * vtable before Rust can reach any listener.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the edits to the results of a room directory search.
 */
interface RoomDirectorySearchEntriesListener {
    fun `onUpdate`(`roomEntriesUpdate`: List<RoomDirectorySearchEntryUpdate>)

    companion object
}

/**
 * Hands RoomDirectorySearchEntriesListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRoomDirectorySearchEntriesListener : FfiConverter<RoomDirectorySearchEntriesListener, Long> {
    /**
     * The converter and the three vtable callbacks share this map, and the uniffiFree callback
     * removes its entries.
     */
    internal val handleMap = UniffiHandleMap<RoomDirectorySearchEntriesListener>()

    override fun lift(value: Long): RoomDirectorySearchEntriesListener = handleMap.get(value)

    override fun lower(value: RoomDirectorySearchEntriesListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomDirectorySearchEntriesListener = lift(buf.getLong())

    /**
     * A listener always crosses as its 8-byte Long key, matching the getLong and putLong in read
     * and write.
     */
    override fun allocationSize_I7RO_PI(value: RoomDirectorySearchEntriesListener): Long = 8L

    override fun write(value: RoomDirectorySearchEntriesListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomDirectorySearchEntriesListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomDirectorySearchEntriesListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `roomEntriesUpdate`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the struct out in FieldOrder, so the slots must stay in the order free, clone,
 * onUpdate.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomDirectorySearchEntriesListener {
    internal object `onUpdate` : UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `roomEntriesUpdate`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.get(uniffiHandle)
            // makeCall and writeReturn go to uniffiTraitInterfaceCall together with the status
            // Rust passed in. writeReturn ignores the Unit result and never writes to
            // uniffiOutReturn.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate.INSTANCE.lift(`roomEntriesUpdate`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomDirectorySearchEntriesListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Installs the vtable through which Rust calls RoomDirectorySearchEntriesListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(vtable)
    }
}
