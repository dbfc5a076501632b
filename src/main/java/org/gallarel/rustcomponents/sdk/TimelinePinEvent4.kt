/*
 * Completes the i8 Rust future for a handle, returning its raw byte and filling the call status.
 */
package org.gallarel.rustcomponents.sdk

object TimelinePinEvent4: Function2<Long, UniffiRustCallStatus, Byte> {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): Byte  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(handle,status)
}
