/*
 * The constructor precomputes one 3x3 matrix that takes linear source RGB to linear target RGB.
 * convert decodes each channel with the source transfer function, applies the matrix and encodes
 * with the target one. When both spaces share a white point, the matrix is simply the target's
 * fromXyz times the source's toXyz. Otherwise each side that is not on D50 is first adapted to D50
 * with the default adaptation method.
 */
package unnamed;

/**
 * Converts colors between two RGB spaces through XYZ, adapting white points that differ from D50.
 */
public final class ChromaticAdaptation extends ColorTransform {
    public final float[] transform;
    public final RgbSpace source;
    public final RgbSpace target;

    public ChromaticAdaptation(final RgbSpace source, final RgbSpace target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;
        // Each adaptation matrix is built from this method's matrix, the white point's XYZ and the
        // fixed reference white written inline below.
        final float[] b = AdaptationMethod.DEFAULT.matrix;
        final WhitePoint d = this.source.whitePoint;
        final float[] i = this.source.toXyz;
        final WhitePoint d2 = this.target.whitePoint;
        final float[] j = this.target.fromXyz;
        float[] k;
        if (ChannelUtils.sameWhitePoint(d, d2)) {
            k = ChannelUtils.multiply(j, i);
        }
        else {
            final float[] a = d.toXyz();
            final float[] a2 = d2.toXyz();
            final WhitePoint m1 = ThresholdDefaults.D50;
            float[] j2 = i;
            // A source already on D50 keeps its toXyz unchanged.
            if (!ChannelUtils.sameWhitePoint(d, m1)) {
                j2 = ChannelUtils.multiply(ChannelUtils.adaptationMatrix(b, a, new float[] { 0.964212f, 1.0f, 0.825188f }), i);
            }
            float[] d3;
            if (!ChannelUtils.sameWhitePoint(d2, m1)) {
                // For a target off D50, the adapted toXyz is inverted to go back from XYZ; the
                // stored fromXyz is not used.
                d3 = ChannelUtils.inverse(ChannelUtils.multiply(ChannelUtils.adaptationMatrix(b, a2, new float[] { 0.964212f, 1.0f, 0.825188f }), this.target.toXyz));
            }
            else {
                d3 = j;
            }
            // Arguments go in the same order as the shared-white-point case: target side first,
            // source side second.
            k = ChannelUtils.multiply(d3, j2);
        }
        this.transform = k;
    }

    @Override
    public final long convert(final long n) {
        final float red = ColorValue.red(n);
        final float green = ColorValue.green(n);
        final float blue = ColorValue.blue(n);
        final float alpha = ColorValue.alpha(n);
        final TransferFunction p2 = this.source.eotf;
        final float n2 = (float)p2.apply(red);
        final float n3 = (float)p2.apply(green);
        final float n4 = (float)p2.apply(blue);
        final float[] k = this.transform;
        // The matrix is read column-major: entries 0, 3 and 6 make the first output. For example,
        // {1,0,0,0,1,0,0,0,1} leaves (r, g, b) unchanged.
        final float n5 = k[0] * n2 + k[3] * n3 + k[6] * n4;
        final float n6 = k[1] * n2 + k[4] * n3 + k[7] * n4;
        final float n7 = k[2] * n2 + k[5] * n3 + k[8] * n4;
        final RgbSpace target = this.target;
        final TransferFunction m2 = target.oetf;
        // Alpha skips both transfer functions and the matrix.
        return ClientCalls.color((float)m2.apply(n5), (float)m2.apply(n6), (float)m2.apply(n7), alpha, target);
    }
}
