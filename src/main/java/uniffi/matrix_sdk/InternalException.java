/*
 * Checked exception for native-call failures that carry no typed error.
 */
package uniffi.matrix_sdk;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
