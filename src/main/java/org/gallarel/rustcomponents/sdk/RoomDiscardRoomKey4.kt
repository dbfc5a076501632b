package org.gallarel.rustcomponents.sdk

/** Completes the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomDiscardRoomKey4 : Function2<Long, UniffiRustCallStatus, Unit> {
    /**
     * Success or failure is visible only through uniffiRustCallStatus after this returns.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, uniffiRustCallStatus)
}
