package org.gallarel.rustcomponents.sdk

/**
 * Asks the void native future to make progress, and the continuation callback is later invoked
 * with p3.
 */
internal object RoomUpdateCanonicalAliasPoll: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(p1,p2,p3)
    }
}
