/*
 * Error handler for native calls that declare no error type: it frees the unexpected error buffer
 * without reading it and returns an InternalException instead.
 */
package uniffi.matrix_sdk_common;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    private UniffiNullRustCallStatusErrorHandler() {}

    @Override
    public InternalException lift(RustBuffer.ByValue error_buf) {
        // Freed because nothing reads it; returning without this would leak the native buffer.
        RustBuffer.Companion.free$sdk_android_release(error_buf);
        return new InternalException("Unexpected CALL_ERROR");
    }

    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();
}
