/*
 * Drives the void native future forward by handle, and the continuation callback later gets p3
 * back.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserPoll: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(p1,p2,p3)
    }
}
