/*
 * Exposes the platform WindowInsets held by the superclass as Insets values. The system-gesture,
 * mandatory-gesture and tappable-element getters each convert the platform value with Insets.of on
 * first call and cache it. inset() hands the shrunken platform insets to
 * InsetsCompat.createForView with a null view.
 */
package unnamed;

import android.view.WindowInsets;

public class ApiWindowInsetsImpl extends DisplayCutoutInsets {
    /**
     * Null marks a value not yet read, so a caller that sets one of these public fields back to
     * null makes the next getter convert afresh.
     */
    public Insets systemGestureInsets = null;
    public Insets mandatorySystemGestureInsets = null;
    public Insets tappableElementInsets = null;

    public ApiWindowInsetsImpl(InsetsCompat insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = Insets.of(this.windowInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Insets.of(this.windowInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Insets.of(this.windowInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public InsetsCompat inset(int i, int i2, int i3, int i4) {
        return InsetsCompat.createForView(this.windowInsets.inset(i, i2, i3, i4), null);
    }

    @Override
    public void setStableInsets(Insets insets) {
    }
}
