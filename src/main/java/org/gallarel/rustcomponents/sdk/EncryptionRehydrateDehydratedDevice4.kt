/*
 * Returns the raw byte result of the future handle from the i8 complete entry point, passing the
 * status object along with it.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
@Suppress("RedundantVisibilityModifier")
internal object EncryptionRehydrateDehydratedDevice4: Function2<Long, UniffiRustCallStatus, Byte> {
    override fun invoke(rustFuture: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_i8(rustFuture, status)
    }
}
