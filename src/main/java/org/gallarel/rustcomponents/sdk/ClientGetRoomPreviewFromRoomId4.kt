/*
 * Takes the finished u64 result of a native future and records any error in the supplied call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetRoomPreviewFromRoomId4: (Long, UniffiRustCallStatus) -> Long {
    override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) : Long {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(p1, p2)
    }
}
