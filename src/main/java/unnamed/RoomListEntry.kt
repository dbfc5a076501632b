package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.MediaSource

// The timeline's list entries and message contents, in the shapes TimelineItemMapper builds and
// ListItemRenderer reads.

/** One entry of a room's timeline list (ListItemRenderer's name for it). */
abstract class TimelineItem2(@JvmField val key: String)

/** One entry of a room's timeline list; [key] is the SDK's unique id of the timeline item. */
abstract class TimelineListItem(key: String) : TimelineItem2(key)

/** The room screen's name for a timeline list entry. */
typealias RoomListEntry = TimelineListItem

/** A day separator: the timestamp (ms) of the day and its label. */
class TextListItem(key: String, @JvmField val timestamp: Long) : TimelineListItem(key) {
    @JvmField
    val text: String = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.getDefault())
        .format(Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()))
}

/** The read marker. */
class SpacerListItem(key: String) : TimelineListItem(key)

/** The start of the room's timeline. */
class ListItemEmpty(key: String) : TimelineListItem(key)

/** A summary row of membership changes. */
class ListItemIcon(key: String, @JvmField val header: String) : TimelineListItem(key)

enum class StateChangeType { JOIN, LEAVE, PROFILE, OTHER }

/** A state change line ("Alice joined the room"). */
class ListItemLabel(key: String, @JvmField val text: String, @JvmField val timestamp: Long, @JvmField val type: StateChangeType) :
    TimelineListItem(key)

enum class LocalSendState { REMOTE, SENDING, FAILED, SENT }

/** A text message's kind (TimelineContentKt's name; the mapper calls it [MessageStyle]). */
enum class TextMessageType { NORMAL, NOTICE, EMOTE }

/** The mapper's name for [TextMessageType]'s values. */
object MessageStyle {
    @JvmField val NORMAL = TextMessageType.NORMAL
    @JvmField val NOTICE = TextMessageType.NOTICE
    @JvmField val EMOTE = TextMessageType.EMOTE
}

/**
 * A text, notice or emote message: one class under two shapes. TimelineContentKt reads [text],
 * [formatted], [type] and [emojiOnly]; the mapper builds it as [TextMessageContent] and reads
 * [plain], [html], [style] and [onlyEmojis].
 */
open class TextMessage(
    @JvmField val text: String,
    @JvmField val formatted: String?,
    @JvmField val type: TextMessageType,
    @JvmField val emojiOnly: Boolean,
) : MessageContent {
    @JvmField val plain: String = text
    @JvmField val html: String? = formatted
    @JvmField val style: TextMessageType = type
    @JvmField val onlyEmojis: Boolean = emojiOnly

    override fun getPlain(): String = plain
}

/** The mapper's name for a [TextMessage]. */
class TextMessageContent(plain: String, html: String?, style: TextMessageType, onlyEmojis: Boolean) : TextMessage(plain, html, style, onlyEmojis)

/** A video; [duration] in ms. */
open class VideoMessage(
    @JvmField val plain: String, @JvmField val source: MediaSource, @JvmField val thumbnail: MediaSource?, @JvmField val width: Int,
    @JvmField val height: Int, @JvmField val duration: Long, @JvmField val mimeType: String?, @JvmField val filename: String,
    @JvmField val caption: String?,
) : MessageContent {
    override fun getPlain(): String = plain
}

/** The mapper's name for a [VideoMessage]. */
class ImageMessageContent(
    plain: String, source: MediaSource, thumbnail: MediaSource?, width: Int, height: Int, duration: Long, mimeType: String?, filename: String,
    caption: String?,
) : VideoMessage(plain, source, thumbnail, width, height, duration, mimeType, filename, caption)

/** An audio file or voice message; [waveform] holds levels 0..1, [duration] is in ms. */
open class AudioMessage(
    @JvmField val plain: String, @JvmField val source: MediaSource, @JvmField val duration: Long, @JvmField val mimeType: String?,
    @JvmField val filename: String, @JvmField val voice: Boolean, @JvmField val waveform: List<*>, @JvmField val caption: String?,
) : MessageContent {
    override fun getPlain(): String = plain
}

/** The mapper's name for an [AudioMessage]. */
class AudioMessageContent(
    plain: String, source: MediaSource, duration: Long, mimeType: String?, filename: String, voice: Boolean, waveform: List<*>, caption: String?,
) : AudioMessage(plain, source, duration, mimeType, filename, voice, waveform, caption)

/** A gallery of images and videos ([GalleryItem]s). */
open class GalleryMessage(@JvmField val plain: String, @JvmField val caption: String?, items: List<*>) : MessageContent {
    @JvmField val items: java.util.ArrayList<Any?> = java.util.ArrayList(items)

