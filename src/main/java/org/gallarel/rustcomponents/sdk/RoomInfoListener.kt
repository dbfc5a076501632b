/*
 * Lets Rust call Kotlin RoomInfoListener implementations with a decoded RoomInfo.
 * FfiConverterTypeRoomInfoListener keeps each lowered listener in handleMap under a Long key. Rust
 * calls back with that key through the installed vtable, whose call entry finds the listener,
 * lifts the RustBuffer with FfiConverterTypeRoomInfo and passes the result on. The uniffiClone and
 * uniffiFree entries copy and remove keys in the same map.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the room info whenever it changes.
 */
interface RoomInfoListener {
    fun `call`(`roomInfo`: RoomInfo)

    companion object
}

/**
 * Hands RoomInfoListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRoomInfoListener : FfiConverter<RoomInfoListener, Long> {
    /**
     * The uniffiFree callback removes the entries of this map.
     */
    internal val handleMap = UniffiHandleMap<RoomInfoListener>()

    override fun lift(value: Long): RoomInfoListener = handleMap.get(value)

    override fun lower(value: RoomInfoListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RoomInfoListener = lift(buf.getLong())

    /**
     * The size is 8 bytes, the listener's Long key.
     */
    override fun allocationSize_I7RO_PI(value: RoomInfoListener): Long = 8L

    override fun write(value: RoomInfoListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomInfoListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomInfoListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRoomInfoListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `roomInfo`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order fixes the struct layout that JNA passes by value, so free, clone and call must
 * stay in this sequence.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceRoomInfoListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceRoomInfoListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceRoomInfoListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRoomInfoListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRoomInfoListener {
    internal object `call` : UniffiCallbackInterfaceRoomInfoListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `roomInfo`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomInfoListener.handleMap.get(uniffiHandle)
            // The RoomInfo is decoded inside makeCall, so decoding happens only when
            // uniffiTraitInterfaceCall invokes it. writeReturn ignores call's Unit result and
            // leaves uniffiOutReturn alone.
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterTypeRoomInfo.lift(`roomInfo`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomInfoListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomInfoListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomInfoListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls RoomInfoListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roominfolistener(vtable)
    }
}
