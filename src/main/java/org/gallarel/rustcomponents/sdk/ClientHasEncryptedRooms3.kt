/*
 * Hands a future handle, continuation callback and callback data to the native i8 poll function so
 * the native side can report progress.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHasEncryptedRooms3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(p1, p2, p3)
    }
}
