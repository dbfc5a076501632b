/*
 * Lets Rust report a one-time key upload rejected as a duplicate to a Kotlin listener. The
 * listener is lowered to a Long handle kept in handleMap. When Rust calls back, the
 * onDuplicateKeyUploadError entry resolves the handle, lifts the message and runs the listener
 * through uniffiTraitInterfaceCall together with the call status. uniffiFree and uniffiClone let
 * Rust drop or duplicate handles, and none of these entries is reachable until register has handed
 * the vtable to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Called when the server rejects a one-time key upload as a duplicate.
 */
interface DuplicateKeyUploadErrorListener {
    fun `onDuplicateKeyUploadError`(`message`: DuplicateOneTimeKeyErrorMessage)

    companion object
}

/**
 * Hands DuplicateKeyUploadErrorListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeDuplicateKeyUploadErrorListener : FfiConverter<DuplicateKeyUploadErrorListener, Long> {
    /**
     * Maps handles to listeners. The callback, free and clone entries below all read or change it
     * by handle.
     */
    internal val handleMap = UniffiHandleMap<DuplicateKeyUploadErrorListener>()

    override fun lift(value: Long): DuplicateKeyUploadErrorListener = handleMap.get(value)

    override fun lower(value: DuplicateKeyUploadErrorListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): DuplicateKeyUploadErrorListener = lift(buf.getLong())

    /**
     * One Long handle, so always 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: DuplicateKeyUploadErrorListener): Long = 8L

    override fun write(value: DuplicateKeyUploadErrorListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DuplicateKeyUploadErrorListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DuplicateKeyUploadErrorListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Native shape of the onDuplicateKeyUploadError slot: the handle, the serialized message, a return
 * slot and the call status.
 */
internal interface UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0 : Callback {
    fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * The field order must match the native vtable layout. register passes the ByValue subclass so
 * that JNA sends the structure by value.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onDuplicateKeyUploadError")
internal open class UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onDuplicateKeyUploadError`: UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onDuplicateKeyUploadError`: UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener(`uniffiFree`, `uniffiClone`, `onDuplicateKeyUploadError`), Structure.ByValue
}

internal object uniffiCallbackInterfaceDuplicateKeyUploadErrorListener {
    internal object `onDuplicateKeyUploadError` : UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `message`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.get(uniffiHandle)
            // Lifting the message and calling the listener are both deferred into this lambda, so
            // they run only when uniffiTraitInterfaceCall invokes it.
            val makeCall = { ->
                uniffiObj.`onDuplicateKeyUploadError`(
                    FfiConverterTypeDuplicateOneTimeKeyErrorMessage.lift(`message`),
                )
            }
            // The listener returns Unit, so this writes nothing into uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it gives up a handle, and the handle's entry is removed from
            // handleMap.
            FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust receives whatever handle handleMap.clone returns for the given one.
            return FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.clone(handle)
        }
    }

    /**
     * Kept in a field of this object so the structure and its callback objects stay strongly
     * reachable for as long as native code may call through them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onDuplicateKeyUploadError`,
    )

    // Installs the vtable through which Rust calls DuplicateKeyUploadErrorListener implementations.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(vtable)
    }
}
