/*
 * Immutable value holding five packed long colors for a context menu's normal and disabled states.
 * equals, hashCode and toString each cover all five fields in the same order.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof ContextMenuColors) {
            ContextMenuColors o = (ContextMenuColors) other;
            long it = o.backgroundColor;
            if (!LongComparator.isEqual(this.backgroundColor, it)) {
                return false;
            } else if (!LongComparator.isEqual(this.textColor, o.textColor)) {
                return false;
            } else if (!LongComparator.isEqual(this.iconColor, o.iconColor)) {
                return false;
            } else if (!LongComparator.isEqual(this.disabledTextColor, o.disabledTextColor)) {
                return false;
            } else {
                return LongComparator.isEqual(this.disabledIconColor, o.disabledIconColor);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from backgroundColor's hash times 31 and folds in textColor, iconColor
        // and disabledTextColor one at a time through HashHelper.mix with factor 31.
        // disabledIconColor's hash is added last with no further mixing.
        int result = HashHelper.mix(Long.hashCode(backgroundColor) * 31, 31, textColor);
        result = HashHelper.mix(result, 31, iconColor);
        result = HashHelper.mix(result, 31, disabledTextColor);
        return Long.hashCode(disabledIconColor) + result;
    }

    @Override
    public final String toString() {
        // Each color is formatted through Color.colorToString rather than printed as a raw long.
        String c1 = Color.colorToString(backgroundColor);
        String c2 = Color.colorToString(textColor);
        String c3 = Color.colorToString(iconColor);
        String c4 = Color.colorToString(disabledTextColor);
        String c5 = Color.colorToString(disabledIconColor);
        return "ContextMenuColors("
            + "backgroundColor="
            + c1
            + ", textColor="
            + c2
            + ", iconColor="
            + c3
            + ", disabledTextColor="
            + c4
            + ", disabledIconColor="
            + c5
            + ")";
    }
}
