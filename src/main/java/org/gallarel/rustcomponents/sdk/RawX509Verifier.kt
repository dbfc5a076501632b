/*
 * Lets Kotlin implementations of RawX509Verifier be called from Rust. Lowering stores the verifier
 * in handleMap and sends its Long handle. When Rust needs a check it calls the verify slot of the
 * registered vtable with that handle, the message bytes and the signature buffer, and the callback
 * looks up the verifier, lifts both arguments, calls verify and writes the Boolean back as a byte.
 * uniffiFree and uniffiClone let Rust drop or duplicate handles, and register installs the table.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Structure
import com.sun.jna.ptr.ByteByReference
import java.nio.ByteBuffer

/**
 * Verifies signatures made with X.509 certificates.
 */
interface RawX509Verifier {
    /**
     * The signature arrives as a RustBuffer of the matrix_sdk_crypto module and is lifted with
     * that module's converter before this is called.
     */
    fun `verify`(`message`: kotlin.ByteArray, `signature`: uniffi.matrix_sdk_crypto.RawX509Signature): kotlin.Boolean

    companion object
}

/**
 * Hands RawX509Verifier implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeRawX509Verifier : FfiConverter<RawX509Verifier, Long> {
    /**
     * Holds each verifier from the moment it is lowered until Rust frees its handle.
     */
    internal val handleMap = UniffiHandleMap<RawX509Verifier>()

    override fun lift(value: Long): RawX509Verifier = handleMap.get(value)

    override fun lower(value: RawX509Verifier): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): RawX509Verifier = lift(buf.getLong())

    /**
     * One Long handle, 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: RawX509Verifier): Long = 8L

    override fun write(value: RawX509Verifier, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RawX509Verifier =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RawX509Verifier): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceRawX509VerifierMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `signature`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue, `uniffiOutReturn`: ByteByReference, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order fixes the native struct layout: free, clone, verify.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "verify")
internal open class UniffiVTableCallbackInterfaceRawX509Verifier(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `verify`: UniffiCallbackInterfaceRawX509VerifierMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `verify`: UniffiCallbackInterfaceRawX509VerifierMethod0? = null,
    ) : UniffiVTableCallbackInterfaceRawX509Verifier(`uniffiFree`, `uniffiClone`, `verify`), Structure.ByValue
}

internal object uniffiCallbackInterfaceRawX509Verifier {
    internal object `verify` : UniffiCallbackInterfaceRawX509VerifierMethod0 {
        override fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `signature`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue, `uniffiOutReturn`: ByteByReference, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRawX509Verifier.handleMap.get(uniffiHandle)
            // Message and signature are lifted inside makeCall, so uniffiTraitInterfaceCall
            // handles their conversion as well as the call to verify.
            val makeCall = { ->
                uniffiObj.`verify`(
                    FfiConverterByteArray.lift(`message`),
                    uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature.INSTANCE.lift(`signature`),
                )
            }
            // The Boolean is lowered to its byte form by FfiConverterBoolean for the
            // ByteByReference Rust reads.
            val writeReturn = { value: kotlin.Boolean -> uniffiOutReturn.setValue(FfiConverterBoolean.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust has dropped this handle, so the verifier is taken out of handleMap.
            FfiConverterTypeRawX509Verifier.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRawX509Verifier.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field so the table and its callbacks stay reachable for native calls.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRawX509Verifier.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `verify`,
    )

    // Installs the vtable through which Rust calls RawX509Verifier implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(vtable)
    }
}
