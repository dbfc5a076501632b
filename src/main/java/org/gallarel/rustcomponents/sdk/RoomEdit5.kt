package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomEdit5 : Function1<Long, Unit> {
    /**
     * Free after completing; the handle must not be polled or completed again.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
