package org.gallarel.rustcomponents.sdk

/**
 * Releases the void native future handle once its completion has been read.
 */
internal object RoomUpdateJoinRulesFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(p1)
    }
}
