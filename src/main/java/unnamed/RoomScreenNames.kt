package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.TypingNotificationsListener

// Names used by the room screen's Kotlin files (OpenTimeline, RoomInfoLoader),
// handed on to the classes that do the work.

/** The open timeline of a room, under the name the older `unnamed` files use. */
typealias RoomTimeline = app.poppy.core.timeline.RoomTimeline

/** Keeps [message] for the screen to show (a failed open, send or action). */
fun MutableStateFlow<String?>.report(message: String?) {
    value = message ?: "Something went wrong"
}

/** The header line of a room: its name, else its id. */
fun roomSummaryOf(info: RoomInfo, roomId: String): String = info.displayName ?: info.rawName ?: roomId

/** Publishes who is typing in the room (the own account left out) in [RoomTimeline.typingUsers]. */
class ScrollToEventHighlightTyping(private val viewModel: RoomTimeline) : TypingNotificationsListener {
    override fun call(typingUserIds: List<String>) {
        viewModel.typingUsers.value = typingUserIds.filter { it != viewModel.currentUserId }
    }
}

/** Compose's MutableState, under the name RoomInfoLoader uses without an import. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The zoom level RoomSendLambda hands to sendLocation (a boxed UByte at its call site). */
fun LocationContent(value: Byte): UByte = value.toUByte()

/** Timeline.sendLocation under its mangled name. */
suspend fun org.gallarel.rustcomponents.sdk.Timeline.sendLocation_sCMizjo(
    body: String, geoUri: String, description: String?, zoomLevel: UByte?, assetType: org.gallarel.rustcomponents.sdk.AssetType?, sendNotificationType: String?,
) = sendLocation(body, geoUri, description, zoomLevel, assetType, sendNotificationType)
