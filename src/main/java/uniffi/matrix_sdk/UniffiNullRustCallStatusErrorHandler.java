/*
 * Error handler for calls that declare no error type: a CALL_ERROR status frees the error buffer
 * and becomes a generic InternalException.
 */
package uniffi.matrix_sdk;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        RustBuffer.Companion.free$sdk_android_release(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
