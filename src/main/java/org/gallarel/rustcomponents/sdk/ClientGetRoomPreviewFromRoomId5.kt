/*
 * Releases the native u64 future identified by the given handle value.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetRoomPreviewFromRoomId5: (Long) -> Unit {
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(p1);
    }
}
