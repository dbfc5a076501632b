/*
 * Lets Rust report pagination state changes to a Kotlin SpaceRoomListPaginationStateListener. The
 * listener is lowered to a Long handle kept in handleMap. Rust calls the vtable's onUpdate with
 * that handle and a buffer, which is decoded with the pagination-state converter from
 * uniffi.matrix_sdk_ui and passed to the listener. Rust releases or duplicates handles through the
 * free and clone entries, and register hands the vtable to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

import uniffi.matrix_sdk_ui.FfiConverterTypeSpaceRoomListPaginationState
import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

/**
 * Receives the pagination state of a space room list.
 */
interface SpaceRoomListPaginationStateListener {
    fun `onUpdate`(`paginationState`: SpaceRoomListPaginationState)

    companion object
}

object FfiConverterTypeSpaceRoomListPaginationStateListener : FfiConverter<SpaceRoomListPaginationStateListener, Long> {
    /**
     * Maps handles to listeners for lift, lower and the callbacks below; an entry lives until
     * uniffiFree removes it.
     */
    internal val handleMap = UniffiHandleMap<SpaceRoomListPaginationStateListener>()

    override fun lift(value: Long): SpaceRoomListPaginationStateListener = handleMap.get(value)

    override fun lower(value: SpaceRoomListPaginationStateListener): Long = handleMap.insert(value)

    /**
     * Reads the 8-byte handle and resolves it through handleMap, the inverse of write.
     */
    override fun read(buf: ByteBuffer): SpaceRoomListPaginationStateListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceRoomListPaginationStateListener): Long = 8L

    override fun write(value: SpaceRoomListPaginationStateListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoomListPaginationStateListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoomListPaginationStateListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 : com.sun.jna.Callback {
    /**
     * The state buffer is typed as the RustBuffer of uniffi.matrix_sdk_ui rather than this
     * package's RustBuffer. That matches FfiConverterTypeSpaceRoomListPaginationState, which is
     * imported from the same package.
     */
    fun callback(uniffiHandle: Long, `paginationState`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Struct fields are laid out by position in this order, so the order must agree with how Rust
 * reads the vtable.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSpaceRoomListPaginationStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 {
        override fun callback(uniffiHandle: Long, `paginationState`: uniffi.matrix_sdk_ui.RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.get(uniffiHandle)
            // The state is lifted inside the lambda, so decoding and the listener call both run
            // within uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeSpaceRoomListPaginationState.lift(`paginationState`),
                )
            }
            // There is no return value, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust asks for a second handle to the same listener, and the new handle comes from
            // handleMap.clone.
            return FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Held as an object property so JNA's callback objects remain strongly referenced for as long
     * as Rust may invoke them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(vtable)
    }
}
