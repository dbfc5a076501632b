package org.gallarel.rustcomponents.sdk

/**
 * Frees the u64 future itself, not the SendHandle that is lifted from its result.
 */
object TimelineSend5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(handle)
}
