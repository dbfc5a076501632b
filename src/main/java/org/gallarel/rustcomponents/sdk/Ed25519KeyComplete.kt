/*
 * Passes the future handle and call-status object to UniffiLib's rust_buffer complete function and
 * returns the RustBuffer.ByValue it gives.
 */
package org.gallarel.rustcomponents.sdk

internal object Ed25519KeyComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(`future`: Long, uniffiCallStatus: UniffiRustCallStatus) =
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(
        `future`,
        uniffiCallStatus
    )
}
