/*
 * Derives one fixed set of viewing-condition values at class load from StateFlows' white point,
 * RGB matrix and mid-grey luminance, and publishes it as DEFAULT. The constructor only stores its
 * ten arguments. Every derivation is in the static block, which reads StateFlows statics and so
 * needs them initialised first.
 */
package unnamed;

public final class CamViewingConditions {
    public final float adaptationRoot;
    public final float achromaticResponse;
	public final float[] discountingFactors;
    public final float luminanceAdaptation;
    public final float baseExponential;
	public final float brightnessInduction;
	public final float chromaticInduction;
	public final float surround;
	public final float colourfulnessFactor;
    public static final CamViewingConditions DEFAULT;
	public final float backgroundRatio;

    public CamViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surround, float colourfulnessFactor, float[] discountingFactors, float luminanceAdaptation, float adaptationRoot, float baseExponential) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surround = surround;
        this.colourfulnessFactor = colourfulnessFactor;
        this.discountingFactors = discountingFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.adaptationRoot = adaptationRoot;
        this.baseExponential = baseExponential;
    }

	// Precomputes the default viewing conditions.
	static {
		float[] whitePoint = StateFlows.whitePoint;
		float adaptingLuminance = (float) (StateFlows.midGrayLuminance() * 63.66197723675813 / 100.0);
		float[][] rgbFromXyz = StateFlows.rgbFromXyz;
		// rw, gw and bw are the rows of rgbFromXyz dotted with the white point, giving one white
		// response per channel.
		float rw = rgbFromXyz[0][0] * whitePoint[0] + rgbFromXyz[0][1] * whitePoint[1] + rgbFromXyz[0][2] * whitePoint[2];
		float gw = rgbFromXyz[1][0] * whitePoint[0] + rgbFromXyz[1][1] * whitePoint[1] + rgbFromXyz[1][2] * whitePoint[2];
		float bw = rgbFromXyz[2][0] * whitePoint[0] + rgbFromXyz[2][1] * whitePoint[1] + rgbFromXyz[2][2] * whitePoint[2];
		float f = (float) Math.exp(((-adaptingLuminance - 42.0F) / 92.0F)) * 0.2777778F;
		float d = 1.0F * (1.0F - f);
		// f is always positive, so d stays below 1. For an adapting luminance of 0 or more, f is
		// at most about 0.176, so d is at least about 0.824.
		if (d > 1.0) {
			d = 1.0F;
		} else if (d < 0.0) {
			d = 0.0F;
		}
		// Blends 100 over the channel's white with 1, weighted by d. A white channel of 95 with d
		// = 1 gives about 1.053, and d = 0 gives exactly 1.
		float d1 = 100.0F / rw * d + 1.0F - d;
		float d2 = 100.0F / gw * d + 1.0F - d;
		float d3 = 100.0F / bw * d + 1.0F - d;
		float[] discountingFactors = new float[]{d1, d2, d3};
		float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
		// k now holds its own fourth power. An adapting luminance of 0 gives k = 1 and a
		// luminanceAdaptation of 0.
		k = k * k * k * k;
		float k4 = 1.0F - k;
		float luminanceAdaptation = k * adaptingLuminance + 0.1F * k4 * k4 * (float) Math.cbrt(adaptingLuminance * 5.0);
		float backgroundRatio = StateFlows.midGrayLuminance() / whitePoint[1];
		float fl4 = (float) Math.sqrt(backgroundRatio) + 1.48F;
		// For a background ratio of 0.2 this is about 0.725 / 0.7248, roughly 1.0003, and fl4
		// above is about 1.927. The same value is also passed as chromaticInduction.
		float brightnessInduction = 0.725F / (float) Math.pow((double)backgroundRatio, 0.2D);
		float[] n2 = new float[]{(float) Math.pow((discountingFactors[0] * luminanceAdaptation * rw / 100.0D), 0.42D), (float) Math.pow((discountingFactors[1] * luminanceAdaptation * gw / 100.0D), 0.42D), (float) Math.pow((discountingFactors[2] * luminanceAdaptation * bw / 100.0D), 0.42D)};
		// Maps each channel into the range from 0 up to just below 400. An input of 27.13 gives
		// exactly 200.
		n2 = new float[]{400.0F * n2[0] / (n2[0] + 27.13F), 400.0F * n2[1] / (n2[1] + 27.13F), 400.0F * n2[2] / (n2[2] + 27.13F)};
		float achromaticRw = 2.0F * n2[0] + n2[1] + (n2[2] * 0.05F);
		float achromaticResponseW = achromaticRw * brightnessInduction;
		// Argument order differs from field order. 0.69 lands in surround, 1.0 in
		// colourfulnessFactor, the fourth root of luminanceAdaptation in adaptationRoot, and fl4
		// in baseExponential.
		DEFAULT = new CamViewingConditions(backgroundRatio, achromaticResponseW, brightnessInduction, brightnessInduction, 0.69F, 1.0F, discountingFactors, luminanceAdaptation, (float) Math.pow((double)luminanceAdaptation, 0.25D), fl4);
	}
}
