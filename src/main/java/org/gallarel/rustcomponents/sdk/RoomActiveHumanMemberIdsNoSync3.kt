package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields a buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIdsNoSync3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * Same poll as the synced variant; kcallback returns untouched to the continuation callback.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, kcallback)
}
