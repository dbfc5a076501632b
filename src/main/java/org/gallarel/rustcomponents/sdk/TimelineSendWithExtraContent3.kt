package org.gallarel.rustcomponents.sdk

/**
 * Polls the u64 variant, so the matching complete and free calls must also be u64.
 */
object TimelineSendWithExtraContent3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(handle, callback, data)
}
