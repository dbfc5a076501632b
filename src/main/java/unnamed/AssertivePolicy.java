/*
 * Value-like marker type: every instance equals every other, all share hash 1, and each prints as
 * Assertive.
 */
package unnamed;

public final class AssertivePolicy {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof AssertivePolicy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "Assertive";
    }
}
