/*
 * Forwards a future handle, continuation callback and continuation value unchanged to the native
 * rust-buffer poll entry point.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientContentScanner3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(handle, callback, continuation)
    }
}
