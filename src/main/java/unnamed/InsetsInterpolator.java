/*
 * Drives one window-insets animation frame by frame. On each animator update it stores the raw
 * fraction in the shared InsetsAnimation progress and reads back the interpolated fraction. It
 * then rebuilds a whole bs2 in which the types selected by typeMask move from the start insets
 * toward the end insets, while every other type keeps its start value. The result goes to
 * InsetsDispatcher.dispatchProgress for targetView, with a one-element animation list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsInterpolator implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animationState;
    public final bs2 startInsets;
    public final bs2 endInsets;
    public final int typeMask;
    public final View targetView;

    public InsetsInterpolator(InsetsAnimation animationState, bs2 startInsets,
                              bs2 endInsets, int typeMask, View targetView) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        InsetsAnimation state = this.animationState;
        // The raw fraction is stored before interpolated() is read, so the curve value used below
        // comes from the shared progress object for this frame.
        state.progress.setFraction(fraction);
        float interpolatedFraction = state.progress.interpolated();

        PathInterpolator interpolator = InsetsDispatcher.DEFAULT_INTERPOLATOR;
        int sdkVersion = Build.VERSION.SDK_INT;
        InsetsBuilderBase builder;
        // The builder is picked by API level, newest first, and each candidate is constructed from
        // startInsets.
        if (sdkVersion >= 36) {
            builder = new DefaultWindowInsets(this.startInsets);
        } else if (sdkVersion >= 35) {
            builder = new WindowInsetsCompatBase(this.startInsets);
        } else if (sdkVersion >= 34) {
            builder = new InsetsBuilderApi34(this.startInsets);
        } else if (sdkVersion >= 31) {
            builder = new InsetsBuilderApi31(this.startInsets);
        } else if (sdkVersion >= 30) {
            builder = new InsetsBuilderApi30(this.startInsets);
        } else if (sdkVersion >= 29) {
            builder = new InsetsBuilderApi29(this.startInsets);
        } else {
            builder = new InsetsBuilderLegacy(this.startInsets);
        }

        // Types in the mask are moved toward the end insets; the rest keep the start values.
        int insetType = 1;
        // insetType takes the ten single-bit values 1, 2, 4 … 512, so each type bit up to 512 is
        // visited exactly once.
        while (insetType <= 512) {
            int mask = this.typeMask & insetType;
            WindowInsetsImpl startImpl = this.startInsets.a;

            if (mask == 0) {
                builder.setInsets(insetType, startImpl.getInsets(insetType));
            } else {
                hn0 startInsets = startImpl.getInsets(insetType);
                hn0 endInsets = this.endInsets.a.getInsets(insetType);

                // Each side is (start − end) × (1 − interpolated) + 0.5, truncated to int. For
                // example, start top 100, end top 40 and interpolated 0.25 give 60 × 0.75 + 0.5 =
                // 45.5, which becomes 45. At fraction 1 every side is 0.
                int left  = (int)(((startInsets.a - endInsets.a) * (1.0f - interpolatedFraction)) + 0.5);
                int top   = (int)(((startInsets.b - endInsets.b) * (1.0f - interpolatedFraction)) + 0.5);
                int right = (int)(((startInsets.c - endInsets.c) * (1.0f - interpolatedFraction)) + 0.5);
                int bottom= (int)(((startInsets.d - endInsets.d) * (1.0f - interpolatedFraction)) + 0.5);

                hn0 delta = bs2.a(startInsets, left, top, right, bottom);
                builder.setInsets(insetType, delta);
            }
            insetType <<= 1;
        }

        bs2 updated = builder.build();
        List<InsetsAnimation> animations = Collections.singletonList(state);
        InsetsDispatcher.dispatchProgress(this.targetView, updated, animations);
    }
}
