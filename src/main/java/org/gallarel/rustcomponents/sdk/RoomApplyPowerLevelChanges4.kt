package org.gallarel.rustcomponents.sdk

/** Completes the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomApplyPowerLevelChanges4 : Function2<Long, UniffiRustCallStatus, Unit> {
    /**
     * Nothing is returned, so errors surface only through uniffiRustCallStatus.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(future, uniffiRustCallStatus)
}
