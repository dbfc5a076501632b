/*
 * Polls the void-returning native future for the invite-avatars policy call, passing the callback
 * and continuation handle it signals progress through.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetInviteAvatarsDisplayPolicy3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(js_pointer: Long,js_callback: UniffiRustFutureContinuationCallback,js_continuation: Long,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(js_pointer,js_callback,js_continuation,)
    
}
