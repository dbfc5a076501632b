package org.gallarel.rustcomponents.sdk

/**
 * Frees the void native future handle after the call has completed.
 */
internal object RoomUpdatePowerLevelsForUsersFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(p1)
    }
}
