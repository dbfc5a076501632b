/*
 * Mirrors the native buffer struct for JNA, with field order pinned to capacity, length and data
 * pointer so the memory layout matches. A buffer is either made by create, which wraps existing
 * memory, or by alloc, which asks Rust for memory. It is read through asByteBuffer and released
 * through free.
 */
package uniffi.matrix_sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * @suppress
 * This is a helper for safely working with byte buffers returned from the Rust code.
 * A rust-owned buffer is represented by its capacity, its current length, and a
 * pointer to the underlying data.
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    @JvmField
    var capacity: Long = 0

    @JvmField
    var len: Long = 0

    @JvmField
    var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    companion object {
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            return RustBuffer.ByValue().apply {
                this.capacity = capacity.toLong()
                this.len = len.toLong()
                this.data = data
            }
        }

        @JvmName("alloc_VKZWuLQ\$sdk_android_release")
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            val pointer = UniffiLib.INSTANCE.ffi_matrix_sdk_rustbuffer_alloc(size.toLong(), status)
            Matrix_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
            // The status check does not catch a null data pointer, so it is rejected here and
            // callers can use data without checking for null.
            if(pointer.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return pointer
        }

        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.ffi_matrix_sdk_rustbuffer_free(buf, status)
            Matrix_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
        }
    }

    /**
     * Copies the three fields, so this struct then refers to the same native memory as other;
     * nothing is freed or duplicated.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    @Suppress("TooGenericExceptionThrown")
    fun asByteBuffer(): ByteBuffer? {
        // Views len bytes of native memory from offset 0 without copying, and returns null when
        // data is null. Big-endian order means multi-byte reads use network byte order.
        return this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
    }
}
