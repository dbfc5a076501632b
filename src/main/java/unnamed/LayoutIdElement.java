/*
 * Modifier element that carries a string layout id into a LayoutIdModifierNode. create() builds a
 * node holding the id, and update() rewrites the id on an existing node. Equality and hash depend
 * only on the id, so two elements with equal ids compare equal and hash alike.
 */
package unnamed;

final class LayoutIdElement extends ModifierNodeElement {
    public final String layoutId;

    public LayoutIdElement(String layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof LayoutIdElement) && this.layoutId.equals(((LayoutIdElement) other).layoutId));
    }

    @Override
    public final ModifierNode create() {
        LayoutIdModifierNode node = new LayoutIdModifierNode();
        node.layoutId = this.layoutId;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        ((LayoutIdModifierNode) node).layoutId = this.layoutId;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ")";
    }
}
