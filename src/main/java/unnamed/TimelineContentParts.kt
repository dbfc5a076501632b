package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.Modifier
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.MediaSource

/*
 * The classes that TimelineContentKt constructs, written from its calls: the
 * regex pieces of the Kotlin library that it inlined (their originals are internal), the HTML
 * palette, the media opener, the click lambdas and the restart blocks of its composables.
 */

/** kotlin.text.Regex as inlined: its java.util.regex pattern ([nativePattern]); no argument: web URLs. */
class RegexPattern(@JvmField val nativePattern: Pattern) {
    constructor() : this(android.util.Patterns.WEB_URL)
    constructor(pattern: String) : this(Pattern.compile(pattern))

    companion object {
        /** Every match of [regex] in [input], in order. */
        @JvmStatic
        fun findAll(regex: RegexPattern, input: CharSequence): MatchSequence = MatchSequence(regex, input)
    }
}

/** The matches of a pattern in an input. */
class MatchSequence(private val regex: RegexPattern, private val input: CharSequence) : Sequence<RegexMatch> {
    override fun iterator(): Iterator<RegexMatch> {
        val matcher = regex.nativePattern.matcher(input)
        return generateSequence({ if (matcher.find(0)) RegexMatch(copy(matcher), input) else null }) { previous ->
            val next = regex.nativePattern.matcher(input)
            val from = if (previous.matcher.end() == previous.matcher.start()) previous.matcher.end() + 1 else previous.matcher.end()
            if (from <= input.length && next.find(from)) RegexMatch(next, input) else null
        }.iterator()
    }

    private fun copy(matcher: Matcher): Matcher = matcher
}

/** An iterator over a [MatchSequence]. */
class MatchIterator(sequence: MatchSequence) : Iterator<RegexMatch> by sequence.iterator()

/** One match: its matcher (positioned on it), its groups and its range (last inclusive). */
class RegexMatch(@JvmField val matcher: Matcher, private val input: CharSequence) {
    fun groupValues(): GroupValues = GroupValues(matcher)

    fun range(): MatchRange = MatchRange(matcher.start(), matcher.end() - 1)
}

class MatchRange(@JvmField val first: Int, @JvmField val last: Int)

/** A match's groups as strings ("" for a group that did not take part). */
class GroupValues(private val matcher: Matcher) : java.util.AbstractList<String>() {
    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String = matcher.group(index) ?: ""
}

/** kotlin.Result's failure (internal in the library): the caught [cause]. */
class FailureResult(@JvmField val cause: Throwable)

/** The HTML palette of a message body, in the colours of the scheme and of the bubble's content. */
open class HtmlTheme(
    @JvmField val linkColor: Long,
    @JvmField val codeBackground: Long,
    @JvmField val quoteColor: Long,
    @JvmField val mentionColor: Long,
    @JvmField val mentionBackground: Long,
    @JvmField val selfMentionColor: Long,
    @JvmField val selfMentionBackground: Long,
    @JvmField val spoilerColor: Long,
)

/** TextContent's name for the [HtmlTheme] it builds. */
class HtmlColors(
    linkColor: Long, codeBackground: Long, quoteColor: Long, mentionColor: Long, mentionBackground: Long, selfMentionColor: Long,
    selfMentionBackground: Long, spoilerColor: Long,
) : HtmlTheme(linkColor, codeBackground, quoteColor, mentionColor, mentionBackground, selfMentionColor, selfMentionBackground, spoilerColor)

/** An HTML tag left open, with the number of styles it pushed. */
class OpenTag(@JvmField val tag: String, @JvmField val spanCount: Int)

/** HTML character references (&amp;, &#39;, &#x1F600; ...). */
object HtmlEntities {
    private val named = mapOf(
        "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00A0", "mdash" to "\u2014", "ndash" to "\u2013",
        "hellip" to "\u2026",
    )

    @JvmStatic
    fun decode(match: MatchResult): String {
        val name = match.groupValues[1]
        return when {
            name.startsWith("#x") || name.startsWith("#X") ->
                name.substring(2).toIntOrNull(16)?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) }
            name.startsWith("#") -> name.substring(1).toIntOrNull()?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) }
            else -> named[name]
        } ?: match.value
    }
}

