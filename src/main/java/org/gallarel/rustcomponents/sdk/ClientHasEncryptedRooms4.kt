/*
 * Reads the completed i8 result of a native future as a Byte, with errors reported in the call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHasEncryptedRooms4: (Long, UniffiRustCallStatus) -> Byte {
    override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) : Byte {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(p1, p2)
    }
}
