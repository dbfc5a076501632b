package org.gallarel.rustcomponents.sdk

/** Polls the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomApplyPowerLevelChanges3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    /**
     * Uses the void poll entry; mixing in the buffer variant would mismatch the future.
     */
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, kcallback: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, kcallback)
}
