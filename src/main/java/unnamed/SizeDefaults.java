/*
 * Builds SizeSpec values, reusing two shared instances when no fraction is given.
 */
package unnamed;

public abstract class SizeDefaults {

    public static final LayoutPolicy defaultLayout = new LayoutPolicy((DefaultValueProvider) new DefaultValueProvider((byte) 20), (byte) 0);

    public static final SizeSpec expandedSize = new SizeSpec(true, Float.NaN, ColorValue.Unspecified);

    public static final SizeSpec wrappedSize = new SizeSpec(false, Float.NaN, ColorValue.Unspecified);

    public static SizeSpec createSize(boolean weighted, float fraction, int flags) {
        // Flag bit 1 forces weighted to true and bit 2 forces the fraction to NaN; with flags 3,
        // both arguments are overridden.
        boolean resolvedWeighted = (flags & 1) != 0 ? true : weighted;
        float resolvedFraction  = (flags & 2) != 0 ? Float.NaN :  fraction;
        long unspecifiedSize = ColorValue.Unspecified;
        if (!FloatComparator.equal(resolvedFraction, Float.NaN)
                || !Timestamp.equal(unspecifiedSize, unspecifiedSize)) {
            return new SizeSpec(resolvedWeighted, resolvedFraction, unspecifiedSize);
        } else if (resolvedWeighted) {
            return expandedSize;
        } else {
            return wrappedSize;
        }
    }
}
