/*
 * Passes a future handle to the native rust-buffer free routine.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCreateRoom5 : (Long) -> Unit {
    override fun invoke(`handle`: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(handle)
    }
}
