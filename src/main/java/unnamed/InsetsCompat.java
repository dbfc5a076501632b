/*
 * Wraps a platform WindowInsets in a holder whose behaviour lives in an InsetsBuilderState
 * implementation chosen by the running SDK level. The no-argument constructor uses a bare
 * InsetsBuilderState instead. createForView builds a holder and, only for a view attached to a
 * window, feeds the implementation the root insets, the root view and the system UI visibility in
 * a fixed order. getWindowInsets, equals and hashCode all work through that same impl field.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsCompat {
    /**
     * Shared consumed instance, picked once in the static block below by SDK level: 34 and up, 30
     * to 33, or anything lower.
     */
    public static InsetsCompat DEFAULT;
    public final InsetsBuilderState impl;

    public InsetsCompat() {
        this.impl = new InsetsBuilderState(this);
    }

    public InsetsCompat(WindowInsets windowInsets) {
        // Checks run from the highest level down, so the first match is the newest implementation
        // the device supports; for example SDK 33 fails the 35 and 34 tests and gets
        // Api31InsetsImpl, and anything below 28 gets BaseInsetsImpl.
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new Api35InsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new Api34InsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new Api31InsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Api30InsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new ApiWindowInsetsImpl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new DisplayCutoutInsets(this, windowInsets);
        } else {
            this.impl = new BaseInsetsImpl(this, windowInsets);
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            DEFAULT = Api34InsetsImpl.CONSUMED;
        } else if (Build.VERSION.SDK_INT >= 30) {
            DEFAULT = Api30InsetsImpl.CONSUMED;
        } else {
            DEFAULT = InsetsBuilderState.CONSUMED;
        }
    }

    /**
     * Each side is reduced by its amount and clamped at zero, so insets (10, 20, 0, 5) minus (4,
     * 30, 0, 0) give (6, 0, 0, 5); a negative amount grows that side instead.
     */
    public static InsetValues subtractInsets(InsetValues insets, int left, int top, int right, int bottom) {
        int newLeft = insets.left - left;
        if (newLeft < 0) {
            newLeft = 0;
        }
        int newTop = insets.top - top;
        if (newTop < 0) {
            newTop = 0;
        }
        int newRight = insets.right - right;
        if (newRight < 0) {
            newRight = 0;
        }
        int newBottom = insets.bottom - bottom;
        if (newBottom < 0) {
            newBottom = 0;
        }
        // When no side changed, the same instance is returned rather than a new equal one.
        return (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) ? insets : InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static InsetsCompat createForView(WindowInsets windowInsets, View view) {
        // requireNonNull throws NullPointerException for null insets, while a null or detached
        // view is accepted and just skips the root setup.
        InsetsCompat windowInsetsCompat = new InsetsCompat(Objects.requireNonNull(windowInsets));
        if (view != null && view.isAttachedToWindow()) {
            int viewInsetsLevel = ViewInsetsSupport.level;
            InsetsCompat rootInsets = WindowInsetsHelper.getRootInsets(view);
            InsetsBuilderState impl = windowInsetsCompat.impl;
            // Root insets and root view bounds are handed over before refresh, so refresh sees
            // them; visibility flags are set last.
            impl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.attachRootView(rootView);
            impl.refresh();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    public final WindowInsets getWindowInsets() {
        InsetsBuilderState impl = this.impl;
        // Only an impl that is a ConsumedInsetsImpl carries a platform object; every other impl
        // yields null here.
        if (impl instanceof ConsumedInsetsImpl) {
            return ((ConsumedInsetsImpl) impl).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsCompat)) {
            return false;
        }
        // Two holders are equal when their impls are equal; Objects.equals also treats two null
        // impls as equal.
        return Objects.equals(this.impl, ((InsetsCompat) other).impl);
    }

    @Override
    public final int hashCode() {
        InsetsBuilderState impl = this.impl;
        // A null impl hashes to 0, consistent with equals treating two null impls as equal.
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }
}
