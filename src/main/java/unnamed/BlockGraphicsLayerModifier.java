/*
 * Decides in l0 which layer object goes with the given node. When the coordinator from oa.O(this,
 * 2) has R unset, the stored block runs on a shared xp1 scope and its s and t fields are read
 * back. Otherwise the coordinator's N and Q are used. The layer reaches l22.h only when the flag
 * read with it is true. Measurement in e gives the result the child's own measured size.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends q51 implements mr0, e22 {
    public eg0 block;

    public BlockGraphicsLayerModifier(eg0 block) {
        this.block = block;
    }

    @Override
    public final boolean F0() {
        return false;
    }

    @Override
    public final void l0(n22 node) {
        o42 layer;
        boolean drawLayer;
        x91 coordinator = oa.O(this, 2);
        // With R false the block is run again. The shared scope in yk2.S is created on the first
        // call, and a() is called on it before each later reuse.
        if (!coordinator.R) {
            xp1 cached = yk2.S;
            if (cached == null) {
                yk2.S = new xp1();
            } else {
                cached.a();
            }
            xp1 layerScope = yk2.S;
            layerScope.x = coordinator.y.B;
            layerScope.v = l8.U(coordinator.g);
            // The current s62 and its observer are captured before bs0.J swaps in another one. The
            // finally block passes all three to bs0.O, so that call happens even if the block
            // throws.
            s62 current = bs0.y();
            eg0 observer;
            if (current != null) {
                observer = current.e();
            } else {
                observer = null;
            }
            s62 previous = bs0.J(current);
            try {
                this.block.invoke(layerScope);
            } finally {
                bs0.O(current, previous, observer);
            }
            layer = layerScope.s;
            drawLayer = layerScope.t;
        } else {
            layer = coordinator.N;
            drawLayer = coordinator.Q;
        }
        // A false flag means nothing is handed to l22.h for this node.
        if (!drawLayer) {
            return;
        }
        l22.h(node, layer);
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final j21 e(k21 measureScope, MeasureConstraints measurable, long constraints) {
        hi1 placeable = measurable.e(constraints);
        int width = placeable.e;
        int height = placeable.f;
        // Width and height come straight from the measured child. The placement object carries
        // both the placeable and this modifier.
        return measureScope.j0(width, height, i80.e, new e(placeable, this, (byte) 8));
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }
}
