package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with the fields that PoppyPushService and LiveLocationService write
 * directly: the small icon in {@link #notification}, the accent {@link #color}, the {@link #title}
 * and {@link #text}, and the {@link #actions}.
 * {@link #build()} hands them to the builder; the builder's own setters work as before.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public int color;
    public CharSequence title;
    public CharSequence text;
    /** The builder's actions (LiveLocationService adds its Stop action here). */
    public final java.util.ArrayList<NotificationCompat.Action> actions = mActions;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** The builder's own limit on a title's or text's length. */
    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** NotificationCompat.Builder's private setFlag, for the flags it is used with here. */
    public NotificationBuilder setFlag(int mask, boolean value) {
        switch (mask) {
            case Notification.FLAG_AUTO_CANCEL: setAutoCancel(value); break;
            case Notification.FLAG_ONLY_ALERT_ONCE: setOnlyAlertOnce(value); break;
            case Notification.FLAG_ONGOING_EVENT: setOngoing(value); break;
            default: throw new IllegalArgumentException("flag " + mask);
        }
        return this;
    }

    @Override
    public Notification build() {
        if (notification.icon != 0) setSmallIcon(notification.icon);
        if (color != 0) setColor(color);
        if (title != null) setContentTitle(title);
        if (text != null) setContentText(text);
        return super.build();
    }
}
