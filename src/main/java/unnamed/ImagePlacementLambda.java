/*
 * Places up to three placeables through gi1.j: an optional leading one, a required center one and
 * an optional trailing one after it.
 */
package unnamed;

public final class ImagePlacementLambda implements eg0 {
    public final LayoutPlaceable leadingPlaceable;
    public final int leadingWidth;
    public final int totalWidth;
    public final LayoutPlaceable centerPlaceable;
    public final int centerOffset;
    public final LayoutPlaceable trailingPlaceable;
    public final int trailingWidth;

    public ImagePlacementLambda(LayoutPlaceable leadingPlaceable, int leadingWidth, int totalWidth, LayoutPlaceable centerPlaceable, int centerOffset, LayoutPlaceable trailingPlaceable, int trailingWidth) {
        this.leadingPlaceable = leadingPlaceable;
        this.leadingWidth = leadingWidth;
        this.totalWidth = totalWidth;
        this.centerPlaceable = centerPlaceable;
        this.centerOffset = centerOffset;
        this.trailingPlaceable = trailingPlaceable;
        this.trailingWidth = trailingWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        gi1 scope = (gi1) obj;
        LayoutPlaceable layoutPlaceable = this.leadingPlaceable;
        if (layoutPlaceable != null) {
            // Leading gets 0 plus a value centring leadingWidth within totalWidth: totalWidth 48
            // and leadingWidth 24 give round(24 / 2.0) = 12.
            gi1.j(scope, layoutPlaceable, 0, Math.round((this.totalWidth - this.leadingWidth) / 2.0f * 1.0f));
        }
        LayoutPlaceable layoutPlaceable2 = this.centerPlaceable;
        int i = this.centerOffset;
        gi1.j(scope, layoutPlaceable2, i, 0);
        LayoutPlaceable layoutPlaceable3 = this.trailingPlaceable;
        if (layoutPlaceable3 != null) {
            // Trailing starts at centerOffset plus centerPlaceable.e and is centred the same way
            // by trailingWidth. The center placeable must be non-null because its e is read.
            gi1.j(scope, layoutPlaceable3, i + layoutPlaceable2.e, Math.round((this.totalWidth - this.trailingWidth) / 2.0f * 1.0f));
        }
        return em2.a;
    }
}
