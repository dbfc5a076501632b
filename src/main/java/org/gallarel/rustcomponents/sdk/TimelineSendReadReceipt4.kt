package org.gallarel.rustcomponents.sdk

/**
 * A void completion yields nothing, and errors surface only in status.
 */
object TimelineSendReadReceipt4: Function2<Long, UniffiRustCallStatus, Unit> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(handle,status)
}
