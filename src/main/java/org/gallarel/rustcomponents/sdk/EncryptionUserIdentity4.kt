/*
 * Returns the finished future's output as a by-value RustBuffer from the buffer complete entry
 * point, with the status object supplied.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionUserIdentity4: Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(rustFuture: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(rustFuture, status)
    }
}
