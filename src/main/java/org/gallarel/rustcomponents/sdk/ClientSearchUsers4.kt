/*
 * Completes the native future behind the pointer, writes any error into the status and returns the
 * result buffer.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSearchUsers4: Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(js_pointer: Long,js_status: UniffiRustCallStatus,): RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(js_pointer,js_status,)
    
}
