/*
 * Checked exception for native calls that panic, report an unknown status, or report an error no
 * handler can map.
 */
package uniffi.matrix_sdk_base;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
