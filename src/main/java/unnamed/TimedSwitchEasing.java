/*
 * Jumps from the start value to the end value once time reaches the threshold, leaving the start
 * velocity unchanged.
 */
package unnamed;

public final class TimedSwitchEasing implements EasingCurve {
    public final byte thresholdSeconds;

    public TimedSwitchEasing(int thresholdSeconds) {
        this.thresholdSeconds = (byte) thresholdSeconds;
    }

    @Override
    public final int k() {
        return this.thresholdSeconds;
    }

    @Override
    public final TimedValue l(long timeMicros, TimedValue startValue, TimedValue endValue, TimedValue startVelocity) {
        return startVelocity;
    }

    @Override
    public final int o() {
        return 0;
    }

    @Override
    public final TimedValue p(long timeMicros, TimedValue startValue, TimedValue endValue, TimedValue startVelocity) {
        // Threshold 2 returns startValue up to 1999999 and endValue from 2000000. The byte cast
        // turns 200 into -56, so every non-negative time gets endValue.
        return timeMicros < ((long) this.thresholdSeconds) * 1000000 ? startValue : endValue;
    }
}
