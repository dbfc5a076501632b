/*
 * Frees the native u64 future behind the given handle once it is done with.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_u64(p1)
    }
}
