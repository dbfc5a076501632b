package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields a buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIds3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * The kcallback value goes back unchanged to callback, so the waiting caller can be found.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, kcallback)
}
