package org.gallarel.rustcomponents.sdk

/**
 * Releases the u64 future; the lifted SendHandle is separate from this handle.
 */
object TimelineSendReply5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(handle)
}
