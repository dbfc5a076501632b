package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomBanUser3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * kcallback is passed through untouched so the continuation reaches its waiting caller.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, kcallback)
}
