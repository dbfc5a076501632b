package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields a buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIdsNoSync5 : Function1<Long, Unit> {
    /**
     * Release exactly once; polling or completing after this uses a freed handle.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
