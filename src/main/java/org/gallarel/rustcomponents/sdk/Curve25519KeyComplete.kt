/*
 * Sends the future handle and call-status object to UniffiLib's rust_buffer complete function and
 * returns its RustBuffer.ByValue as is.
 */
package org.gallarel.rustcomponents.sdk

internal object Curve25519KeyComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(`future`: Long, uniffiCallStatus: UniffiRustCallStatus) =
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(
        `future`,
        uniffiCallStatus
    )
}
