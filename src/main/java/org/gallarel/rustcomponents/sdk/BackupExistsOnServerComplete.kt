/*
 * Passes the future handle and call-status object straight to UniffiLib's i8 complete function and
 * returns the Byte it gives back.
 */
package org.gallarel.rustcomponents.sdk

internal object BackupExistsOnServerComplete: (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(`future`: Long, uniffiCallStatus: UniffiRustCallStatus) =
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(
        `future`,
        uniffiCallStatus
    )
}
