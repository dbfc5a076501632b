package org.gallarel.rustcomponents.sdk

/**
 * Completes a void future; there is no value, and failures arrive in status.
 */
object TimelineRedactEvent4: Function2<Long, UniffiRustCallStatus, Unit> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(handle,status)
}
