package org.gallarel.rustcomponents.sdk

/**
 * Completes a void native future by handle, leaving any error in the supplied call status.
 */
internal object RoomUpdateJoinRulesComplete: Function2<Long, UniffiRustCallStatus, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(p1,p2)
    }
}
