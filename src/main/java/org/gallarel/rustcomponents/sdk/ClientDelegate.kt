/*
 * Lets Rust call back into Kotlin ClientDelegate code. Lowering stores a delegate in handleMap and
 * passes the returned Long handle across. Lifting turns a handle back into the stored delegate.
 * Inside a serialized buffer, write and read carry the handle as an 8-byte long. The two callback
 * interfaces give the native signatures of the delegate's methods, and the vtable structure groups
 * them with free and clone callbacks in the fixed layout that JNA uses.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives authentication errors and background task failures of a client.
 */
interface ClientDelegate {
    fun `didReceiveAuthError`(`isSoftLogout`: kotlin.Boolean)

    fun `onBackgroundTaskErrorReport`(`taskName`: kotlin.String, `error`: uniffi.matrix_sdk_common.BackgroundTaskFailureReason)

    companion object
}

/**
 * Hands ClientDelegate implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypeClientDelegate : FfiConverter<ClientDelegate, Long> {
    /**
     * Shared registry behind every handle this converter produces or accepts; lift can only
     * resolve handles that lower stored here.
     */
    internal val handleMap = UniffiHandleMap<ClientDelegate>()

    override fun lift(value: Long): ClientDelegate = handleMap.get(value)

    override fun lower(value: ClientDelegate): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): ClientDelegate = lift(buf.getLong())

    /**
     * Handles are Longs and putLong writes exactly 8 bytes, so the size never depends on the
     * delegate.
     */
    override fun allocationSize_I7RO_PI(value: ClientDelegate): Long = 8L

    /**
     * Goes through lower, so each write also inserts the delegate into handleMap before its handle
     * reaches the buffer.
     */
    override fun write(value: ClientDelegate, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientDelegate =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientDelegate): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfaceClientDelegateMethod0 : Callback {
    /**
     * The Boolean isSoftLogout crosses as a Byte, and because the method returns Unit the out slot
     * is a bare Pointer.
     */
    fun callback(`uniffiHandle`: Long, `isSoftLogout`: Byte, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal interface UniffiCallbackInterfaceClientDelegateMethod1 : Callback {
    fun callback(`uniffiHandle`: Long, `taskName`: RustBuffer.ByValue, `error`: uniffi.matrix_sdk_common.RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/**
 * JNA lays the structure out in FieldOrder sequence, so reordering these names changes which
 * native slot each callback occupies.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "didReceiveAuthError", "onBackgroundTaskErrorReport")
internal open class UniffiVTableCallbackInterfaceClientDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
    @JvmField internal var `onBackgroundTaskErrorReport`: UniffiCallbackInterfaceClientDelegateMethod1? = null,
) : Structure() {
    /**
     * By-value form of the same vtable, for native calls that take the structure itself rather
     * than a pointer to it.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
        `onBackgroundTaskErrorReport`: UniffiCallbackInterfaceClientDelegateMethod1? = null,
    ) : UniffiVTableCallbackInterfaceClientDelegate(`uniffiFree`, `uniffiClone`, `didReceiveAuthError`, `onBackgroundTaskErrorReport`), Structure.ByValue
}