    override fun getPlain(): String = plain
}

/** The mapper's name for a [GalleryMessage]. */
class GalleryMessageContent(plain: String, caption: String?, items: List<*>) : GalleryMessage(plain, caption, items)

/** A static location ("geo:lat,lon"). */
open class LocationMessage(@JvmField val plain: String, @JvmField val geoUri: String) : MessageContent {
    override fun getPlain(): String = plain
}

/** The mapper's name for a [LocationMessage]. */
class LocationMessageContent(plain: String, geoUri: String) : LocationMessage(plain, geoUri)

/** A poll answer: its text, its votes and whether the own account chose it ([selected]). */
open class PollAnswer(@JvmField val id: String, @JvmField val text: String, @JvmField val votes: Int, @JvmField val selected: Boolean) {
    @JvmField val votedByMe: Boolean = selected
}

/** The mapper's name for a [PollAnswer]. */
class PollAnswerItem(id: String, text: String, votes: Int, votedByMe: Boolean) : PollAnswer(id, text, votes, votedByMe)

/** A poll with its answers ([PollAnswer]s) and tallies. */
open class PollMessage(
    @JvmField val plain: String, @JvmField val question: String, answers: List<*>, @JvmField val totalVotes: Int,
    @JvmField val ended: Boolean, @JvmField val disclosed: Boolean, @JvmField val maxSelections: Int,
) : MessageContent {
    @JvmField val answers: java.util.ArrayList<Any?> = java.util.ArrayList(answers)

    override fun getPlain(): String = plain
}

/** The mapper's name for a [PollMessage]. */
class PollMessageContent(
    plain: String, question: String, answers: List<*>, totalVotes: Int, ended: Boolean, disclosed: Boolean, maxSelections: Int,
) : PollMessage(plain, question, answers, totalVotes, ended, disclosed, maxSelections)

/** A removed message. */
open class RedactedMessage : MessageContent {
    override fun getPlain(): String = "Message removed"
}

/** The mapper's name for a [RedactedMessage]. */
class RedactedMessageContent : RedactedMessage()

/** A message that cannot be shown (here: one that could not be decrypted). */
open class UnsupportedMessage : MessageContent {
    override fun getPlain(): String = "Unable to decrypt message"
}

/** The mapper's name for an [UnsupportedMessage]. */
class UnableToDecryptContent : UnsupportedMessage()

/** A live location share. */
open class LiveLocationMessage : MessageContent {
    override fun getPlain(): String = "📍 Live location"
}

/** The mapper's name for a [LiveLocationMessage]. */
class LiveLocationContent : LiveLocationMessage()

/** The quoted event of a reply: its id, its sender's name and a preview of its content. */
class ReplyDetails(@JvmField val eventId: String, @JvmField val sender: String?, @JvmField val body: String?)

/** One reaction key under a message: how many sent it, whether the own account did, and who. */
class ReactionSummary(@JvmField val key: String, @JvmField val count: Int, @JvmField val reactedByMe: Boolean, @JvmField val senders: List<*>)

/**
 * An entry that actions address: the SDK id of its event and its event id ([transactionId]; null while
 * only local). [members] are the member chips that ComposableContentLambda kind 5 draws for it (none
 * yet: that kind has no caller in the build).
 */
abstract class ListItemWithAction(
    key: String,
    @JvmField val eventId: EventOrTransactionId,
    @JvmField val transactionId: String?,
    @JvmField val members: List<Member> = emptyList(),
) : TimelineListItem(key)

/** A message or other event of the timeline. [permalink] (its event id) stays null while the event is only local. */
class EventItem(
    key: String,
    eventId: EventOrTransactionId,
    @JvmField val permalink: String?,
    @JvmField val sender: String,
    @JvmField val senderName: String,
    @JvmField val avatarUrl: String?,
    @JvmField val isOwn: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val content: MessageContent,
    @JvmField val reactions: List<*>,
    @JvmField val reply: ReplyDetails?,
    @JvmField val isEdited: Boolean,
    @JvmField val canEdit: Boolean,
    @JvmField val canReply: Boolean,
    @JvmField val state: LocalSendState,
    @JvmField val threadReplies: Int,
    @JvmField val readReceipts: Int,
    @JvmField val mentionsMe: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val grouped: Boolean,
) : ListItemWithAction(key, eventId, permalink) {
    /** The event id that a reply or a thread message points at (null while the event is local). */
    @JvmField
    val uniqueId: String? = permalink
}

/** The room screen's settings that the list reads: compact rows and the room's title. */
class UiState(@JvmField val compact: Boolean, @JvmField val title: String)
