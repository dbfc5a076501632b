package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The native functions of the matrix_sdk_contentscanner component, bound once when the object is first used.
 */
internal object UniffiLib : Library {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_contentscanner"))
    }

    external fun ffi_matrix_sdk_contentscanner_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_contentscanner_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}
