/*
 * Modifier element that carries one eg0 value into a ValueNode: create makes a new node holding it
 * and update copies it onto an existing node.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public final eg0 value;

    public NodeElement(eg0 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeElement)) {
            return false;
        }
        eg0 otherValue = ((NodeElement) other).value;
        // Equality requires the same reference, not equals(), while hashCode uses
        // value.hashCode(), which still agrees because one object hashes alike each time.
        return this.value == otherValue;
    }

    @Override
    public final ModifierNode create() {
        ValueNode valueNode = new ValueNode();
        valueNode.value = this.value;
        return valueNode;
    }

    @Override
    public final void update(ModifierNode node) {
        ValueNode valueNode = (ValueNode) node;
        valueNode.value = this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
