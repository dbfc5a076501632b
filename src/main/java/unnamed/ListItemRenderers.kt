package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The timeline's row composables that ListItemRenderer draws each list entry with: day separators,
 * the read marker, state change lines, membership summaries, the room's start and message bubbles.
 */
object ListItemRenderers {
    /** A day separator ("Monday, 3 March"). */
    @JvmStatic
    @Composable
    fun showDateHeader(header: String) = TimelineComposables.j(header)

    /** A day separator for a timestamp (ms). */
    @JvmStatic
    @Composable
    fun showDateHeader(timestamp: Long) = showDateHeader(
        DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.getDefault()).format(Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault())),
    )

    private val newBadge: @Composable () -> Unit = {
        Text("New", Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium)
    }

    /** The read marker: the messages below it are new. */
    @JvmStatic
    fun showNewBadge(changed: Int, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (newBadge as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A state change line ("bob joined the room"). */
    @JvmStatic
    @Composable
    fun showChangeLine(text: String) = TimelineComposables.j(text)

    /** A summary of several membership changes. */
    @JvmStatic
    @Composable
    fun showMembershipSummary(header: ListItemIcon) = TimelineComposables.j(header.header)

    /** The start of the room's timeline. */
    @JvmStatic
    @Composable
    fun showRoomStart(title: String) = TimelineComposables.l(title)

    /**
     * A message: sender, reply quote (TimelineContentKt.ReplyQuote), content (TimelineContentKt.MessageBody),
     * edited/failed marks and reaction chips. A click opens
     * its actions ([onClick]), a long click replies ([onLongClick]); a chip toggles its reaction
     * ([onReact]); a failed send offers retry ([onRetry]) and cancel ([onCancel]); a reply quote jumps
     * to the quoted message ([onJumpTo]); a thread summary opens the thread ([onOpenThread]).
     */
    @JvmStatic
    fun showMessageBubble(
        item: EventItem, userId: String, roomId: String, detailed: Boolean, onClick: Function0<*>, onLongClick: Function0<*>,
        onReact: Function1<Any?, *>, onOpenMedia: Function3<Any?, Any?, Any?, *>, onVote: Function1<Any?, *>, onRetry: Function0<*>,
        onCancel: Function0<*>, onJumpTo: Function1<Any?, *>, onOpenThread: Function0<*>?, highlighted: Boolean, composer: Composer, changed: Int,
    ) {
        val bubble = Bubble(item, userId, roomId, detailed, onClick, onLongClick, onReact, onOpenMedia, onVote, onRetry, onCancel, onJumpTo, onOpenThread, highlighted)
        // A composable lambda of one parameter is invoked as Function3 (argument, composer, changed).
        (bubbleBody as androidx.compose.runtime.internal.ComposableLambda).invoke(bubble, composer, 0)
    }

    /** The arguments of one message bubble. */
    private class Bubble(
        val item: EventItem, val userId: String, val roomId: String, val detailed: Boolean, val onClick: Function0<*>, val onLongClick: Function0<*>,
        val onReact: Function1<Any?, *>, val onOpenMedia: Function3<Any?, Any?, Any?, *>, val onVote: Function1<Any?, *>, val onRetry: Function0<*>,
        val onCancel: Function0<*>, val onJumpTo: Function1<Any?, *>, val onOpenThread: Function0<*>?, val highlighted: Boolean,
    )

    private val bubbleBody: @Composable (Bubble) -> Unit = {
        it.run { MessageBubble(item, userId, detailed, onClick, onLongClick, onReact, onOpenMedia, onVote, onRetry, onCancel, onJumpTo, onOpenThread, highlighted) }
    }

    @Composable
    private fun MessageBubble(
        item: EventItem, userId: String, detailed: Boolean, onClick: Function0<*>, onLongClick: Function0<*>, onReact: Function1<Any?, *>,
        onOpenMedia: Function3<Any?, Any?, Any?, *>, onVote: Function1<Any?, *>, onRetry: Function0<*>, onCancel: Function0<*>, onJumpTo: Function1<Any?, *>, onOpenThread: Function0<*>?, highlighted: Boolean,
    ) {
        Column(
            Modifier.fillMaxWidth().combinedClickable(onLongClickLabel = "Reply", onLongClick = { onLongClick() }, onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalAlignment = if (item.sender == userId) Alignment.End else Alignment.Start,
        ) {
            if (!item.grouped || detailed) {
                Text(item.senderName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            }
            // "End poll" (an own open poll's button) asks first; the poll's vote action (SendEventAction) holds its timeline.
            val confirmEnd = remember(item.key) { mutableStateOf(false) }
            val endPoll = remember(item.key) { { confirmEnd.value = true } }
            val timeline = (onVote as? SendEventAction)?.scope
            val pollId = item.permalink
            if (confirmEnd.value && timeline != null && pollId != null) EndPollDialog(timeline, pollId) { confirmEnd.value = false }
            val contentColor = MaterialTheme.colorScheme.onSurface.value.toLong()
            val accentColor = MaterialTheme.colorScheme.primary.value.toLong()
            item.reply?.let { reply ->
                TimelineContentKt.ReplyQuote(reply, contentColor, accentColor, { reply.eventId.let { onJumpTo(it) } }, currentComposer, 0)
            }
            // The content is TimelineContentKt's renderer for its type; a highlighted message's text takes the accent colour.
            // Images and galleries open in the room's media viewer (the row's ActionLambda kind 7); files and videos open
            // in the host's viewer (TimelineContentKt's own opener).
            TimelineContentKt.MessageBody(
                item.key, item.content, if (highlighted) accentColor else contentColor, accentColor, accentColor, userId, item.sender, item.isOwn,
                "", onOpenMedia as? MediaOpener ?: TimelineContentKt.rememberMediaOpener(currentComposer), onVote, endPoll, currentComposer, 0, 0,
            )
            if (item.isEdited) Text("(edited)", style = MaterialTheme.typography.bodySmall)
            if (item.threadReplies > 0 && onOpenThread != null) {
                TextButton(onClick = { onOpenThread() }) { Text(if (item.threadReplies == 1) "1 reply" else "${item.threadReplies} replies") }
            }
            if (item.state == LocalSendState.FAILED) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Failed to send", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = { onRetry() }) { Text("Retry") }
                    TextButton(onClick = { onCancel() }) { Text("Cancel") }
                }
            }
            if (item.reactions.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    item.reactions.map { it as ReactionSummary }.forEach { r -> AssistChip(onClick = { onReact(r.key) }, label = { Text("${r.key} ${r.count}") }) }
                }
            }
        }
    }
}
