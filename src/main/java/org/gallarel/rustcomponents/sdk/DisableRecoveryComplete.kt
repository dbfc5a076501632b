/*
 * Sends the future handle and call-status object to UniffiLib's void complete function, which
 * yields nothing but Unit here.
 */
package org.gallarel.rustcomponents.sdk

internal object DisableRecoveryComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(`future`: Long, uniffiCallStatus: UniffiRustCallStatus) =
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(
        `future`,
        uniffiCallStatus
    )
}
