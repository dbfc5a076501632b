package uniffi.matrix_sdk_sqlite

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The native functions of the matrix_sdk_sqlite component, bound once when the object is first used.
 */
internal object UniffiLib : Library {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_sqlite"))
    }

    external fun ffi_matrix_sdk_sqlite_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_sqlite_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)
}
