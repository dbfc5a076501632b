/*
 * Frees the void native future handle once the call is finished with it.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(p1)
    }
}
