/*
 * Modifier-node base whose four intrinsic size methods are final, so subclasses cannot change
 * intrinsic sizing. Each method passes its size argument n through unchanged and does not use the
 * owner argument.
 */
package unnamed;

/**
 * Forwards each intrinsic size query to the measured child.
 */
public abstract class IntrinsicMeasureBase extends ModifierNode implements IntrinsicSizeProvider {
    @Override
    public final int maxIntrinsicHeight(final LayoutNodeOwner layoutNodeOwner, final MeasureConstraints measureConstraints, final int n) {
        // Example: n = 200 returns whatever the child reports as its maximum height for that size.
        return measureConstraints.maxIntrinsicHeight(n);
    }

    @Override
    public final int maxIntrinsicWidth(final LayoutNodeOwner layoutNodeOwner, final MeasureConstraints measureConstraints, final int n) {
        return measureConstraints.maxIntrinsicWidth(n);
    }

    @Override
    public final int minIntrinsicHeight(final LayoutNodeOwner layoutNodeOwner, final MeasureConstraints measureConstraints, final int n) {
        return measureConstraints.minIntrinsicHeight(n);
    }

    @Override
    public final int minIntrinsicWidth(final LayoutNodeOwner layoutNodeOwner, final MeasureConstraints measureConstraints, final int n) {
        return measureConstraints.minIntrinsicWidth(n);
    }
}
