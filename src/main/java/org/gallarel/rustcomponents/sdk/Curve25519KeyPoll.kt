/*
 * Forwards the future handle, continuation callback and its Long data unchanged to UniffiLib's
 * rust_buffer poll function; the call's result here is only Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object Curve25519KeyPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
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
