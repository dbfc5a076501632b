package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomDeclineCall5 : Function1<Long, Unit> {
    /**
     * Call once after completion; the future handle is invalid once freed.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
