/*
 * Releases the native i8 Rust future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

object TimelinePinEvent5: Function1<Long, Unit> {
    override operator fun invoke(handle: Long)  =
        UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_i8(handle)
}
