/*
 * Takes the completed RustBuffer result of a native future by value and records any failure in the
 * supplied call status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetUrlPreview4: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) : RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(p1, p2)
    }
}
