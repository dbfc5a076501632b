/*
 * Holds one x, y pair and passes 1 to ReflectiveBase. Equality uses Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class ReflectiveQuadTo extends ReflectiveBase {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other2 = (ReflectiveQuadTo) other;
        if (Float.compare(this.x, other2.x) != 0 || Float.compare(this.y, other2.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode also treats every NaN alike and separates 0.0 from -0.0, so equal pairs
        // always get equal hashes.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        return "ReflectiveQuadTo(x=" + f + ", y=" + f2 + ")";
    }
}
