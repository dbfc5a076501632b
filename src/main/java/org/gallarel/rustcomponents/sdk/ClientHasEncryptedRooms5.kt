/*
 * Frees the native i8 future identified by the given handle value.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHasEncryptedRooms5: (Long) -> Unit {
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(p1);
    }
}
