/*
 * Lets Rust tell a Kotlin SpaceRoomListSpaceListener which space a room list shows. Lowering puts
 * the listener in handleMap and gives Rust the Long handle. Rust's call to the vtable's onUpdate
 * brings that handle and a buffer holding an optional SpaceRoom, which is decoded and passed on,
 * possibly as null. The free and clone entries let Rust release or copy handles, and register
 * installs the vtable in the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the space that a space room list shows.
 */
interface SpaceRoomListSpaceListener {
    fun `onUpdate`(`space`: SpaceRoom?)

    companion object
}

object FfiConverterTypeSpaceRoomListSpaceListener : FfiConverter<SpaceRoomListSpaceListener, Long> {
    /**
     * Holds listeners under their handles and is shared by lift, lower and the vtable callbacks.
     */
    internal val handleMap = UniffiHandleMap<SpaceRoomListSpaceListener>()

    override fun lift(value: Long): SpaceRoomListSpaceListener = handleMap.get(value)

    override fun lower(value: SpaceRoomListSpaceListener): Long = handleMap.insert(value)

    /**
     * Decoding reads an 8-byte handle, the same width that write emits and allocationSize_I7RO_PI
     * reports.
     */
    override fun read(buf: ByteBuffer): SpaceRoomListSpaceListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceRoomListSpaceListener): Long = 8L

    override fun write(value: SpaceRoomListSpaceListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoomListSpaceListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoomListSpaceListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `space`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The layout is positional: free, clone, onUpdate. Changing the order would make Rust call the
 * wrong function pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0? = null,
) : Structure() {
    /**
     * The ByValue variant lets JNA pass the whole struct when registering.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSpaceRoomListSpaceListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 {
        override fun callback(uniffiHandle: Long, `space`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceRoomListSpaceListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterOptionalTypeSpaceRoom.INSTANCE.lift(`space`),
                )
            }
            // The result is Unit, so nothing goes to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the listener's entry so handleMap no longer keeps it reachable.
            FfiConverterTypeSpaceRoomListSpaceListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSpaceRoomListSpaceListener.handleMap.clone(handle)
        }
    }

    /**
     * An object property keeps the struct and its callbacks strongly referenced, which JNA needs
     * while native code can call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(vtable)
    }
}
