/*
 * Mirrors the native buffer struct of matrix_sdk_crypto, the carrier for values that FfiConverter
 * lowers and lifts. Converters call alloc with their size estimate, write into a view of the whole
 * capacity, then record len; lifting reads through asByteBuffer and ends with free. Each native
 * call gets its own status, checked right after with the null error handler.
 */
package uniffi.matrix_sdk_crypto

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by Rust: its capacity, the length in use and a pointer to the bytes.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        /**
         * FfiConverter.java calls alloc by this name, so renaming it breaks that caller.
         */
        @JvmName("alloc_VKZWuLQ\$sdk_android_release")
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            val buf = UniffiLib.INSTANCE.ffi_matrix_sdk_crypto_rustbuffer_alloc(size.toLong(), status)
            Matrix_sdk_cryptoKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
            if (buf.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return buf
        }

        /**
         * Builds the struct from given values without any native call; ULong values above
         * Long.MAX_VALUE wrap to negative through toLong.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            val buf = RustBuffer.ByValue()
            buf.capacity = capacity.toLong()
            buf.len = len.toLong()
            buf.data = data
            return buf
        }

        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.ffi_matrix_sdk_crypto_rustbuffer_free(buf, status)
            Matrix_sdk_cryptoKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
        }
    }

    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
