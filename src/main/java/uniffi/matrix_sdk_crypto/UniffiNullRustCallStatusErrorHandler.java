/*
 * Handles errors for calls that declare no error type, where a CALL_ERROR status is unexpected.
 * lift frees the native error buffer and returns a generic InternalException for the caller to
 * throw.
 */
package uniffi.matrix_sdk_crypto;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override // uniffi.matrix_sdk_crypto.UniffiRustCallStatusErrorHandler
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        RustBuffer.Companion.free$sdk_android_release(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
