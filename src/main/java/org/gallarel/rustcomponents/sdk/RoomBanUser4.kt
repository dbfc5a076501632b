package org.gallarel.rustcomponents.sdk

/** Completes the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomBanUser4 : Function2<Long, UniffiRustCallStatus, Unit> {
    /**
     * A failed ban shows up only in uniffiRustCallStatus, never as a value.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, uniffiRustCallStatus)
}
