/*
 * Reads a finished native future's u64 result by its handle, reporting any error through the call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineComplete: Function2<Long, UniffiRustCallStatus, Long>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus): Long {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(p1,p2)
    }
}
