/*
 * Lets Kotlin code carry out X.509 signing for the Rust side by keeping implementations in a
 * handle map and exposing them through a table of native callbacks. Passing a signer to Rust
 * lowers it to a Long handle from handleMap. Rust later calls sign or validityNotAfter through the
 * vtable with that handle, and each callback looks the object up, runs it and writes the result
 * into an out parameter. Rust drops and duplicates handles through uniffiFree and uniffiClone, and
 * register installs the vtable in the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Structure
import com.sun.jna.ptr.LongByReference
import java.nio.ByteBuffer

/**
 * Signs with an X.509 certificate whose private key stays outside the SDK.
 */
interface RawX509Signer {
    /**
     * Called from Rust through the sign callback with the message bytes already lifted; the
     * returned signature is lowered with the matrix_sdk_crypto converter.
     */
    fun `sign`(`message`: kotlin.ByteArray): uniffi.matrix_sdk_crypto.RawX509Signature

    /**
     * The ULong result crosses as a Long through FfiConverterULong.lower in the validityNotAfter
     * callback.
     */
    fun `validityNotAfter`(): kotlin.ULong

    companion object
}

/**
 * Hands RawX509Signer implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRawX509Signer : FfiConverter<RawX509Signer, Long> {
    /**
     * Shared with the callbacks below: an implementation stays here from lower until Rust calls
     * uniffiFree with its handle.
     */
    internal val handleMap = UniffiHandleMap<RawX509Signer>()

    /**
     * Looks the object up without removing it, so the same handle keeps working for later calls.
     */
    override fun lift(value: Long): RawX509Signer = handleMap.get(value)

    /**
     * Each lowering inserts the object and returns a handle; the entry leaves the map only when
     * Rust frees that handle.
     */
    override fun lower(value: RawX509Signer): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RawX509Signer = lift(buf.getLong())

    /**
     * A handle is one Long, so 8 bytes, matching putLong in write and getLong in read.
     */
    override fun allocationSize_I7RO_PI(value: RawX509Signer): Long = 8L

    override fun write(value: RawX509Signer, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RawX509Signer =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RawX509Signer): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRawX509SignerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `uniffiOutReturn`: uniffi.matrix_sdk_crypto.RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceRawX509SignerMethod1 : Callback {
    fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: LongByReference, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays out the struct fields in this order, which must match the slot order the native side
 * reads: free, clone, then one slot per interface method.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "sign", "validityNotAfter")
internal open class UniffiVTableCallbackInterfaceRawX509Signer(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `sign`: UniffiCallbackInterfaceRawX509SignerMethod0? = null,
    @JvmField internal var `validityNotAfter`: UniffiCallbackInterfaceRawX509SignerMethod1? = null,
) : Structure() {
    /**
     * By-value variant, so the whole table is passed as a struct argument to the init function.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `sign`: UniffiCallbackInterfaceRawX509SignerMethod0? = null,
        `validityNotAfter`: UniffiCallbackInterfaceRawX509SignerMethod1? = null,
    ) : UniffiVTableCallbackInterfaceRawX509Signer(`uniffiFree`, `uniffiClone`, `sign`, `validityNotAfter`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRawX509Signer {
    internal object `sign` : UniffiCallbackInterfaceRawX509SignerMethod0 {
        override fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `uniffiOutReturn`: uniffi.matrix_sdk_crypto.RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle picks out the Kotlin implementation that was stored when it was lowered.
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`sign`(
                    FfiConverterByteArray.lift(`message`),
                )
            }
            // The signature is lowered into a crypto-module RustBuffer and stored in the out
            // parameter Rust supplied, instead of being returned.
            val writeReturn = { value: uniffi.matrix_sdk_crypto.RawX509Signature -> uniffiOutReturn.setValue(uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature.INSTANCE.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `validityNotAfter` : UniffiCallbackInterfaceRawX509SignerMethod1 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: LongByReference, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`validityNotAfter`() }
            // Lowering gives the Long bits of the ULong, which go into the LongByReference Rust
            // reads.
            val writeReturn = { value: kotlin.ULong -> uniffiOutReturn.setValue(FfiConverterULong.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when Rust drops a handle; afterwards handleMap no longer holds the object
            // under it.
            FfiConverterTypeRawX509Signer.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust gets a further handle from handleMap.clone for the same object; each handle it
            // holds is later freed through uniffiFree.
            return FfiConverterTypeRawX509Signer.handleMap.clone(handle)
        }
    }

    /**
     * Held in this object so the struct and the callback objects it points to stay reachable while
     * native code may call them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRawX509Signer.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `sign`,
        `validityNotAfter`,
    )

    // Installs the vtable through which Rust calls RawX509Signer implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(vtable)
    }
}
