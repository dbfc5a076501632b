/*
 * Passes a future handle to the native void free routine.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientDeactivateAccount5 : (Long) -> Unit {
    override fun invoke(`handle`: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(handle)
    }
}
