package org.gallarel.rustcomponents.sdk

/**
 * Returns the i8 result byte, with errors recorded in status rather than returned.
 */
object TimelineRetrySend4: Function2<Long, UniffiRustCallStatus, Byte> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): Byte  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(handle,status)
}
