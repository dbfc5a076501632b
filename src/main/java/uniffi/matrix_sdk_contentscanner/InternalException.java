/*
 * A checked exception that carries only a message.
 */
package uniffi.matrix_sdk_contentscanner;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
