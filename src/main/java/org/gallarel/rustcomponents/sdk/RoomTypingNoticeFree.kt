/*
 * Releases the void native future handle after it has been completed.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticeFree: Function1<Long, Unit>{
    override fun invoke(p1: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(p1)
    }
}
