/*
 * Passes the future handle and call-status object to UniffiLib's void complete function, giving
 * back only Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object EnableBackupsComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(`future`: Long, uniffiCallStatus: UniffiRustCallStatus) =
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(
        `future`,
        uniffiCallStatus
    )
}
