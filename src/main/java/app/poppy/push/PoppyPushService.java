/*
 * Turns UnifiedPush callbacks into app work. onMessage reads room_id, event_id and counts.unread
 * from the payload's "notification" object, then picks one of three paths. The fixed test room id
 * completes the pending test request. A push missing either id may clear shown notifications. A
 * push with both ids hands the work to a MatrixSuspendTask. A new endpoint and unregistration each
 * launch a task on the container scope. A registration failure is turned into a readable message
 * and published on the PushManager's status flow.
 */
package app.poppy.push;

import android.app.Notification;
import android.content.Context;
import android.os.PowerManager;

import org.json.JSONObject;
import org.unifiedpush.android.connector.FailedReason;
import org.unifiedpush.android.connector.PushService;
import org.unifiedpush.android.connector.data.PushEndpoint;
import org.unifiedpush.android.connector.data.PushMessage;

import unnamed.MatrixSuspendTask;
import unnamed.UnitValue;
import unnamed.SuspendingTask;
import unnamed.MessageNotifier;
import unnamed.NotificationContext;
import unnamed.PushManager;
import unnamed.RegistrationStatus;
import unnamed.CharsetHolder;
import unnamed.ServiceLocator;
import unnamed.CoroutineBuilders;
import unnamed.NotificationBuilder;
import unnamed.Failure;
import unnamed.JobHandle;
import unnamed.SyncStateJob;
import unnamed.MatrixUtils;
import app.poppy.R;

/**
 * Receives UnifiedPush events. A push naming a room and event starts a background
 * task under a short wake lock; endpoint changes and failures update the push state.
 */
public final class PoppyPushService extends PushService {
    @Override
    public final void onMessage(PushMessage push, String instance) {
        Object it;
        push.getClass();
        instance.getClass();
        try {
            it = new JSONObject(new String(push.getContent(), CharsetHolder.DEFAULT));
        } catch (Throwable th) {
            it = new Failure(th);
        }
        // A Failure means the payload was not valid JSON in the default charset, and the push is
        // dropped without a notification. A valid payload such as {} passes here and stops at the
        // next check, because it has no "notification" object.
        JSONObject json = (JSONObject) (it instanceof Failure ? null : it);
        if (json == null) {
            return;
        }
        JSONObject notification = json.optJSONObject("notification");
        if (notification == null) {
            return;
        }

        // optString returns an empty string for a missing key, so a missing id and an empty id
        // both become null. For example, {"notification":{"event_id":"$e"}} leaves roomId null.
        String roomId = notification.optString("room_id");
        roomId.getClass();
        if (roomId.length() <= 0) {
            roomId = null;
        }
        String eventId = notification.optString("event_id");
        eventId.getClass();
        if (eventId.length() <= 0) {
            eventId = null;
        }
        JSONObject counts = notification.optJSONObject("counts");
        // The value is -1 when counts or unread is absent, so only an explicit 0 can clear
        // notifications below.
        int unread = counts != null ? counts.optInt("unread", -1) : -1;

        NotificationContext container = ServiceLocator.from(this.getApplicationContext());
        MessageNotifier notifier = container.messageNotifier;
        PushManager pushManager = container.pushManager;
        pushManager.getClass();
        // Synthetic test push: complete the pending test request and post a confirmation.
        if (MatrixUtils.isEqual(roomId, "!poppy-push-test:poppy")) {
            JobHandle job = pushManager.testRequest;
            // testRequest is null when no test is waiting, and in that case only the confirmation
            // notification is posted.
            if (job != null) {
                job.complete(UnitValue.INSTANCE);
            }
            Context context = notifier.context;
            if (!notifier.canPostNotifications()) {
                // stay silent if notifications can't be posted
                return;
            }
            NotificationBuilder builder = new NotificationBuilder(context, "messages");
            builder.notification.icon = R.drawable.ic_stat_poppy;
            builder.color = context.getColor(R.color.blurple);
            builder.title = NotificationBuilder.limitText("Poppy");
            builder.text = NotificationBuilder.limitText("Push notifications are working \uD83D\uDC3E");
            builder.setFlag(16, true);
            Notification result = builder.build();
            result.getClass();
            // The confirmation is posted with id 2 and no tag.
            notifier.notifier.notify(null, 2, result);
            return;
        }
        if (roomId == null || eventId == null) {
            // No room or event id: if nothing is unread, clear all shown notifications.
            if (unread == 0) {
                // The tracking set is cleared together with the manager's notifications, so the
                // notifier does not keep entries for notifications that are no longer shown.
                notifier.shownNotifications.clear();
                notifier.notifier.manager.cancelAll();
            }
            return;
        }

        Object powerService = getSystemService("power");
        powerService.getClass();
        PowerManager powerManager = (PowerManager) powerService;
        PowerManager.WakeLock lock = powerManager.newWakeLock(1, "poppy:push");
        // The 30,000 ms timeout releases the lock by itself after 30 seconds, even if the task
        // never releases it. The lock is passed to the task together with both ids.
        lock.acquire(30_000L);
        String rId = roomId;
        String eId = eventId;
        CoroutineBuilders.launch(container.scope, null, new MatrixSuspendTask(lock, container, rId, eId, null, (byte) 14), 3);
    }

    @Override
    public final void onNewEndpoint(PushEndpoint endpoint, String instance) {
        endpoint.getClass();
        instance.getClass();
        Context context = this.getApplicationContext();
        context.getClass();
        NotificationContext container = ServiceLocator.from(context);
        // Handling of the new endpoint happens on the container scope, and this callback returns
        // at once.
        CoroutineBuilders.launch(container.scope, null, new SuspendingTask(container, endpoint, null, (byte) 20), 3);
    }

    @Override
    public final void onRegistrationFailed(FailedReason failedReason, String instance) {
        failedReason.getClass();
        instance.getClass();
        Context context = this.getApplicationContext();
        context.getClass();
        PushManager pushManager = ServiceLocator.from(context).pushManager;
        FailedReason reason = failedReason;
        String message;
        // Any reason not listed, including values added to FailedReason later, falls to the
        // default message; NETWORK, for example, yields "The distributor could not reach its
        // server".
        switch (reason) {
            case NETWORK:
                message = "The distributor could not reach its server";
                break;
            case ACTION_REQUIRED:
                message = "Open your UnifiedPush distributor to finish setup";
                break;
            case VAPID_REQUIRED:
                message = "This distributor requires VAPID";
                break;
            default:
                message = "The distributor refused the registration";
                break;
        }
        pushManager.getClass();
        // The status flow receives a RegistrationStatus that carries the chosen message.
        pushManager.statusFlow.update(null, new RegistrationStatus(message));
    }

    @Override
    public final void onUnregistered(String instance) {
        instance.getClass();
        Context context = this.getApplicationContext();
        context.getClass();
        NotificationContext container = ServiceLocator.from(context);
        // Unregistration is handled by a SyncStateJob on the container scope, and this callback
        // does not wait for it.
        CoroutineBuilders.launch(container.scope, null, new SyncStateJob(container, null, (byte) 8), 3);
    }
}
