package org.gallarel.rustcomponents.sdk

/**
 * Frees the void native future handle, which should not be used after this call.
 */
internal object RoomUpdateHistoryVisibilityFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(p1)
    }
}
