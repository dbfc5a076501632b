/*
 * Singleton destination with key "devices" that prints as "Devices". Equality is by type, so any
 * DevicesKey equals any other.
 */
package unnamed;

public final class DevicesKey implements Destination {
    public static final DevicesKey INSTANCE;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DevicesKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return "devices";
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits the type-based equals: every pair of equal instances hashes alike.
        return 2066896468;
    }

    @Override
    public final String toString() {
        return "Devices";
    }

    static {
        INSTANCE = new DevicesKey();
    }
}
