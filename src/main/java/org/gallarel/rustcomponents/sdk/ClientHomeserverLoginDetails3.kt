/*
 * Passes a future handle, continuation callback and callback data to the native u64 poll function,
 * which signals readiness through the callback.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHomeserverLoginDetails3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(p1, p2, p3)
    }
}
