/*
 * Polls the buffer-returning native future for the vendor-info call, passing the callback and
 * continuation handle it uses to signal progress.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientServerVendorInfo3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(js_pointer: Long,js_callback: UniffiRustFutureContinuationCallback,js_continuation: Long,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(js_pointer,js_callback,js_continuation,)
    
}
