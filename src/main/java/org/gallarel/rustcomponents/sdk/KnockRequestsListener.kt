/*
 * Lets Rust call KnockRequestsListener implementations written in Kotlin. Lowering stores a
 * listener in the converter's handleMap and passes Rust the Long handle. The vtable that register
 * installs gives Rust three entry points keyed by that handle: free drops the entry, clone issues
 * a second handle to the same listener, and call lifts the RustBuffer into a List<KnockRequest>
 * and invokes the listener.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the pending knock requests of a room.
 */
interface KnockRequestsListener {
    fun `call`(`joinRequests`: List<KnockRequest>)

    companion object
}

/**
 * Hands KnockRequestsListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeKnockRequestsListener : FfiConverter<KnockRequestsListener, Long> {
    /**
     * Shared by the converter and the vtable callbacks. Each lower adds an entry, so lowering one
     * listener twice yields two handles (1, then 3) that are freed separately.
     */
    internal val handleMap = UniffiHandleMap<KnockRequestsListener>()

    /**
     * Looks the handle up without removing it. A handle never issued, or already freed, throws
     * InternalException.
     */
    override fun lift(value: Long): KnockRequestsListener = handleMap.get(value)

    override fun lower(value: KnockRequestsListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): KnockRequestsListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: KnockRequestsListener): Long = 8L

    override fun write(value: KnockRequestsListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KnockRequestsListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: KnockRequestsListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceKnockRequestsListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `joinRequests`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the struct fields in this order, so the order must match the slot order Rust reads.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceKnockRequestsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceKnockRequestsListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceKnockRequestsListener {
    internal object `call` : UniffiCallbackInterfaceKnockRequestsListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `joinRequests`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeKnockRequestsListener.handleMap.get(uniffiHandle)
            // Lifting runs inside makeCall, so uniffiTraitInterfaceCall catches both a decoding
            // failure and an exception from the listener. It then sets UNEXPECTED_ERROR and stores
            // e.toString() in the status.
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceTypeKnockRequest.lift(`joinRequests`),
                )
            }
            // call returns Unit, so nothing is written back through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeKnockRequestsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeKnockRequestsListener.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object so the callback objects stay reachable while Rust keeps pointers to
     * them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceKnockRequestsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls KnockRequestsListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(vtable)
    }
}
