/*
 * Lets Kotlin code receive verification events from native code. Lowering a delegate stores it in
 * handleMap and passes the resulting Long handle. Native code later calls one of the vtable's
 * function objects with that handle; the callback looks the delegate up, lifts any RustBuffer
 * argument and runs the matching method through uniffiTraitInterfaceCall with the call status.
 * uniffiFree and uniffiClone let the native side drop or duplicate handles, so handleMap is the
 * state shared by the converter and every callback. The vtable reaches the native side only
 * through register.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the steps of a session verification flow.
 */
interface SessionVerificationControllerDelegate {
    fun `didAcceptVerificationRequest`()

    fun `didStartSasVerification`()

    /**
     * data arrives as a RustBuffer and is lifted by FfiConverterTypeSessionVerificationData before
     * this is called.
     */
    fun `didReceiveVerificationData`(`data`: SessionVerificationData)

    fun `didFail`()

    fun `didCancel`()

    fun `didFinish`()

    /**
     * details is lifted by FfiConverterTypeSessionVerificationRequestDetails before this is
     * called.
     */
    fun `didReceiveVerificationRequest`(`details`: SessionVerificationRequestDetails)

    companion object
}

object FfiConverterTypeSessionVerificationControllerDelegate : FfiConverter<SessionVerificationControllerDelegate, Long> {
    /**
     * Maps handles to live delegates: lift only reads it, entries come from lower, and uniffiFree
     * removes them, so a handle stays usable until the native side frees it.
     */
    internal val handleMap = UniffiHandleMap<SessionVerificationControllerDelegate>()

    /**
     * Looks up the stored delegate rather than building one, so lifting returns the same object
     * that was lowered.
     */
    override fun lift(value: Long): SessionVerificationControllerDelegate = handleMap.get(value)

    /**
     * Each call stores the delegate in handleMap and returns the handle for it.
     */
    override fun lower(value: SessionVerificationControllerDelegate): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): SessionVerificationControllerDelegate = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SessionVerificationControllerDelegate): Long = 8L

    override fun write(value: SessionVerificationControllerDelegate, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationControllerDelegate =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationControllerDelegate): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * JNA callback signature for didAcceptVerificationRequest; uniffiOutReturn goes untouched because
 * the method returns Unit.
 */
internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Carries data as a RustBuffer passed by value, holding the serialized SessionVerificationData.
 */
internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `data`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * Like Method2, with details as the serialized request details.
 */
internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long, `details`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the fields out in exactly this order, which must match the native vtable: uniffiFree
 * and uniffiClone come first, then the delegate methods in interface order, with Method0 to
 * Method6 following that order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "didAcceptVerificationRequest", "didStartSasVerification", "didReceiveVerificationData", "didFail", "didCancel", "didFinish", "didReceiveVerificationRequest")
internal open class UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `didAcceptVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0? = null,
    @JvmField internal var `didStartSasVerification`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1? = null,
    @JvmField internal var `didReceiveVerificationData`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2? = null,
    @JvmField internal var `didFail`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3? = null,
    @JvmField internal var `didCancel`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4? = null,
    @JvmField internal var `didFinish`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5? = null,
    @JvmField internal var `didReceiveVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the table as a struct value instead of a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `didAcceptVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0? = null,
        `didStartSasVerification`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1? = null,
        `didReceiveVerificationData`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2? = null,
        `didFail`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3? = null,
        `didCancel`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4? = null,
        `didFinish`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5? = null,
        `didReceiveVerificationRequest`: UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6? = null,
    ) : UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate(`uniffiFree`, `uniffiClone`, `didAcceptVerificationRequest`, `didStartSasVerification`, `didReceiveVerificationData`, `didFail`, `didCancel`, `didFinish`, `didReceiveVerificationRequest`), Structure.ByValue
}

/**
 * Holds one callback object per vtable slot; each resolves the delegate from handleMap by the
 * handle the native side passes.
 */
internal object uniffiCallbackInterfaceSessionVerificationControllerDelegate {
    internal object `didAcceptVerificationRequest` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The handle must still be in handleMap; lower placed it there, and in this code only
            // uniffiFree removes it.
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            // The delegate call is wrapped rather than run directly, so that
            // uniffiTraitInterfaceCall, not this callback, runs it alongside the call status.
            val makeCall = { -> uniffiObj.`didAcceptVerificationRequest`() }
            // There is no value to write back, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * Same pattern as didAcceptVerificationRequest; the other argument-free callbacks differ only
     * in the method they run.
     */
    internal object `didStartSasVerification` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod1 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`didStartSasVerification`() }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `didReceiveVerificationData` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod2 {
        override fun callback(uniffiHandle: Long, `data`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            // Lifting happens inside makeCall, so a malformed buffer fails within
            // uniffiTraitInterfaceCall, just as an exception from the delegate itself would.
            val makeCall = { ->
                uniffiObj.`didReceiveVerificationData`(
                    FfiConverterTypeSessionVerificationData.lift(`data`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `didFail` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod3 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`didFail`() }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `didCancel` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod4 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`didCancel`() }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `didFinish` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod5 {
        override fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`didFinish`() }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object `didReceiveVerificationRequest` : UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod6 {
        override fun callback(uniffiHandle: Long, `details`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSessionVerificationControllerDelegate.handleMap.get(uniffiHandle)
            // As in didReceiveVerificationData, the details buffer is lifted inside the wrapped
            // call.
            val makeCall = { ->
                uniffiObj.`didReceiveVerificationRequest`(
                    FfiConverterTypeSessionVerificationRequestDetails.lift(`details`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * The native side has released a handle: its map entry goes, and the delegate can no longer be
     * reached through it.
     */
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSessionVerificationControllerDelegate.handleMap.remove(handle)
        }
    }

    /**
     * Gives the native side a second handle for the same delegate, as returned by handleMap.clone.
     */
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSessionVerificationControllerDelegate.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field so the struct and the callback objects it points to stay strongly referenced
     * after register.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `didAcceptVerificationRequest`,
        `didStartSasVerification`,
        `didReceiveVerificationData`,
        `didFail`,
        `didCancel`,
        `didFinish`,
        `didReceiveVerificationRequest`,
    )

    // Registers the vtable with Rust; called once from UniffiLib's initializer.
    internal fun register(lib: UniffiLib) {
        // Hands the whole table to native code in one call; the slot order is fixed by the
        // FieldOrder above.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(vtable)
    }
}
