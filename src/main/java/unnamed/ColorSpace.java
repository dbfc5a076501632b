/*
 * Declares what a colour space offers for colours held as long values: clamping, normalising, sRGB
 * and linear conversion, conversion to other spaces, and in-place float-array transforms.
 */
package unnamed;

public interface ColorSpace {
    long clamp(long color);

    long convert(ColorSpace destination, long color);

    long convertLinear(ColorSpace destination, long color);

    long fromSrgb(long color);

    long getId();

    ColorSpace getLinear();

    boolean isSrgb();

    long normalize(long color);

    long toLinear(long color);

    long toSrgb(long color);

    void toXyz(float[] values);

    void transform(ColorSpace destination, float[] color);

    ItemValue adaptTo(ColorSpace destination, boolean linear);
}
