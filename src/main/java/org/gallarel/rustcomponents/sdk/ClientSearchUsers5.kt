/*
 * Frees the native future behind the pointer through the shared native library.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSearchUsers5: Function1<Long, Unit> {
    override fun invoke(js_pointer: Long,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(js_pointer,)
    
}
