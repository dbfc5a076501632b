/*
 * Bridges ProfileListener callbacks from Rust into Kotlin. Listeners are kept in a handle map and
 * cross the boundary as Long handles. Rust reaches them through a vtable of three function
 * pointers, which register hands to the native library. The call entry looks the listener up by
 * handle, lifts the profile buffer into a UserProfile and invokes call. The free and clone entries
 * act on handles in that same map, so the converter and the callbacks must share it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the own user profile whenever it changes.
 */
interface ProfileListener {
    fun `call`(`profile`: UserProfile)

    companion object
}

/**
 * Hands ProfileListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeProfileListener : FfiConverter<ProfileListener, Long> {
    /**
     * Shared by the converter and the callback objects below, so the handles that lower produces
     * are the ones that the callbacks look up.
     */
    internal val handleMap = UniffiHandleMap<ProfileListener>()

    override fun lift(value: Long): ProfileListener = handleMap.get(value)

    override fun lower(value: ProfileListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): ProfileListener = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: ProfileListener): Long = 8L

    override fun write(value: ProfileListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ProfileListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ProfileListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceProfileListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `profile`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceProfileListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceProfileListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceProfileListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceProfileListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}

internal object uniffiCallbackInterfaceProfileListener {
    internal object `call` : UniffiCallbackInterfaceProfileListenerMethod0 {
        /**
         * Fetches the listener before anything else. It then defers the profile lift and the
         * listener call into makeCall and passes that, together with writeReturn and
         * uniffiCallStatus, to uniffiTraitInterfaceCall.
         */
        override fun callback(`uniffiHandle`: Long, `profile`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeProfileListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterTypeUserProfile.INSTANCE.lift(`profile`),
                )
            }
            // call returns Unit, so this lambda writes nothing back through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        /**
         * Backs the uniffiFree slot of the vtable by deleting the map entry for this handle.
         */
        override fun callback(handle: Long) {
            FfiConverterTypeProfileListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Backs the uniffiClone slot by returning the Long that handleMap.clone produces for this
         * handle.
         */
        override fun callback(handle: Long): Long {
            return FfiConverterTypeProfileListener.handleMap.clone(handle)
        }
    }

    /**
     * The arguments must follow the structure's FieldOrder: free, then clone, then call.
     */
    internal var vtable = UniffiVTableCallbackInterfaceProfileListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `call`,
    )

    // Installs the vtable through which Rust calls ProfileListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_profilelistener(vtable)
    }
}
