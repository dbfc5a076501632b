/*
 * Delivers the list of ignored user ids from Rust to a Kotlin IgnoredUsersListener. lower parks
 * the listener in handleMap and passes Rust its Long handle. When Rust calls back through the
 * vtable that register installs, the call entry resolves the handle, lifts the RustBuffer into a
 * list of strings and invokes the listener. Rust's clone and free entries add and remove map
 * entries for that handle, so a handle stays valid until Rust frees it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the list of ignored user ids whenever it changes.
 */
interface IgnoredUsersListener {
    fun `call`(`ignoredUserIds`: List<kotlin.String>)

    companion object
}

/**
 * Hands IgnoredUsersListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeIgnoredUsersListener : FfiConverter<IgnoredUsersListener, Long> {
    internal val handleMap = UniffiHandleMap<IgnoredUsersListener>()

    /**
     * This is a lookup only, and the entry remains in handleMap after lifting.
     */
    override fun lift(value: Long): IgnoredUsersListener = handleMap.get(value)

    override fun lower(value: IgnoredUsersListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): IgnoredUsersListener = lift(buf.getLong())

    /**
     * The handle travels as a single 8-byte long.
     */
    override fun allocationSize_I7RO_PI(value: IgnoredUsersListener): Long = 8L

    override fun write(value: IgnoredUsersListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IgnoredUsersListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IgnoredUsersListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceIgnoredUsersListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `ignoredUserIds`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the struct out in this field order, which Rust reads as free, clone, call.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceIgnoredUsersListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceIgnoredUsersListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceIgnoredUsersListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceIgnoredUsersListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceIgnoredUsersListener {
    internal object `call` : UniffiCallbackInterfaceIgnoredUsersListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `ignoredUserIds`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // Resolves Rust's handle to the listener that lower stored.
            val uniffiObj = FfiConverterTypeIgnoredUsersListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceString.INSTANCE.lift(`ignoredUserIds`),
                )
            }
            // Nothing is written back because call returns Unit, so uniffiOutReturn goes unused.
            val writeReturn = { _: Unit -> Unit }
            // Both lambdas and Rust's status are handed to uniffiTraitInterfaceCall.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIgnoredUsersListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeIgnoredUsersListener.handleMap.clone(handle)
        }
    }

    /**
     * The vtable is held in this field, so it stays reachable from Kotlin after being passed to
     * Rust.
     */
    internal var vtable = UniffiVTableCallbackInterfaceIgnoredUsersListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls IgnoredUsersListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(vtable)
    }
}
