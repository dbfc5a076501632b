package org.gallarel.rustcomponents.sdk

/**
 * Completes the future and returns the buffer typed for the uniffi.matrix_sdk converters.
 */
internal object ClientServerVendorInfo4: Function2<Long, UniffiRustCallStatus, uniffi.matrix_sdk.RustBuffer.ByValue> {
    override fun invoke(js_pointer: Long,js_status: UniffiRustCallStatus,): uniffi.matrix_sdk.RustBuffer.ByValue {
        // The copy keeps the same data pointer, so both buffers name one allocation.
        val buffer = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(js_pointer,js_status,)
        // Re-wrap the SDK buffer as a matrix_sdk buffer for the matrix_sdk converters
        return uniffi.matrix_sdk.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
    }
    
}
