/*
 * Each location fix from Android's LocationListener launches a SuspendTask for the held room and
 * that location on the view model's scope. The listener keeps no state between fixes.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import org.gallarel.rustcomponents.sdk.Room;

public final class LocationUpdateListener implements LocationListener {
   public final NotificationContext viewModel;
   public final Room room;

   public LocationUpdateListener(NotificationContext notificationContext, Room room) {
      this.viewModel = notificationContext;
      this.room = room;
   }

   @Override
   public final void onLocationChanged(Location location) {
      CoroutineBuilders.launch(this.viewModel.scope, null, new SuspendTask(this.room, location, null, (byte)14), 3);
   }
}
