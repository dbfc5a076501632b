package org.gallarel.rustcomponents.sdk

/**
 * Completes the void native future for this call by handle, reporting any error in the call
 * status.
 */
internal object RoomUpdateHistoryVisibilityComplete: Function2<Long, UniffiRustCallStatus, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(p1,p2)
    }
}
