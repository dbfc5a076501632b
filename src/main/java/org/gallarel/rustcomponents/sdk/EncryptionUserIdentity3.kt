/*
 * Polls the future through the RustBuffer poll entry point, passing the continuation callback and
 * continuation data straight through.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionUserIdentity3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(rustFuture: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, continuationData)
}
}
