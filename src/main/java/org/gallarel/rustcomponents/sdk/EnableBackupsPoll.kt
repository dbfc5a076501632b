/*
 * Forwards the future handle, continuation callback and its Long data unchanged to UniffiLib's
 * void poll function; Unit is all that comes back.
 */
package org.gallarel.rustcomponents.sdk

internal object EnableBackupsPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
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
