/*
 * Builds and posts Android notifications for chat events fetched through the session's
 * notification client. processNotification loads one event by room and event ID, then passes it to
 * handleNotificationItem. Invites are posted straight away. A timeline message becomes a preview
 * text and is added to a per-room list capped at eight, after which showMessageNotification
 * rebuilds the room's whole MessagingStyle notification with reply and mark-as-read actions plus a
 * group summary. roomMessages is the shared state: each room's list is guarded by synchronizing on
 * the list itself, and cancelRoomNotifications drops a room and clears the summary once no rooms
 * remain.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import app.poppy.R
import app.poppy.push.NotificationActionReceiver
import app.poppy.ui.MainActivity
import java.util.concurrent.ConcurrentHashMap
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.MessageLikeEventContent
import org.gallarel.rustcomponents.sdk.NotificationEvent
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.NotificationStatus
import org.gallarel.rustcomponents.sdk.TimelineEventContent

// Builds and posts room message and invite notifications
class MessageNotifier(
    @JvmField val context: Context,
    val session: NotificationContext,
) {
    /**
     * Posts every notification built here; cancelRoomNotifications reaches its notificationManager
     * to cancel them again.
     */
    @JvmField
    val notifier = NotificationPoster(context)

    // Track recent messages per room for MessagingStyle
    val roomMessages = ConcurrentHashMap<String, MutableList<NotificationMessage>>()

    /** The same messages under PoppyPushService's name. */
    @JvmField
    val shownNotifications = roomMessages

    /**
     * Keyed by media URL and holding already circle-cropped bitmaps; nothing in this class removes
     * entries, so it grows by one bitmap per distinct URL that loads successfully.
     */
    val avatarCache = ConcurrentHashMap<String, Bitmap>()

    suspend fun processNotification(roomId: String, eventId: String) {
        val loaded = roomMessages[roomId]
        // Skips the fetch when this event is already queued for the room, such as a second push
        // for the same event; the check runs under the list's lock because handleNotificationItem
        // may be appending at the same time.
        if (loaded != null && synchronized(loaded) { loaded.isNotEmpty() && loaded.any { it.eventId == eventId } }) return
        // With no client available the push is dropped without any notification.
        val client = session.matrix.awaitClient() ?: return

        //Preparing request
        val notificationClient = client.getNotificationClient() ?: return

        // Fetch the event content
        val status = notificationClient.getNotification(
            roomId = roomId.toString(),
            eventId = eventId.toString()
        )

        // Only an Event status produces a notification; any other status ends here.
        if (status is NotificationStatus.Event) handleNotificationItem(status.item, roomId, eventId)
    }

    suspend fun handleNotificationItem(item: NotificationItem, roomId: String, eventId: String) {

        // Suppress if this is the active room
        if (session.suppressNotifications.value && session.activeRoomId == roomId)
            // Suppression needs both the global flag and a match with the open room; notifications
            // for other rooms still go through.
            return

        // On Android 13 and above without the POST_NOTIFICATIONS grant, nothing is built at all.
        if (!canPostNotifications()) return

        val roomInfo = item.roomInfo
        val senderName = item.senderInfo.displayName ?: "Someone"

        when(val event = item.event) {
            // Handle invites
            is NotificationEvent.Invite -> {
                val notif = NotificationBuilder(context, "invites").apply {
                    setSmallIcon(R.drawable.ic_stat_poppy)
                    color = context.getColor(R.color.blurple)
                    setContentTitle(roomInfo.displayName)
                    setContentText("$senderName invited you")
                    contentIntent = createOpenRoomIntent(roomId)
                    setFlag(Notification.FLAG_AUTO_CANCEL, true)
                    groupKey = "poppy.messages"
                }.build()

                if (canPostNotifications()) {
                    // Tag "invite" plus the room ID's hash means a repeated invite for the same
                    // room replaces the earlier one, and cancelRoomNotifications cancels this same
                    // pair.
                    notifier.post("invite", roomId.hashCode(), notif)
                }
            }

            is NotificationEvent.Timeline -> {
                val timelineEvent = event.event
                // Ignore our own messages.
                val senderId = timelineEvent.senderId()
                // Messages sent by the signed-in account itself never produce a notification.
                if (senderId == session.matrix.getActiveSession()?.userId) return

                // Maps each content kind to a one-line preview; state events and unlisted message
                // kinds give null, and the elvis return then drops the event.
                val body = when (val content = timelineEvent.content()) {
                    is TimelineEventContent.MessageLike -> when (val messageContent = content.content) {
                        is MessageLikeEventContent.RoomMessage -> TimelineTextFormatter.stripQuotePrefix(
                            TimelineTextFormatter.messagePreview(messageContent.messageType)
                        )
                        is MessageLikeEventContent.Poll -> "\uD83D\uDCCA ${messageContent.question}"
                        is MessageLikeEventContent.Sticker -> "Sent a sticker"
                        is MessageLikeEventContent.RoomEncrypted -> "\uD83D\uDD12 New encrypted message"
                        is MessageLikeEventContent.CallInvite,
                        is MessageLikeEventContent.RtcNotification -> "\uD83D\uDCDE Incoming call"
                        else -> null
                    }
                    is TimelineEventContent.State -> null
                } ?: return

                // Load the sender's avatar
                val avatarUrl = item.senderInfo.avatarUrl
                // loadAvatar yields null on any failure, so the message is still shown, just
                // without a sender icon.
                val avatar = avatarUrl?.let { loadAvatar(it) }

                val isGroup = !roomInfo.isDirect
                val roomName = roomInfo.displayName
                // Comparing with true treats a null flag as false; a mention alone is enough to
                // pick the noisy channel.
                val isNoisy = item.isNoisy == true || item.hasMention == true


                val managedMessages = roomMessages.getOrPut(roomId) { mutableListOf() }

                synchronized(managedMessages) {
                    // Insert our new message in the room queue unless it is already there
                    if (managedMessages.none { it.eventId == eventId }) {
                        // The timestamp is the time of local receipt, not the event's send time.
                        managedMessages.add(NotificationMessage(eventId,senderName,senderId,body,System.currentTimeMillis(),avatar))
                        // Keep last 8 messages
                        while (managedMessages.size > 8)
                            // Drops the oldest first; a ninth message removes index 0, so the list
                            // always holds the newest eight.
                            managedMessages.removeAt(0)
                    }
                }
                // The room avatar becomes the large icon; when it is null, showMessageNotification
                // falls back to the last sender's avatar.
                val roomAvatar = roomInfo.avatarUrl?.let { loadAvatar(it) }
                showMessageNotification(roomId, roomName, isGroup, isNoisy, roomAvatar)
            }
        }
    }

    suspend fun loadAvatar(url: String): Bitmap? {
        // A cache hit skips both the network fetch and the crop.
        avatarCache[url]?.let { return it }
        val client = session.matrix.getClient() ?: return null
        // runCatching turns any thrown error into null, and failures are not cached, so the same
        // URL is tried again on the next message.
        return runCatching {
            val source = MediaSource.fromUrl(url = url)
            val data = try {
                client.getMediaThumbnail(
                    mediaSource = source,
                    width = 128u,
                    height = 128u,
                )
            } finally {
                // Releasing the source in finally frees it even when the thumbnail fetch throws.
                source.destroy()
            }
            // decodeByteArray gives null for data that is not a decodable image, which also leaves
            // the cache untouched.
            BitmapFactory.decodeByteArray(data, 0, data.size)?.let { cropToCircle(it) }
        }.getOrNull()?.also {
            avatarCache[url] = it
        }
    }

    fun cropToCircle(source: Bitmap): Bitmap {
        // The output is a square the size of the shorter side, and the shader draws the source
        // from its top-left corner. For example, 128x96 gives a 96x96 bitmap with a circle of
        // radius 48 at (48, 48), so the right part of the wider image is cut off.
        val size = minOf(source.width, source.height)
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        return out
    }

    /**
     * Below API 33 no runtime grant exists, so this is true unconditionally.
     */
    fun canPostNotifications(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED

    fun showMessageNotification(roomId: String, roomName: String?, isGroup: Boolean, isNoisy: Boolean, avatar: Bitmap?) {
        // Copies the list under its lock so the notification is built without holding it; a room
        // with no list, for instance after cancelRoomNotifications, posts nothing.
        val messages = roomMessages[roomId]?.let { synchronized(it) { it.toList() } } ?: return

        val user = Person.Builder().apply {
            name = "You"
            icon = null
            key = session.matrix.getActiveSession()?.userId ?: "me"
        }.build()

        val style = NotificationCompat.MessagingStyle(user).apply<NotificationCompat.MessagingStyle> {
            // A title is set only for groups; direct chats show just the sender names.
            conversationTitle = if (isGroup) roomName else null
            isGroupConversation = isGroup
            for (msg in messages) {

                val senderName = msg.senderName
                val senderKey = msg.senderId
                val senderIcon = msg.avatar?.let {
                    IconCompat.createWithBitmap(it)
                }

                // Sender of this message
                val sender = Person.Builder().apply {
                    name = senderName
                    icon = senderIcon
                    key = senderKey
                }.build()

                // Setup our message
                val message = NotificationCompat.MessagingStyle.Message(
                    msg.body,
                    msg.timestamp,
                    if(senderKey == "me") null else sender,
                )
                // Inject data in style
                this.messages.add(message)
                if(this.messages.size > 25){
                    this.messages.removeAt(0)
                }
            }
        }

        val tag = "room"
        // The same tag and hash-based ID for a room make each post replace the room's previous
        // notification with the full rebuilt message list.
        val notifId = roomId.hashCode()

        // The noisy channel is used only when the item is flagged noisy or mentions the user; the
        // summary below always uses the plain channel.
        val notif = NotificationBuilder(context, if(isNoisy) "noisy" else "messages").apply {
            setSmallIcon(R.drawable.ic_stat_poppy)
            color = context.getColor(R.color.blurple)
            setStyle(style)

            setLargeIcon((avatar ?: messages.last().avatar)?.let {
                avatarBitmap ->
                var scaledBitmap = avatarBitmap
                // Scale down large bitmaps on older releases
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    val resources = context.resources
                    val desiredWidth = resources.getDimensionPixelSize(R.dimen.notification_large_icon_width)
                    val desiredHeight = resources.getDimensionPixelSize(R.dimen.notification_large_icon_height)

                    if (avatarBitmap.width > desiredWidth || avatarBitmap.height > desiredHeight) {
                        // Fits the bitmap inside the icon bounds while keeping its aspect ratio.
                        // With 64x64 bounds and a 128x96 avatar, the scale is min(0.5, 0.667) =
                        // 0.5, giving 64x48; max(1, …) guards against division by zero.
                        val scale = Math.min(
                            desiredWidth.toDouble() / Math.max(1, avatarBitmap.width),
                            desiredHeight.toDouble() / Math.max(1, avatarBitmap.height)
                        )

                        scaledBitmap = Bitmap.createScaledBitmap(
                            avatarBitmap, Math.ceil(avatarBitmap.width * scale).toInt(),
                            Math.ceil(avatarBitmap.height * scale).toInt(), true
                        )
                    }
                }
                scaledBitmap
            })
            contentIntent = createOpenRoomIntent(roomId)
            setDeleteIntent(createActionIntent("app.poppy.action.DISMISS", roomId))
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
            // Clearing ONLY_ALERT_ONCE lets every rebuild of this room's notification alert again.
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, false)
            category = Notification.CATEGORY_MESSAGE
            groupKey = "poppy.messages"

            shortcutId = roomId
            // Shows the count of queued messages, which handleNotificationItem caps at eight.
            number = messages.size

            val replyLabel = "Reply"
            // The receiver reads the typed text under the "reply_text" key.
            val remoteInput = RemoteInput.Builder("reply_text").setLabel(replyLabel).build()


            val respondIntent = Intent(context, NotificationActionReceiver::class.java)
                .setAction("app.poppy.action.REPLY")
                .putExtra("room_id", roomId)
            // FLAG_MUTABLE lets the system add the typed reply to the intent. The room-hash
            // request code gives each room its own PendingIntent, and UPDATE_CURRENT refreshes its
            // room_id extra.
            val replyPending = PendingIntent.getBroadcast(
                context, roomId.hashCode(), respondIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            var actionBuilder = ActionBuilder(replyLabel, replyPending)
            actionBuilder.remoteInputs = arrayListOf(remoteInput)
            actionBuilder.allowGeneratedReplies = true
            actionBuilder.semanticAction = 1 // reply
            // The receiver handles the action in the background without opening the app.
            actionBuilder.showsUserInterface = false
            actions.add(actionBuilder.build())


            actionBuilder = ActionBuilder("Mark as read", createActionIntent("app.poppy.action.MARK_READ", roomId))
            actionBuilder.semanticAction = 2 // mark as read
            actionBuilder.showsUserInterface = false
            actions.add(actionBuilder.build())

        }.build()

        if (canPostNotifications()) {
            notifier.post(tag, notifId, notif)

            // Group summary
            val summary = NotificationBuilder(context, "messages").apply {
                setSmallIcon(R.drawable.ic_stat_poppy)
                color = context.getColor(R.color.blurple)
                groupKey = "poppy.messages"
                groupSummary = true
                // The summary stays silent, so only the room notification itself can alert.
                groupAlertBehavior = Notification.GROUP_ALERT_CHILDREN
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
            }.build()

            // A single summary with a null tag and ID 1 is shared by all rooms and is re-posted on
            // every message.
            notifier.post(null, 1, summary)
        }
    }

    fun createOpenRoomIntent(roomId: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "app.poppy.OPEN_ROOM"
            putExtra("room_id", roomId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The room-hash request code keeps one open intent per room, and UPDATE_CURRENT replaces
        // its extras if it already exists.
        return PendingIntent.getActivity(
            context, roomId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createActionIntent(action: String, roomId: String): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
            .setAction(action)
            .putExtra("room_id", roomId)

        // Hashing the action together with the room ID keeps the dismiss and mark-read intents of
        // one room from overwriting each other.
        return PendingIntent.getBroadcast(context, (action + roomId).hashCode(),
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun cancelRoomNotifications(roomId: String) {
        // Once the list is gone, showMessageNotification does nothing for this room until a new
        // message creates a fresh list.
        roomMessages.remove(roomId)
        val manager = notifier.notificationManager
        manager.cancel("room", roomId.hashCode())
        manager.cancel("invite", roomId.hashCode())

        // Clear summary if no more rooms
        if (roomMessages.isEmpty())
            // The shared summary is cancelled only when no room still has queued messages.
            manager.cancel(null, 1)
    }
}
