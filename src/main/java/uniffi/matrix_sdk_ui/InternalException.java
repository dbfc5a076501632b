/*
 * Checked exception with only a message, raised for native panics and unknown call statuses.
 */
package uniffi.matrix_sdk_ui;

public final class InternalException extends Exception {
   public InternalException(String message) {
      super(message);
   }
}
