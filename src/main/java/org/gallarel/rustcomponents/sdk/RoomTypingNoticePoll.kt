/*
 * Polls a void native future by handle, handing p3 to the continuation callback when it is ready
 * to progress.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticePoll: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(p1,p2,p3)
    }
}
