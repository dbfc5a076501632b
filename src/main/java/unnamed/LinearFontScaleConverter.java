/*
 * Font-scale converter with one linear factor: sp to dp multiplies by it and dp to sp divides, so
 * the two round-trip; equality and hash follow the factor.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float scale;

    public LinearFontScaleConverter(float f) {
        this.scale = f;
    }

    @Override
    public final float convertDpToSp(float scaledValue) {
        // E.g. scale 1.5 turns 24 into 16; a scale of 0 yields Infinity, or NaN for an input of 0.
        return scaledValue / this.scale;
    }

    @Override
    public final float convertSpToDp(float f) {
        return f * this.scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter linearFontScaleConverter = (LinearFontScaleConverter) o;
        // Float.compare treats NaN as equal to itself and 0.0 as unlike -0.0, matching
        // Float.hashCode.
        if (Float.compare(this.scale, linearFontScaleConverter.scale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.scale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.scale + ')';
    }
}
