package unnamed;

import android.view.Window;

public final class WindowDarkStatusBarApi extends WindowDarkStatusBarHelper {
    // 16 and 8 are the light navigation bar and light status bar appearance flags.
    @Override // unnamed.WindowDarkStatusBarHelper
    public final void setLightNavigationBars(boolean z) {
        // False passes 0, so the flag is not set.
        WindowDarkStatusBarApi30.setNavigationBarsAppearance(this.insetsController, z ? 16 : 0);
    }

    @Override // unnamed.WindowDarkStatusBarHelper
    public final void setLightStatusBars(boolean z) {
        WindowDarkStatusBarApi30.setStatusBarsAppearance(this.insetsController, z ? 8 : 0);
    }

    public WindowDarkStatusBarApi(Window window) {
        // The insetsController used above is inherited from the superclass, which receives this
        // window.
        super(window);
    }
}
