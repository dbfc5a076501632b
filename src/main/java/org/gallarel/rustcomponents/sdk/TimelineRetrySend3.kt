package org.gallarel.rustcomponents.sdk

/**
 * Polls with the i8 variant, which must match the complete and free calls below.
 */
object TimelineRetrySend3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(handle, callback, data)
}
