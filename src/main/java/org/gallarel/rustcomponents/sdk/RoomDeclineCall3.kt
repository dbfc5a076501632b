package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomDeclineCall3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * kcallback travels back unchanged so the continuation can resume the right caller.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, kcallback)
}
