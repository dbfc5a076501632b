package uniffi.matrix_sdk_contentscanner

/**
 * Why the content scanner refused a request.
 */
enum class ErrorReason {
    ;

    companion object
}
