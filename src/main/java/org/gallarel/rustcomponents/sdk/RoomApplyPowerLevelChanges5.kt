package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomApplyPowerLevelChanges5 : Function1<Long, Unit> {
    /**
     * Must pair with the void poll and complete calls on this handle.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
