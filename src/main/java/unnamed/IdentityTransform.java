/*
 * ColorTransform whose mapTime returns its input unchanged, leaving all other work to the base
 * class.
 */
package unnamed;

public final class IdentityTransform extends ColorTransform {
    @Override
    public final long mapTime(long time) {
        return time;
    }

    public IdentityTransform(ColorSpace2 source, ColorSpace2 target, int intent) {
        super(source, target, intent);
    }
}
