/*
 * Completes a void native future by handle, with failures reported only through the call status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserComplete: Function2<Long, UniffiRustCallStatus, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(p1,p2)
    }
}
