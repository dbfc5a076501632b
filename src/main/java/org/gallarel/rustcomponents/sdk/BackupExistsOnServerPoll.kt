/*
 * Forwards the future handle, continuation callback and its Long data unchanged to UniffiLib's i8
 * poll function; the Kotlin side gets back only Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object BackupExistsOnServerPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        `future`: Long,
        `continuation`: UniffiRustFutureContinuationCallback,
        `continuationData`: Long,
    ) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_poll_i8(
            `future`,
            `continuation`,
            `continuationData`,
        )

}
