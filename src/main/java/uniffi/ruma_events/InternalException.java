/*
 * Checked exception carrying only a message, thrown for unknown call statuses and for native
 * panics.
 */
package uniffi.ruma_events;

public final class InternalException extends Exception {
  public InternalException(String message) {
    super(message);
  }
}
