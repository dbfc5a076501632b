/*
 * Returns a layout node's r field as its owner, throwing the exception built by fb0.d when that
 * field is null.
 */
package unnamed;

public abstract class LayoutNodeKt {
    public static final k10 defaultSpec = l8.d();

    public static final ye1 requireOwner(wr0 layoutNode) {
        ye1 owner = layoutNode.r;
        if (owner != null) {
            return owner;
        }
        throw fb0.d("LayoutNode should be attached to an owner");
    }
}
