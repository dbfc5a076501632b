/*
 * Hands the future handle to UniffiLib's i8 free function, returning Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object BackupExistsOnServerFree: (Long) -> Unit {
    override fun invoke(handle: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(
            handle
        )
}
