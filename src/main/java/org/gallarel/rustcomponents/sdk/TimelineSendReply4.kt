package org.gallarel.rustcomponents.sdk

/**
 * Returns the raw u64 value as a Long, with errors placed in status.
 */
object TimelineSendReply4: Function2<Long, UniffiRustCallStatus, Long> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): Long  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(handle,status)
}
