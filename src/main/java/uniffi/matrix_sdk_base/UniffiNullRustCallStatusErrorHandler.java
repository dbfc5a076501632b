/*
 * Error handler for native calls that declare no error type. Any error status frees the error
 * buffer unread and yields a generic InternalException.
 */
package uniffi.matrix_sdk_base;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {}

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        // getClass acts as a null check, so a null buffer throws before anything is freed.
        errorBuf.getClass();
        // The buffer is freed here because its contents are never lifted, and nothing else
        // releases it.
        RustBuffer.Companion.free$sdk_android_release(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
