/*
 * Releases a u64 native future's handle once its result has been taken.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(p1)
    }
}
