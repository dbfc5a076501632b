/*
 * Shares live location for one room at a time as a foreground service. Given a "room" extra,
 * onStartCommand posts an ongoing notification with a Stop button, goes foreground and launches
 * LiveLocationShareLambda on the app-wide container scope. That task gets the room id, this
 * service and the duration. The Stop button's PendingIntent sends the STOP action back here, and
 * the STOP action runs stopSharing. A new start cancels any running job first, so sharingJob only
 * ever holds the latest share.
 */
package app.poppy.core.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Set;

import org.gallarel.rustcomponents.sdk.Client;
import org.gallarel.rustcomponents.sdk.Room;

import kotlinx.coroutines.Job;
import unnamed.FlowUtils;
import unnamed.InsetsApi29Helper;
import unnamed.NotificationContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.SetsKt;
import unnamed.ServiceLocator;
import unnamed.LocationUpdateListener;
import unnamed.CoroutineBuilders;
import androidx.core.app.NotificationCompat;
import unnamed.LiveLocationShareLambda;
import unnamed.NotificationBuilder;
import unnamed.JobHandle;
import unnamed.MatrixUtils;
import app.poppy.R;

/**
 * Foreground service that shares live location in a room; the STOP action ends it.
 */
public final class LiveLocationService extends Service {
    /**
     * Starts as an empty set. liveScope and state refer to this same MutableStateFlow object, so
     * an update made through any of the three names is seen through all of them.
     */
    public static final MutableStateFlow<Set<String>> locationScope = FlowUtils.createFlow(SetsKt.emptySet());
    public static final MutableStateFlow<Set<String>> liveScope = LiveLocationService.locationScope;
    /** The rooms whose share is running, as LiveLocationShareLambda names this flow. */
    public static final MutableStateFlow<Set<String>> state = LiveLocationService.locationScope;
    /**
     * The running share coroutine. It lives on the container scope rather than being tied to the
     * service, so cancelling it here is what ends the share.
     */
    public Job sharingJob;
    /**
     * When non-null, stopSharing removes it from LocationManager before clearing it.
     */
    public LocationUpdateListener locationListener;

    /**
     * Each step allows for null fields, so calling this when nothing is running still drops the
     * foreground state and stops the service.
     */
    public final void stopSharing() {
        LocationUpdateListener listener = this.locationListener;
        if (listener != null) {
            getSystemService(LocationManager.class).removeUpdates(listener);
        }
        this.locationListener = null;
        Job job = this.sharingJob;
        // The field is cleared before the cancel, so it never refers to a job that has already
        // been cancelled.
        this.sharingJob = null;
        if (job != null) {
            job.cancel(null);
        }
        stopForeground(1);
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        String roomId;
        String string;
        // A null intent is treated as neither STOP nor a start; it falls through and returns
        // without doing anything.
        if (MatrixUtils.isEqual(intent != null ? intent.getAction() : null, "app.poppy.location.STOP")) {
            stopSharing();
            return 2;
        }
        // Without a "room" extra nothing is started and the service never goes foreground.
        if (intent != null && (roomId = intent.getStringExtra("room")) != null) {
            // The default is 15 * 60 * 1000 = 900,000 ms, which is 15 minutes.
            long duration = intent.getLongExtra("duration", 15 * 60 * 1000L);
            NotificationManager manager = (NotificationManager) getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel("live_location", "Live location", 2);
            manager.createNotificationChannel(channel);
            // Points back at this service with the STOP action, so tapping Stop reaches the first
            // branch of onStartCommand.
            PendingIntent stopIntent = PendingIntent.getService(this, 0, new Intent(this, LiveLocationService.class).setAction("app.poppy.location.STOP"), 201326592);
            Context context = getApplicationContext();
            context.getClass();
            Client client = ServiceLocator.from(context).clientHolder.getClient();
            // This fallback is used when there is no client, the room is unknown or displayName
            // returns null; with no client, for example, the text reads "With a chat".
            String roomName = "a chat";
            if (client != null) {
                Room room = MatrixUtils.getRoom(client, roomId);
                if (room != null) {
                    string = room.displayName();
                    if (string != null) {
                        roomName = string;
                    }
                }
            }
            NotificationBuilder builder = new NotificationBuilder(this, "live_location");
            builder.notification.icon = R.drawable.ic_stat_poppy;
            builder.title = NotificationBuilder.limitText("Sharing live location");
            builder.text = NotificationBuilder.limitText("With " + roomName);
            builder.setFlag(2, true);
            NotificationCompat.Action action = new NotificationCompat.Action((IconCompat) null, "Stop", stopIntent);
            builder.actions.add(action);
            Notification notification = builder.build();
            notification.getClass();
            // SDK 29 and above start the foreground state through the helper; older versions call
            // startForeground directly with id 77.
            if (Build.VERSION.SDK_INT >= 29) {
                InsetsApi29Helper.startForegroundWithType(this, notification);
            } else {
                startForeground(77, notification);
            }
            // Cancelling the earlier job before the launch means a second start, even for a
            // different room, replaces the running share instead of running beside it.
            Job currentJob = this.sharingJob;
            if (currentJob != null) {
                currentJob.cancel(null);
            }
            Context sharingContext = getApplicationContext();
            sharingContext.getClass();
            NotificationContext container = ServiceLocator.from(sharingContext);
            this.sharingJob = CoroutineBuilders.launch(container.scope, null, new LiveLocationShareLambda(container, roomId, this, duration, null), 3);
        }
        return 2;
    }
}
