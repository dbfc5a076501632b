/*
 * Checked exception with a message, thrown for Rust panics and unknown call statuses.
 */
package uniffi.matrix_sdk_common;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
