package org.gallarel.rustcomponents.sdk

/**
 * Releases the void future once the poll and complete steps are done.
 */
object TimelineSendPollResponse5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(handle)
}
