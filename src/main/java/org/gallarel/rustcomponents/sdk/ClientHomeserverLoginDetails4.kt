/*
 * Gets the finished u64 result of a native future and writes any error into the supplied call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHomeserverLoginDetails4: (Long, UniffiRustCallStatus) -> Long {
    override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) : Long {
        return UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_u64(p1, p2)
    }
}
