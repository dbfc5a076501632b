package org.gallarel.rustcomponents.sdk

/**
 * Completes with no value; the outcome is reported only through status.
 */
object TimelineSendLocation4: Function2<Long, UniffiRustCallStatus, Unit> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(handle,status)
}
