package unnamed

import android.graphics.Bitmap

/** One message kept for a room's MessagingStyle notification. */
data class NotificationMessage(
    val eventId: String,
    val senderName: String,
    val senderId: String,
    val body: String,
    val timestamp: Long,
    val avatar: Bitmap?,
)
