/*
 * Static wrappers over WindowInsetsController.setSystemBarsAppearance that clear given appearance
 * bits or set the light navigation or status bar bit.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static void clearSystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // With appearance as the mask and 0 as the value, every bit in the mask is turned off.
        controller.setSystemBarsAppearance(0, appearance);
    }

    public static void setLightNavigationBars(WindowInsetsController controller, int appearance) {
        // Only the light-navigation-bars bit is in the mask: passing that bit as appearance turns
        // it on, and 0 turns it off.
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