/**
 * Opens a message's media: a function of its source, file name and MIME type (the room's media
 * viewer, ActionLambda kind 7, or the host's viewer, ScopedOpener), and [open] of a timeline item.
 */
interface MediaOpener : Function3<Any?, Any?, Any?, Any?> {
    /** Opens the media of an image, a video or a gallery item. */
    fun open(item: Any?) {
        when (item) {
            is ImageMessage -> invoke(item.source, item.filename, item.mimeType)
            is VideoMessage -> invoke(item.source, item.filename, item.mimeType)
            is GalleryItem -> invoke(item.source, item.filename, item.mimeType)
            else -> throw IllegalArgumentException("No media to open in $item")
        }
    }
}

/**
 * The remembered media opener of a composition (kind 4): opens the media in the host's viewer, as
 * ThreeArgLambda kind 4 does with its scope and context.
 */
class ScopedOpener(@JvmField val scope: CoroutineScope, @JvmField val context: Context, @JvmField val kind: Byte) : MediaOpener {
    override fun invoke(source: Any?, title: Any?, mimeType: Any?): Any? = ThreeArgLambda(scope, context, kind).invoke(source, title, mimeType)
}

/** An attachment row's click (kind 4): opens the source with its title and type. */
class OpenMediaAction(
    @JvmField val opener: MediaOpener, @JvmField val source: MediaSource, @JvmField val title: String, @JvmField val mimeType: String?,
    @JvmField val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        opener.invoke(source, title, mimeType)
    }
}

/** A media click: a gallery tile (kind 10: the tile's item to onOpen) or a video (kind 11: opens it). */
class MediaClickAction private constructor(private val kind: Byte, private val first: Any?, private val second: Any?, private val third: Any?) :
    Function0<Unit> {
    constructor(item: GalleryItem, opener: MediaOpener, onOpen: Function1<*, *>, kind: Byte) : this(kind, item, opener, onOpen)
    constructor(opener: MediaOpener, video: VideoMessage, loading: MutableState<*>, kind: Byte) : this(kind, opener, video, loading)

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            10 -> (third as Function1<Any?, Any?>)(first)
            else -> (first as MediaOpener).open(second)
        }
    }
}

/** A gallery's open callback (kind 5): hands the item to the opener. */
class ForwardingCallback(@JvmField val opener: MediaOpener, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) = opener.open(item)
}

/**
 * The merged content actions: kind 23 opens an image (opener, content), kind 24 opens a location in
 * a maps app (context, location), kind 25 votes for an answer (onVote, answer: its id), kind 26 is an
 * answer's share of the votes (poll, answer).
 */
class BoundAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind.toInt()) {
            23 -> (first as MediaOpener).open(second)
            24 -> {
                val context = first as Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse((second as LocationMessage).geoUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: android.content.ActivityNotFoundException) {
                    // No maps app: nothing opens.
                }
                Unit
            }
            // The vote goes out with the answer's id (SendEventAction's poll-response mode).
            25 -> (first as Function1<Any?, Any?>)((second as PollAnswer).id)
            26 -> {
                val poll = first as PollMessage
                if (poll.totalVotes > 0) (second as PollAnswer).votes.toFloat() / poll.totalVotes else 0f
            }
            else -> throw IllegalStateException("BoundAction kind $kind")
        }
    }
}

/** A voice message's play/pause button (MediaPlaybackController.toggle). */
class VoicePlayAction(
    @JvmField val scope: CoroutineScope, @JvmField val loading: MutableState<*>, @JvmField val context: Context, @JvmField val audio: AudioMessage,
    @JvmField val eventId: String,
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit = MediaPlaybackController.toggle(scope, loading as MutableState<Any?>, context, audio, eventId)
}

/** Seeking in a voice message's waveform (TaggedFunction1, whose older file is not yet joined): no gesture is taken. */
class WaveformSeekHandler(@JvmField val isCurrent: Boolean, @JvmField val eventId: String) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}

