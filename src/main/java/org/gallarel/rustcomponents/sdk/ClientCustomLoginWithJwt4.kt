/*
 * Passes a future handle and call-status object to the native void complete routine.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCustomLoginWithJwt4 : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(`handle`: Long, `status`: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(handle, status)
    }
}
