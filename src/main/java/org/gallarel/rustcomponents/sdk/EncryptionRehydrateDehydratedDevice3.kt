/*
 * Forwards a poll request for the native future handle to the i8 poll entry point, passing the
 * continuation callback and its data unchanged.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionRehydrateDehydratedDevice3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(rustFuture: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
    UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(rustFuture, continuation, continuationData)
}
}
