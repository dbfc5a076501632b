/*
 * Draw callback that, given a d60, paints up to five segments through zl1.e, each between two
 * fractions and tagged with one of two long values. The fractions come from four states (start,
 * middle, end, final), which are read again on every call and shifted by a gap fraction derived
 * from the offset and the d60 size. The reversed flag and the height are passed to every draw.
 */
package unnamed;

public final class SegmentedBorderDrawer implements eg0 {
    public final boolean reversed;
    public final float offset;
    public final MutableDraftState startState;
    public final long startTiming;
    public final MutableDraftState middleState;
    public final long middleTiming;
    public final MutableDraftState endState;
    public final MutableDraftState finalState;

    public SegmentedBorderDrawer(int i, float f, km0 km0, long j, km0 km02, long j2, km0 km03, km0 km04) {
        // Any non-zero int means reversed, and it is passed on to zl1.e as 1 or 0.
        this.reversed = i != 0;
        this.offset = f;
        this.startState = km0;
        this.startTiming = j;
        this.middleState = km02;
        this.middleTiming = j2;
        this.endState = km03;
        this.finalState = km04;
    }

    @Override
    public final Object invoke(Object obj) {
        d60 d60Var = (d60) obj;
        // The size is packed as width in the high 32 bits and height in the low 32 bits
        float height = Float.intBitsToFloat((int) (d60Var.d() & 4294967295L));
        int reversedFlag = this.reversed ? 1 : 0;
        float offset = this.offset;
        // The gap is the offset, plus A0 of the height when reversed and the height does not
        // exceed the width, divided by A0 of the width. With an offset of 20 and A0 of the width
        // at 200, the gap is 0.1.
        float fraction = (reversedFlag != 0
                && !(Float.intBitsToFloat((int) (4294967295L & d60Var.d())) > Float.intBitsToFloat((int) (d60Var.d() >> 32)))
                ? offset + d60Var.A0(height) : offset) / d60Var.A0(Float.intBitsToFloat((int) (d60Var.d() >> 32)));
        MutableDraftState startState = this.startState;
        float startValue = ((Number) startState.getValue()).floatValue();
        float maxFraction = 1.0f;
        long startTiming = this.startTiming;
        // The first segment runs from start plus the gap (0 when start is not positive) to 1, and
        // is drawn only while start is below 1 minus the gap. With gap 0.1 and start 0.5 it covers
        // 0.6 to 1.0.
        if (startValue < 1.0f - fraction) {
            zl1.e(d60Var, ((Number) startState.getValue()).floatValue() > 0.0f ? ((Number) startState.getValue()).floatValue() + fraction : 0.0f,
                    1.0f, startTiming, height, reversedFlag);
        }
        float startValue2 = ((Number) startState.getValue()).floatValue();
        MutableDraftState middleState = this.middleState;
        float startToMiddle = startValue2 - ((Number) middleState.getValue()).floatValue();
        long middleTiming = this.middleTiming;
        // The second segment spans from start down to middle with middleTiming, and is drawn only
        // when start is strictly greater.
        if (startToMiddle > 0.0f) {
            zl1.e(d60Var, ((Number) startState.getValue()).floatValue(), ((Number) middleState.getValue()).floatValue(), middleTiming, height, reversedFlag);
        }
        float middleValue = ((Number) middleState.getValue()).floatValue();
        MutableDraftState endState = this.endState;
        // The third segment runs from end plus the gap (0 when end is not positive) to middle
        // minus the gap (1 once middle reaches 1). With gap 0.1, end 0.1 and middle 0.4 it covers
        // 0.2 to 0.3.
        if (middleValue > fraction) {
            zl1.e(d60Var, ((Number) endState.getValue()).floatValue() > 0.0f ? ((Number) endState.getValue()).floatValue() + fraction : 0.0f,
                    ((Number) middleState.getValue()).floatValue() < 1.0f ? ((Number) middleState.getValue()).floatValue() - fraction : 1.0f, startTiming,
                    height, reversedFlag);
        }
        float endValue = ((Number) endState.getValue()).floatValue();
        MutableDraftState finalState = this.finalState;
        // The fourth segment does for end and final what the second does for start and middle,
        // again with middleTiming.
        if (endValue - ((Number) finalState.getValue()).floatValue() > 0.0f) {
            zl1.e(d60Var, ((Number) endState.getValue()).floatValue(), ((Number) finalState.getValue()).floatValue(), middleTiming, height, reversedFlag);
        }
        // The last segment runs from 0 to final minus the gap (1 when final is 1 or more), and is
        // drawn only while final exceeds the gap.
        if (((Number) finalState.getValue()).floatValue() > fraction) {
            zl1.e(d60Var, 0.0f, ((Number) finalState.getValue()).floatValue() < 1.0f ? ((Number) finalState.getValue()).floatValue() - fraction : maxFraction,
                    startTiming, height, reversedFlag);
        }
        return em2.a;
    }
}
