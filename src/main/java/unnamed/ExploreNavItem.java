/*
 * A singleton navigation destination whose key is "explore" and whose text form is "Explore".
 */
package unnamed;

public final class ExploreNavItem implements Destination {
    public static final ExploreNavItem INSTANCE = new ExploreNavItem();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ExploreNavItem counts as equal, which matches the constant hashCode, so all
        // instances act as one key in hash maps.
        if (!(obj instanceof ExploreNavItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return "explore";
    }

    @Override
    public final int hashCode() {
        return -802053110;
    }

    @Override
    public final String toString() {
        return "Explore";
    }
}
