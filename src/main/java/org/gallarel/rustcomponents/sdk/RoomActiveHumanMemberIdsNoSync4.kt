/*
 * Wraps the same native buffer-completing call as a function of a future handle and a status
 * object.
 */
package org.gallarel.rustcomponents.sdk

/** Completes the Rust future and returns its buffer. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIdsNoSync4 : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    /**
     * Hands back the raw buffer unconverted; RoomActiveHumanMemberIdsNoSync6 turns it into a list
     * of strings.
     */
    override fun invoke(future: Long, uniffiRustCallStatus: UniffiRustCallStatus): org.gallarel.rustcomponents.sdk.RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, uniffiRustCallStatus)
}
