/*
 * Hands the future handle to UniffiLib's rust_buffer free function, returning Unit.
 */
package org.gallarel.rustcomponents.sdk

internal object Ed25519KeyFree: (Long) -> Unit {
    override fun invoke(handle: Long) =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(
            handle
        )
}
