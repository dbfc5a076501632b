/*
 * For calls that declare no error type, turns an error status into a generic InternalException.
 */
package uniffi.matrix_sdk_contentscanner

object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
