/*
 * Hands a future handle, continuation callback and callback data to the native poll function for
 * futures that return no value.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientIgnoreUser3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(p1, p2, p3)
    }
}
