/*
 * Finishes the future via the void complete entry point, passing the status object; the Kotlin
 * side gets no value.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionWaitForBackupUploadSteadyState4: Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(rustFuture: Long, status: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_void(rustFuture, status)
    }
}
