package org.gallarel.rustcomponents.sdk

/**
 * Finishes the void future; any error is written into status.
 */
object TimelineSendPollResponse4: Function2<Long, UniffiRustCallStatus, Unit> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(handle,status)
}
