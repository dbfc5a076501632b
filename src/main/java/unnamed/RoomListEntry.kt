package unnamed

import org.gallarel.rustcomponents.sdk.EventOrTransactionId

/** One entry of a room's timeline list; [key] is the SDK's unique id of the timeline item. */
abstract class TimelineListItem(@JvmField val key: String)

/** The room screen's name for a timeline list entry. */
typealias RoomListEntry = TimelineListItem

/** A day separator: the timestamp (ms) of the day's first event. */
class TextListItem(key: String, @JvmField val timestamp: Long) : TimelineListItem(key)

/** The read marker. */
class SpacerListItem(key: String) : TimelineListItem(key)

/** The start of the room's timeline. */
class ListItemEmpty(key: String) : TimelineListItem(key)

enum class StateChangeType { JOIN, LEAVE, PROFILE, OTHER }

/** A state change line ("Alice joined the room"). */
class ListItemLabel(key: String, @JvmField val text: String, @JvmField val timestamp: Long, @JvmField val type: StateChangeType) :
    TimelineListItem(key)

enum class LocalSendState { REMOTE, SENDING, FAILED, SENT }

enum class MessageStyle { NORMAL, NOTICE, EMOTE }

/** What a message shows. */
abstract class MessageContent

class TextMessageContent(
    @JvmField val plain: String,
    @JvmField val html: String?,
    @JvmField val style: MessageStyle,
    @JvmField val onlyEmojis: Boolean,
) : MessageContent()

class RedactedMessageContent : MessageContent()

class UnableToDecryptContent : MessageContent()

/** The quoted event of a reply: its id, its sender's name and a preview of its content. */
class ReplyDetails(@JvmField val eventId: String, @JvmField val sender: String?, @JvmField val body: String?)

/** One reaction key under a message: how many sent it, whether the own account did, and who. */
class ReactionSummary(@JvmField val key: String, @JvmField val count: Int, @JvmField val reactedByMe: Boolean, @JvmField val senders: List<String>)

/** A message or other event of the timeline. [permalink] (its event id) stays null while the event is only local. */
class EventItem(
    key: String,
    @JvmField val eventId: EventOrTransactionId,
    @JvmField val permalink: String?,
    @JvmField val sender: String,
    @JvmField val senderName: String,
    @JvmField val avatarUrl: String?,
    @JvmField val isOwn: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val content: MessageContent,
    @JvmField val reactions: List<ReactionSummary>,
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
) : TimelineListItem(key) {
    /** The event id that a reply or a thread message points at (null while the event is local). */
    @JvmField
    val uniqueId: String? = permalink
}
