/*
 * Lets Kotlin code receive pagination status from Rust. Listener objects cross the boundary as
 * Long handles kept in a shared handle map. lower stores a listener in handleMap and hands Rust
 * the resulting handle, while lift and read look a handle up again. The JNA structure lays out the
 * free, clone and onUpdate function pointers in the fixed order that its FieldOrder annotation
 * gives.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer

/**
 * Receives the back-pagination status of a timeline.
 */
interface PaginationStatusListener {
    fun `onUpdate`(`status`: uniffi.matrix_sdk.PaginationStatus)

    companion object
}

/**
 * Hands PaginationStatusListener implementations to Rust as handles into [handleMap].
 */
object FfiConverterTypePaginationStatusListener : FfiConverter<PaginationStatusListener, Long> {
    /**
     * Shared by every conversion of this interface. The handles that Rust holds refer to entries
     * in this map.
     */
    internal val handleMap = UniffiHandleMap<PaginationStatusListener>()

    override fun lift(value: Long): PaginationStatusListener = handleMap.get(value)

    override fun lower(value: PaginationStatusListener): Long = handleMap.insert(value)

    override fun read(buf: ByteBuffer): PaginationStatusListener = lift(buf.getLong())

    /**
     * A listener crosses as its 8-byte handle, not as its contents, so the size never varies.
     */
    override fun allocationSize_I7RO_PI(value: PaginationStatusListener): Long = 8L

    override fun write(value: PaginationStatusListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PaginationStatusListener =
        FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PaginationStatusListener): RustBuffer.ByValue =
        FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}

internal interface UniffiCallbackInterfacePaginationStatusListenerMethod0 : Callback {
    /**
     * JNA signature for onUpdate. It takes the listener handle, the status as a RustBuffer of the
     * uniffi.matrix_sdk package rather than this package's RustBuffer, an out-pointer for a return
     * value, and the call status.
     */
    fun callback(`uniffiHandle`: Long, `status`: uniffi.matrix_sdk.RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfacePaginationStatusListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfacePaginationStatusListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfacePaginationStatusListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfacePaginationStatusListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
