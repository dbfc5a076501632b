/*
 * Forwards the future handle, continuation callback and its Long data unchanged to UniffiLib's
 * void poll function; only Unit is returned on this side.
 */
package org.gallarel.rustcomponents.sdk

internal object DisableRecoveryPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        `future`: Long,
        `continuation`: UniffiRustFutureContinuationCallback,
        `continuationData`: Long,
    ) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_void(
            `future`,
            `continuation`,
            `continuationData`,
        )

}
