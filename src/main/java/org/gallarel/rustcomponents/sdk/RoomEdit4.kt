package org.gallarel.rustcomponents.sdk

/** Completes the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomEdit4 : Function2<Long, UniffiRustCallStatus, Unit> {
    /**
     * An edit failure lands in uniffiRustCallStatus; no value is ever returned here.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, uniffiRustCallStatus)
}
