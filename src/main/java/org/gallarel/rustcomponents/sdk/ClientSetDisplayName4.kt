/*
 * Completes the void-returning native future, with the outcome recorded in the supplied call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetDisplayName4: Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(js_pointer: Long,js_status: UniffiRustCallStatus,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(js_pointer,js_status,)
    
}
