package org.gallarel.rustcomponents.sdk

/**
 * Polls with the void variant, which must match the complete and free calls.
 */
object TimelineSendPollResponse3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(handle, callback, data)
}
