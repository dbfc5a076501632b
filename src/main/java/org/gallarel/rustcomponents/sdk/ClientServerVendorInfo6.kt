/*
 * Lifts a matrix_sdk buffer into ServerVendorInfo; this buffer type differs from the package's own
 * RustBuffer, so the completion step re-wraps the result before it arrives here.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk.FfiConverterTypeServerVendorInfo
import uniffi.matrix_sdk.ServerVendorInfo

internal object ClientServerVendorInfo6: Function1<uniffi.matrix_sdk.RustBuffer.ByValue, ServerVendorInfo> {
    override fun invoke(js_rust_buffer: uniffi.matrix_sdk.RustBuffer.ByValue): ServerVendorInfo =
        FfiConverterTypeServerVendorInfo.lift(js_rust_buffer)
}
