/*
 * Lets Rust push changes to the joined top-level spaces to a Kotlin
 * SpaceServiceJoinedSpacesListener. The listener is lowered to a Long handle in handleMap. Rust's
 * call to the vtable's onUpdate carries that handle and a serialized list of SpaceListUpdate,
 * which is looked up, decoded and delivered. Rust frees or clones handles through the other two
 * vtable entries, and register passes the vtable to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives batches of changes to the joined top-level spaces.
 */
interface SpaceServiceJoinedSpacesListener {
    fun `onUpdate`(`roomUpdates`: List<SpaceListUpdate>)

    companion object
}

object FfiConverterTypeSpaceServiceJoinedSpacesListener : FfiConverter<SpaceServiceJoinedSpacesListener, Long> {
    /**
     * The single registry for this listener type, used by lift, lower and every vtable callback;
     * entries persist until uniffiFree removes them.
     */
    internal val handleMap = UniffiHandleMap<SpaceServiceJoinedSpacesListener>()

    override fun lift(value: Long): SpaceServiceJoinedSpacesListener = handleMap.get(value)

    override fun lower(value: SpaceServiceJoinedSpacesListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SpaceServiceJoinedSpacesListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceServiceJoinedSpacesListener): Long = 8L

    /**
     * Writing lowers the listener first, so every write inserts the listener into handleMap before
     * the handle goes into the buffer.
     */
    override fun write(value: SpaceServiceJoinedSpacesListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceServiceJoinedSpacesListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceServiceJoinedSpacesListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `roomUpdates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The annotation fixes the in-memory order of the three function pointers, which Rust reads by
 * position.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0? = null,
) : Structure() {
    /**
     * Passed by value so JNA copies the struct's contents into the registration call.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}

internal object uniffiCallbackInterfaceSpaceServiceJoinedSpacesListener {
    internal object `onUpdate` : UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0 {
        override fun callback(uniffiHandle: Long, `roomUpdates`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.get(uniffiHandle)
            // The list is decoded inside this lambda, so decoding and the listener call both run
            // within uniffiTraitInterfaceCall, which receives uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeSpaceListUpdate.lift(`roomUpdates`),
                )
            }
            // There is nothing to return, so uniffiOutReturn stays unused.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the handle that handleMap.clone gives back for the same listener.
            return FfiConverterTypeSpaceServiceJoinedSpacesListener.handleMap.clone(handle)
        }
    }

    /**
     * Stored in an object property so the struct and its callbacks stay strongly reachable while
     * native code can call them, as JNA requires.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(vtable)
    }
}
