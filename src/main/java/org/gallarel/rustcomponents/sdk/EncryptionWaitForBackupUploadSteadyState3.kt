/*
 * Forwards the poll for a future that yields no value to the void poll entry point, with the
 * continuation callback and data.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionWaitForBackupUploadSteadyState3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(rustFuture: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(rustFuture, continuation, continuationData)
}
}
