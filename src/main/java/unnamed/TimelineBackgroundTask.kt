package unnamed

import app.poppy.core.timeline.RoomTimeline
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.EventSendState
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.MessageFormat
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.VirtualTimelineItem

/**
 * Applies the SDK's diff batches (from [RoomTimeline.eventChannel]) to the timeline's items, in
 * order, and publishes the mapped list entries in [RoomTimeline._items] after each batch.
 */
internal class TimelineBackgroundTask(private val viewModel: RoomTimeline) {
    private val items = ArrayList<TimelineItem>()

    suspend fun run() {
        for (batch in viewModel.eventChannel.channel) {
            try {
                for (diff in batch) apply(diff)
                val userId = viewModel.currentUserId
                viewModel._items.value = items.mapNotNull { TimelineEntries.map(it, userId) }
            } catch (e: Exception) {
            }
        }
    }

    private fun apply(diff: TimelineDiff) {
        when (diff) {
            is TimelineDiff.Reset -> { items.clear(); items.addAll(diff.values) }
            is TimelineDiff.Append -> items.addAll(diff.values)
            is TimelineDiff.Clear -> items.clear()
            is TimelineDiff.PushBack -> items.add(diff.value)
            is TimelineDiff.PushFront -> items.add(0, diff.value)
            is TimelineDiff.PopBack -> if (items.isNotEmpty()) items.removeAt(items.size - 1)
            is TimelineDiff.PopFront -> if (items.isNotEmpty()) items.removeAt(0)
            is TimelineDiff.Insert -> items.add(diff.index.toInt(), diff.value)
            is TimelineDiff.Set -> items[diff.index.toInt()] = diff.value
            is TimelineDiff.Remove -> items.removeAt(diff.index.toInt())
            is TimelineDiff.Truncate -> while (items.size > diff.length.toInt()) items.removeAt(items.size - 1)
        }
    }
}

/**
 * The list entries of timeline items: day separators, the read marker, the timeline start, text
 * messages (text, notice, emote; other kinds as their preview), removed messages and state lines.
 * TimelineItemMapper (out of the build) maps media, polls and locations too.
 */
object TimelineEntries {
    @JvmStatic
    fun map(item: TimelineItem, currentUserId: String): TimelineListItem? {
        val id = item.uniqueId().id
        item.asVirtual()?.let { virtual ->
            return when (virtual) {
                is VirtualTimelineItem.DateDivider -> TextListItem(id, virtual.ts.toLong())
                is VirtualTimelineItem.ReadMarker -> SpacerListItem(id)
                is VirtualTimelineItem.TimelineStart -> ListItemEmpty(id)
            }
        }
        val event = item.asEvent() ?: return null
        val name = ProfileDetailsUtils.displayNameOf(event.senderProfile) ?: event.sender
        val content = event.content
        if (content !is TimelineItemContent.MsgLike) {
            val text = TimelineTextFormatter.describeStateChange(content, name) ?: return null
            return ListItemLabel(id, text, event.timestamp.toLong(), StateChangeType.OTHER)
        }
        val msgLike = content.content
        var mentionsMe = false
        var edited = false
        val message: MessageContent = when (val kind = msgLike.kind) {
            is MsgLikeKind.Message -> {
                val mentions = kind.content.mentions
                mentionsMe = mentions?.let { it.room || currentUserId in it.userIds } ?: kind.content.body.contains(currentUserId)
                edited = kind.content.isEdited
                when (val type = kind.content.msgType) {
                    is MessageType.Text -> TextMessageContent(
                        TimelineTextFormatter.stripQuotePrefix(type.content.body), html(type.content.formatted), MessageStyle.NORMAL, false)
                    is MessageType.Notice -> TextMessageContent(type.content.body, html(type.content.formatted), MessageStyle.NOTICE, false)
                    is MessageType.Emote -> TextMessageContent(type.content.body, html(type.content.formatted), MessageStyle.EMOTE, false)
                    else -> TextMessageContent(TimelineTextFormatter.messagePreview(type), null, MessageStyle.NOTICE, false)
                }
            }
            is MsgLikeKind.Redacted -> RedactedMessageContent()
            is MsgLikeKind.UnableToDecrypt -> UnableToDecryptContent()
            else -> return null
        }
        val reply = msgLike.inReplyTo?.let { details ->
            when (val quoted = details.event()) {
                is EmbeddedEventDetails.Ready -> {
                    val sender = ProfileDetailsUtils.displayNameOf(quoted.senderProfile) ?: quoted.sender
                    ReplyDetails(details.eventId(), sender, TimelineTextFormatter.describeTimelineItem(quoted.content, sender, false))
                }
                is EmbeddedEventDetails.Error -> ReplyDetails(details.eventId(), null, "Unable to load message")
                else -> ReplyDetails(details.eventId(), null, null)
            }
        }
        val state = when (event.localSendState) {
            null -> LocalSendState.REMOTE
            is EventSendState.NotSentYet -> LocalSendState.SENDING
            is EventSendState.SendingFailed -> LocalSendState.FAILED
            else -> LocalSendState.SENT
        }
        val key = event.eventOrTransactionId
        val reactions = event.reactions.map { r ->
            ReactionSummary(r.key, r.senders.size, r.senders.any { it.senderId == currentUserId }, r.senders.map { it.senderId })
        }
        return EventItem(
            id, key, (key as? EventOrTransactionId.EventId)?.eventId, event.sender, name,
            ProfileDetailsUtils.avatarUrlOf(event.senderProfile), event.isOwn, event.timestamp.toLong(), message, reactions, reply,
            edited, event.isEditable, event.canBeRepliedTo, state, 0,
            event.readReceipts.keys.count { it != event.sender }, mentionsMe && !event.isOwn, false, false,
        )
    }

    private fun html(formatted: org.gallarel.rustcomponents.sdk.FormattedBody?): String? =
        formatted?.takeIf { it.format is MessageFormat.Html }?.body
}
