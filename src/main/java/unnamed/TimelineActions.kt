package unnamed

import app.poppy.core.timeline.RoomTimeline
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.EditedContent
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.Mentions
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdownAsEmote
import kotlin.coroutines.Continuation

// The timeline actions that the Java code starts through RoomTimeline.launchAction, in
// the shape its call sites use (the trailing continuation is not used).

/** Sends [body] as Markdown (or as an emote) with [mentions]; a non-null [replyId] makes it a reply. */
class SendMessageCoroutine(
    private val viewModel: RoomTimeline,
    private val emote: Boolean,
    private val body: String,
    private val mentions: Mentions?,
    private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = viewModel.timeline ?: return
        var content = if (emote) messageEventContentFromMarkdownAsEmote(body) else messageEventContentFromMarkdown(body)
        if (mentions != null) content = content.withMentions(mentions)
        if (replyId != null) timeline.sendReply(content, replyId) else timeline.send(content)
    }
}

/** Sends [body] (Markdown) as a reply to [target]. */
class ReplyMessageCoroutine(
    private val body: String,
    private val mentions: Mentions?,
    private val viewModel: RoomTimeline,
    private val target: EventOrTransactionId,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = viewModel.timeline ?: return
        val eventId = (target as? EventOrTransactionId.EventId)?.eventId ?: error("The message is not sent yet")
        var content = messageEventContentFromMarkdown(body)
        if (mentions != null) content = content.withMentions(mentions)
        timeline.sendReply(content, eventId)
    }
}

/** Replaces the text of the message [target] with [text] (Markdown). */
class EditMessageCoroutine(
    private val viewModel: RoomTimeline,
    private val target: EventOrTransactionId,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = viewModel.timeline ?: return
        timeline.edit(target, EditedContent.RoomMessage(messageEventContentFromMarkdown(text)))
    }
}

/** Adds the reaction [key] to [target], or takes back the own one. */
class ToggleReactionAction(
    private val viewModel: RoomTimeline,
    private val target: EventOrTransactionId,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.timeline?.toggleReaction(target, key)
    }
}

/**
 * Jumps to the event [eventId] (JumpToLambda's body): older pages load until it is in the timeline,
 * the list scrolls to it and it is highlighted for a moment in [highlightState]; a message that is
 * not found is "Couldn't find that message" (ScrollToEventHighlight does the work).
 */
class JumpToCoroutine(
    private val viewModel: RoomTimeline,
    private val eventId: String,
    private val context: android.content.Context,
    private val scroller: androidx.compose.foundation.lazy.LazyListState,
    private val highlightState: androidx.compose.runtime.MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        ScrollToEventHighlight(viewModel, eventId, context, scroller, highlightState as androidx.compose.runtime.MutableState<String?>).run()
}
