/*
 * Element with no state: it equals only the same instance, always has the same hash code, and its
 * apply leaves the node unchanged.
 */
package unnamed;

public final class IdentityMarker extends NodeElement {
    public static final IdentityMarker INSTANCE = new IdentityMarker();

    @Override
    public final boolean equals(Object other) { return other == this; }
    @Override
    public final int hashCode() { return 1739042953; }

    @Override
    public final void apply(ElementNode node) {}
}
