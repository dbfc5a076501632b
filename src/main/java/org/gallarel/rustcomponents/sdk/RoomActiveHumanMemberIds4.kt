/*
 * Wraps the native buffer-completing call as a two-argument function of a future handle and a
 * status object.
 */
package org.gallarel.rustcomponents.sdk

/** Completes the Rust future and returns its buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIds4 : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    /**
     * Returns the raw buffer unchanged; RoomActiveHumanMemberIds6 lifts it into strings.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus): org.gallarel.rustcomponents.sdk.RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus)
}
