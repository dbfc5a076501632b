package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields a buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIds5 : Function1<Long, Unit> {
    /**
     * Call once, after completion; the future handle must not be used afterwards.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
