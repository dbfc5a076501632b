/*
 * Passes a future handle, continuation callback and callback data to the native RustBuffer poll
 * function, which signals readiness through that callback.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetUrlPreview3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(p1, p2, p3)
    }
}
