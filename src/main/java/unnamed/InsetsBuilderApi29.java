/*
 * Builds an InsetsCompat on top of a platform WindowInsets.Builder. Each setter converts the given
 * Insets to platform insets and passes them to the builder through InsetsApi29Helper. build()
 * finishes the platform object and wraps it. The builder starts empty, or as a copy when the
 * source insets carry platform WindowInsets. After wrapping, build() stores the base class's
 * per-type insets, stable insets and system gesture insets as overrides on the result, and clears
 * the overridden display cutout.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderApi29() {
        builder = InsetsApi29Helper.createBuilder();
    }

    public InsetsBuilderApi29(InsetsCompat insets) {
        super(insets);
        final WindowInsets src = insets.getWindowInsets();
        // When the source insets have no platform WindowInsets, this falls back to an empty
        // builder instead of copying.
        if (src != null) {
            builder = InsetsApi29Helper.createBuilder(src);
        } else {
            builder = InsetsApi29Helper.createBuilder();
        }
    }

    @Override
    public InsetsCompat build() {
        // Called before builder.build(), so anything it changes on this builder is included in the
        // built insets.
        applyInsetTypes();
        InsetsCompat ret = InsetsCompat.createForView(builder.build(), null);
        Insets[] typeInsets = this.insetsTypeMask;
        InsetsImpl impl = ret.impl;
        impl.setOverriddenInsets(typeInsets);
        impl.setOverriddenDisplayCutout(null);
        impl.setOverriddenStableInsets(stableInsets);
        impl.setOverriddenSystemGestureInsets(systemGestureInsets);
        return ret;
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        InsetsApi29Helper.setTappableElementInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        InsetsApi29Helper.setStableInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        InsetsApi29Helper.setSystemWindowInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        InsetsApi29Helper.setSystemGestureInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        InsetsApi29Helper.setMandatorySystemGestureInsets(builder, insets.toPlatformInsets());
    }
}
