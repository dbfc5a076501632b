/*
 * Forwards the future handle, continuation callback and continuation data unchanged to UniffiLib's
 * rust_buffer poll function; on this side the call yields only Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object EnableRecoveryPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        `future`: Long,
        `continuation`: UniffiRustFutureContinuationCallback,
        `continuationData`: Long,
    ) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(
            `future`,
            `continuation`,
            `continuationData`,
        )

}
