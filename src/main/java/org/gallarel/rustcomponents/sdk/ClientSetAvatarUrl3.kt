/*
 * Polls the void-returning native future for setting the avatar, passing the callback and
 * continuation handle for progress.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetAvatarUrl3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(js_pointer: Long,js_callback: UniffiRustFutureContinuationCallback,js_continuation: Long,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(js_pointer,js_callback,js_continuation,)
    
}
