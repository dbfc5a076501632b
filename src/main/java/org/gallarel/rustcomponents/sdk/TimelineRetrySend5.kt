package org.gallarel.rustcomponents.sdk

/**
 * Releases the i8 future, so the handle is invalid for any later call.
 */
object TimelineRetrySend5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(handle)
}
