/*
 * Polls the native u64 future by handle, passing p3 back through the continuation callback when it
 * can make progress.
 */
package org.gallarel.rustcomponents.sdk

internal object  RoomTimelineWithConfigurationPoll: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit>{
    override fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_u64(p1,p2,p3)
    }
}
