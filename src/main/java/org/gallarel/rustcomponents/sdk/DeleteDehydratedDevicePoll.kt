/*
 * Forwards the future handle, continuation callback and continuation data unchanged to UniffiLib's
 * void poll function; the Kotlin side receives only Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object DeleteDehydratedDevicePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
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
