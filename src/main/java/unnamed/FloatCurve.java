/*
 * Contract for a float curve that reports, mixes, steps and interpolates values against long
 * times.
 */
package unnamed;

public interface FloatCurve {
    float current();

    float mix(float first, float second);

    long toLong(float value);

    float step(long time, float value);

    float interpolate(float start, float end, long time);
}
