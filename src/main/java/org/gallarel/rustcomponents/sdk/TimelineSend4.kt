package org.gallarel.rustcomponents.sdk

/**
 * The u64 result comes back as a Kotlin Long holding the raw handle value.
 */
object TimelineSend4: Function2<Long, UniffiRustCallStatus, Long> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): Long  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(handle,status)
}
