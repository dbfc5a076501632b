/*
 * Lets Kotlin listeners receive identity status changes from Rust. Lowering a listener stores it
 * in handleMap and sends Rust only the Long handle. Rust later calls back through the registered
 * vtable, whose call entry looks the handle up, lifts the RustBuffer into a list of
 * IdentityStatusChange and invokes the listener. The free and clone entries remove and duplicate
 * map entries, so a handle stays usable until Rust frees it. register has to install the vtable
 * before Rust can reach any of these entries.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives changes of the identity status of room members.
 */
interface IdentityStatusChangeListener {
    fun `call`(`identityStatusChange`: List<IdentityStatusChange>)

    companion object
}

/**
 * Hands IdentityStatusChangeListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeIdentityStatusChangeListener : FfiConverter<IdentityStatusChangeListener, Long> {
    internal val handleMap = UniffiHandleMap<IdentityStatusChangeListener>()

    /**
     * Lifting only looks the handle up. It leaves the entry in place, and only uniffiFree removes
     * it.
     */
    override fun lift(value: Long): IdentityStatusChangeListener = handleMap.get(value)

    override fun lower(value: IdentityStatusChangeListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): IdentityStatusChangeListener = lift(buf.getLong())

    /**
     * A listener is written as its handle, one 8-byte long.
     */
    override fun allocationSize_I7RO_PI(value: IdentityStatusChangeListener): Long = 8L

    override fun write(value: IdentityStatusChangeListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IdentityStatusChangeListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IdentityStatusChangeListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `identityStatusChange`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * FieldOrder fixes the struct layout JNA hands to Rust as free, clone, then call, and that order
 * must match the native vtable.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceIdentityStatusChangeListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceIdentityStatusChangeListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceIdentityStatusChangeListener {
    internal object `call` : UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `identityStatusChange`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Resolves the handle Rust passed back to the listener that lower stored.
            val uniffiObj = FfiConverterTypeIdentityStatusChangeListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceTypeIdentityStatusChange.lift(`identityStatusChange`),
                )
            }
            // call returns Unit, so there is nothing to write back and uniffiOutReturn is left
            // untouched.
            val writeReturn = { _: Unit -> Unit }
            // Both lambdas go to uniffiTraitInterfaceCall together with the status Rust passed in.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIdentityStatusChangeListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeIdentityStatusChangeListener.handleMap.clone(handle)
        }
    }

    /**
     * The struct is held in this object's field, so it stays referenced from Kotlin after being
     * handed to Rust.
     */
    internal var vtable = UniffiVTableCallbackInterfaceIdentityStatusChangeListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls IdentityStatusChangeListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(vtable)
    }
}
