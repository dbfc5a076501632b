package org.gallarel.rustcomponents.sdk

/** Completes the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomClearComposerDraft4 : Function2<Long, UniffiRustCallStatus, Unit> {
    /**
     * No result value; inspect uniffiRustCallStatus to learn whether clearing failed.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, uniffiRustCallStatus)
}
