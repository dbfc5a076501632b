package org.gallarel.rustcomponents.sdk

/**
 * Finishes the void native future by handle, with any failure recorded in the call status.
 */
internal object RoomUpdatePowerLevelsForUsersComplete: Function2<Long, UniffiRustCallStatus, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(p1,p2)
    }
}
