/*
 * Popup position provider that returns a menu's x coordinate. It lines up a point inside the
 * anchor with a point inside the popup and adds a fixed offset, whose sign flips outside
 * left-to-right layouts. equals and hashCode cover both alignments and the offset.
 */
package unnamed;

public final class HorizontalPositioner implements PositionProvider {
    public final HorizontalBias anchorAlignment;
    public final HorizontalBias menuAlignment;
    public final int offset;

    public HorizontalPositioner(HorizontalBias menuAlignment, HorizontalBias anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    /**
     * Traced example: anchor left is 10, anchorAlignment.align gives 100 for a 200-wide anchor,
     * menuAlignment.align gives 50 for a 100-wide popup, and offset is 8. Ltr gives 10 + 100 - 50
     * + 8 = 68, and any other direction gives 10 + 100 - 50 - 8 = 52.
     */
    @Override
    public int position(Anchor anchorBounds, long windowSize, int popupContentSize, LayoutDirection layoutDirection) {
        int anchorWidth = anchorBounds.getWidth();
        int anchorAlignment = this.anchorAlignment.align(0, anchorWidth, layoutDirection);
        int menuAlignment = -this.menuAlignment.align(0, popupContentSize, layoutDirection);
        LayoutDirection ltr = LayoutDirection.Ltr;
        int offset = this.offset;
        int directedOffset = layoutDirection != ltr ? -offset : offset;
        return anchorBounds.left + anchorAlignment + menuAlignment + directedOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalPositioner) {
                HorizontalPositioner positioner = (HorizontalPositioner) other;
                if (this.menuAlignment.equals(positioner.menuAlignment) && this.anchorAlignment.equals(positioner.anchorAlignment) && this.offset == positioner.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Float.hashCode(this.menuAlignment.bias) * 31;
        int combined = PathBuilder.hashFloat(this.anchorAlignment.bias, i, 31);
        return Integer.hashCode(this.offset) + combined;
    }

    @Override
    public String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
