package org.gallarel.rustcomponents.sdk

/**
 * Frees the void future handle; this must match the void poll and complete calls.
 */
object TimelineRedactEvent5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(handle)
}
