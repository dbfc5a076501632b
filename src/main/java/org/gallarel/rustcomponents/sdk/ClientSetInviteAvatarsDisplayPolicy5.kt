/*
 * Frees the void-returning native future for the policy call through the shared native library.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetInviteAvatarsDisplayPolicy5: Function1<Long, Unit> {
    override fun invoke(js_pointer: Long,): Unit =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(js_pointer,)
    
}
