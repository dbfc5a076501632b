/*
 * Event that adds only a long timestamp to BaseEvent.
 */
package unnamed;

public final class TimestampedEvent extends BaseEvent {
    public final long timestamp;

    public TimestampedEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