/** Draws a voice message's waveform bars, the played part in [accentColor]. */
class WaveformDraw(
    @JvmField val bars: List<*>, @JvmField val progress: Float, @JvmField val accentColor: Long, @JvmField val contentColor: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) = with(scope) {
        if (bars.isEmpty()) return@with
        val step = size.width / bars.size
        val barWidth = step * 0.6f
        bars.forEachIndexed { index, value ->
            val level = (value as Number).toFloat()
            val height = size.height * level
            val played = (index + 0.5f) / bars.size <= progress
            drawRoundRect(
                color = color(if (played) accentColor else Colors.withAlpha(contentColor, 0.4f)),
                topLeft = Offset(index * step, (size.height - height) / 2),
                size = Size(barWidth, height),
                cornerRadius = CornerRadius(barWidth / 2),
            )
        }
    }
}

// The restart blocks of TimelineContentKt's composables: each runs its composable again with the
// arguments it was called with.

class CaptionRestart(val caption: String, val contentColor: Long, val timestampSpacer: String, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.Caption(caption, contentColor, timestampSpacer, composer, changed or 1)
}

class AttachmentRowRestart(
    val title: String, val subtitle: String, val isAudio: Boolean, val source: MediaSource, val mimeType: String?, val contentColor: Long, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        TimelineContentKt.AttachmentRow(title, subtitle, isAudio, source, mimeType, contentColor, composer, changed or 1)
}

/** Kind 4: ImageContent(image, onClick); kind 5: GalleryGrid(gallery, onOpen). */
class ContentRestart(val kind: Byte, val changed: Int, val content: Any, val action: Any) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            4 -> TimelineContentKt.ImageContent(content as ImageMessage, action as Function0<Any?>, composer, changed or 1)
            else -> TimelineContentKt.GalleryGrid(content as GalleryMessage, action as Function1<Any?, Any?>, composer, changed or 1)
        }
    }
}

class LocationRestart(val location: LocationMessage, val contentColor: Long, val isOwn: Boolean, val senderId: String, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        TimelineContentKt.LocationContent(location, contentColor, isOwn, senderId, composer, changed or 1)
}

class ThumbnailRestart(
    val source: MediaSource, val thumbnail: MediaSource?, val width: Int, val height: Int, val maxWidth: Float, val description: String?,
    val modifier: Modifier?, val enabled: Boolean, val changed: Int, val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        TimelineContentKt.MediaThumbnail(source, thumbnail, width, height, maxWidth, description, modifier, enabled, composer, changed or 1, defaults)
}

class MessageContentRestart(
    val eventId: String, val content: MessageContent, val contentColor: Long, val linkColor: Long, val accentColor: Long, val htmlBaseUrl: String,
    val senderId: String, val isOwn: Boolean, val timestampSpacer: String, val opener: MediaOpener, val onVote: Function1<*, *>,
    val onEndPoll: Function0<*>, val changed: Int, val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.MessageBody(
        eventId, content, contentColor, linkColor, accentColor, htmlBaseUrl, senderId, isOwn, timestampSpacer, opener, onVote, onEndPoll, composer,
        changed or 1, changed1,
    )
}

class PlaceholderRestart(val content: MessageContent, val contentColor: Long, val changed: Int, val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.PlaceholderContent(content, contentColor, composer, changed or 1)
}

class PlayOverlayRestart(val loading: Boolean, val size: Float, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.PlayOverlay(loading, size, composer, changed or 1, defaults)
}

class PollRestart(
    val poll: PollMessage, val contentColor: Long, val onVote: Function1<*, *>, val isOwn: Boolean, val onEndPoll: Function0<*>, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        TimelineContentKt.PollContent(poll, contentColor, onVote, isOwn, onEndPoll, composer, changed or 1)
}

class ReplyRestart(val reply: ReplyDetails, val contentColor: Long, val accentColor: Long, val onClick: Function0<*>, val changed: Int, val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.ReplyQuote(reply, contentColor, accentColor, onClick, composer, changed or 1)
}

class TextContentRestart(
    val message: TextMessage, val contentColor: Long, val linkColor: Long, val htmlBaseUrl: String?, val timestampSpacer: String, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        TimelineContentKt.TextContent(message, contentColor, linkColor, htmlBaseUrl, timestampSpacer, composer, changed or 1)
}

class VideoRestart(val video: VideoMessage, val changed: Int, val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.VideoContent(video, composer, changed or 1)
}

class VoiceMessageRestart(val eventId: String, val audio: AudioMessage, val contentColor: Long, val accentColor: Long, val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = TimelineContentKt.VoiceMessage(eventId, audio, contentColor, accentColor, composer, changed or 1)
}
