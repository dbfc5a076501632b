/*
 * Error handler for calls with no declared error type: lift frees the error buffer unread and
 * returns a generic InternalException in its place.
 */
package uniffi.matrix_sdk_ui;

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
