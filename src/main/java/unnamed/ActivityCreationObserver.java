/*
 * Lifecycle callback that null-checks each newly created activity and then passes it to
 * LifecycleReporterInstaller.injectIfNeeded.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreationObserver extends ActivityCallbacksAdapter {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int reporterMarker = LifecycleReporter.initMarker;
        LifecycleReporterInstaller.injectIfNeeded(activity);
    }
}
