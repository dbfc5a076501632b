package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    /**
     * Returns the insets of the given view's root window, or null when the view has none.
     */
    public static InsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        // The root insets and the root view are handed to the builder before refreshRootState,
        // which runs last.
        InsetsCompat compat = InsetsCompat.createForView(insets, null);
        InsetsBuilderState builder = compat.impl;
        builder.setRootWindowInsets(compat);
        View rootView = view.getRootView();
        builder.copyRootViewBounds(rootView);
        builder.attachRootView(rootView);
        builder.refreshRootState();
        return compat;
    }
}
