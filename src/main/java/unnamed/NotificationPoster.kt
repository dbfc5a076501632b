package unnamed

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app's notification manager (NotificationManagerCompat.from(context)) under the names its
 * callers use: MessageNotifier posts and cancels through [post] and [notificationManager],
 * PoppyPushService through [notify] and [manager]; each pair is one thing.
 */
@SuppressLint("MissingPermission")
class NotificationPoster(context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    @JvmField
    val notificationManager: NotificationManagerCompat = manager

    fun post(tag: String?, id: Int, notification: Notification) = manager.notify(tag, id, notification)

    fun notify(tag: String?, id: Int, notification: Notification) = post(tag, id, notification)

    fun cancelAll() = manager.cancelAll()
}
