/*
 * Singleton destination whose key is "appearance". Any two AppearanceKey instances compare equal
 * and share one fixed hash, so an extra instance behaves like INSTANCE in maps and comparisons.
 */
package unnamed;

public final class AppearanceKey implements Destination {
    public static final AppearanceKey INSTANCE = new AppearanceKey();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppearanceKey)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.Destination
    public final String getKey() {
        return "appearance";
    }

    @Override
    public final int hashCode() {
        return -1018721395;
    }

    @Override
    public final String toString() {
        return "Appearance";
    }
}
