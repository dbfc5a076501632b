/*
 * Stateless Destination singleton with the routing key create-room; any two instances compare
 * equal and share one fixed hash, so INSTANCE and a fresh copy are interchangeable.
 */
package unnamed;

public final class CreateRoomAction implements Destination {
    public static final CreateRoomAction INSTANCE = new CreateRoomAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateRoomAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return "create-room";
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances consistent with equals.
        return -1446279392;
    }

    @Override
    public final String toString() {
        return "CreateRoom";
    }
}
