/*
 * Handles a notification action broadcast. It ignores intents without a "room_id" extra. Otherwise
 * it calls goAsync so the broadcast stays open, then hands the pending result, the intent, the
 * container and the room id to a MatrixSuspendTask launched on the container scope.
 */
package app.poppy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MatrixSuspendTask;
import unnamed.NotificationContext;
import unnamed.ServiceLocator;
import unnamed.CoroutineBuilders;

/**
 * Handles notification actions for a room, finishing the work asynchronously.
 */
public final class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String roomId = intent.getStringExtra("room_id");
        if (roomId == null) {
            return;
        }
        NotificationContext container = ServiceLocator.from(context);
        BroadcastReceiver.PendingResult pending = this.goAsync();
        CoroutineBuilders.launch(container.scope, null, new MatrixSuspendTask(pending, intent, container, roomId, null, (byte) 12), 3);
    }
}
