package uniffi.matrix_sdk_contentscanner

/**
 * Turns the error buffer of a failed call into the call's declared exception type.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
