/*
 * Sends the future handle to the RustBuffer free entry point so its native resources can be
 * released.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionResetRecoveryKey5: Function1<Long, Unit> {
    override fun invoke(rustFuture: Long) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(rustFuture)
    }
}
