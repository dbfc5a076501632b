package org.gallarel.rustcomponents.sdk

/**
 * Polls a void future, passing data back through the continuation callback.
 */
object TimelineSendReadReceipt3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(handle, callback, data)
}
