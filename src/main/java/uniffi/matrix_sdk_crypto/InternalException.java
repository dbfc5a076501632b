/*
 * A checked exception that only carries a message, which is passed to Exception's constructor.
 */
package uniffi.matrix_sdk_crypto;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
