/*
 * Forwards the future handle, continuation callback and continuation data unchanged to UniffiLib's
 * rust_buffer poll function; nothing but Unit comes back here.
 */
package org.gallarel.rustcomponents.sdk

internal object CreateDehydratedDevicePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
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
