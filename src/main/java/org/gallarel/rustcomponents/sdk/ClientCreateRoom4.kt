/*
 * Passes a future handle and call-status object to the native rust-buffer complete routine,
 * returning the RustBuffer.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCreateRoom4 : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(`handle`: Long, `status`: UniffiRustCallStatus): RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(handle, status)
}
