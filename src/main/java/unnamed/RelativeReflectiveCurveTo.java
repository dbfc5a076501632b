/*
 * Value object for a relative path command carrying two offset points, dx1/dy1 and dx2/dy2.
 * equals, hashCode and toString all cover the four floats in the same order.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathCommand {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode so equal commands always hash alike.
        return Float.compare(this.dx1, other.dx1) == 0 && Float.compare(this.dy1, other.dy1) == 0 && Float.compare(this.dx2, other.dx2) == 0 && Float.compare(this.dy2, other.dy2) == 0;
    }

    public final int hashCode() {
        // Hashing starts from dx1 times 31, folds in dy1 and dx2 through fb0.addFloat with 31, and
        // adds dy2's hash last.
        return Float.hashCode(this.dy2) + fb0.addFloat(this.dx2, fb0.addFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        return "RelativeReflectiveCurveTo(dx1=" + this.dx1 + ", dy1=" + this.dy1 + ", dx2=" + this.dx2 + ", dy2=" + this.dy2 + ")";
    }
}
