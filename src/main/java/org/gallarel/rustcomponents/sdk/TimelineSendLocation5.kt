package org.gallarel.rustcomponents.sdk

/**
 * Frees the void future handle, which must not be used after this call.
 */
object TimelineSendLocation5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(handle)
}
