package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomDiscardRoomKey3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * Uses the void poll entry; the complete and free steps must match it.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, kcallback)
}
