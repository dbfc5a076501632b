/*
 * Horizontal alignment driven by one bias value. Equality, hashing and text all use that value
 * alone.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements Alignment.Horizontal {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    @Override
    public final int align(int i, int i2, LayoutDirection layoutDirection) {
        // The offset is (1 + bias) times half the free space, and the bias is negated for
        // right-to-left layouts. For example, size 20 in space 100 with bias 0.5 gives round(1.5 *
        // 40) = 60 in Ltr and round(0.5 * 40) = 20 in Rtl. Bias -1 in Ltr gives 0.
        return Math.round((1 + (layoutDirection == LayoutDirection.Ltr ? this.bias : this.bias * (-1.0f))) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HorizontalBias)) {
                return false;
            }
            HorizontalBias other2 = (HorizontalBias) other;
            if (Float.compare(this.bias, other2.bias) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
