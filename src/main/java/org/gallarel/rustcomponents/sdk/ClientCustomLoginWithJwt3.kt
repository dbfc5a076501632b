/*
 * Forwards a future handle, continuation callback and continuation value unchanged to the native
 * void poll entry point.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCustomLoginWithJwt3 : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `continuation`: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(handle, callback, continuation)
    }
}
