/*
 * Insets implementation that adds display-cutout handling on top of the wrapped platform
 * WindowInsets. It can wrap the cutout or return a copy with the cutout consumed. It compares by
 * platform insets, visible insets and bar visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends BaseInsetsImpl
{
    public DisplayCutoutInsets(final InsetsCompat insetsCompat, final WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
    
    @Override
    public InsetsCompat consumeDisplayCutout() {
        // The platform call returns new WindowInsets, which are wrapped with no view attached.
        return InsetsCompat.createForView(this.platformInsets.consumeDisplayCutout(), null);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        }
        final DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets)o;
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets) && Objects.equals(this.visibleInsets, displayCutoutInsets.visibleInsets) && ConsumedInsetsImpl.barVisibilityEquals(this.barVisibility, displayCutoutInsets.barVisibility);
    }
    
    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        final DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // When the platform reports no cutout, the result is null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutWrapper(displayCutout);
    }
    
    @Override
    public int hashCode() {
        // Uses only platformInsets, which equals also compares, so equal objects keep equal
        // hashes.
        return this.platformInsets.hashCode();
    }
}
