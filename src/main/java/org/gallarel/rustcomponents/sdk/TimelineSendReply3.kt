package org.gallarel.rustcomponents.sdk

/**
 * Polls a u64 future, because the reply result becomes a SendHandle.
 */
object TimelineSendReply3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(handle, callback, data)
}
