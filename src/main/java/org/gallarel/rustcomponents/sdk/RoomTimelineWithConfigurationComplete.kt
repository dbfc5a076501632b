/*
 * Reads the u64 result of a finished native future by handle, reporting failure through the call
 * status argument.
 */
package org.gallarel.rustcomponents.sdk

internal object  RoomTimelineWithConfigurationComplete: Function2<Long, UniffiRustCallStatus, Long>{
    override fun invoke(p1: Long, p2: UniffiRustCallStatus): Long {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(p1,p2)
    }
}
