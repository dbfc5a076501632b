package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.gallarel.rustcomponents.sdk.MediaSource

// The app's pieces that the room screen's header (ComposeLambda2 kind 6) and mention suggestions
// (kind 7) call, written from their callers.

/** The room header's state (kind 6): avatar, name, direct / encrypted, joined member count. */
data class RoomHeaderInfo(
    @JvmField val avatarUrl: String?,
    @JvmField val name: String,
    @JvmField val isDirect: Boolean,
    @JvmField val isEncrypted: Boolean,
    @JvmField val memberCount: Int,
)

/** The composer's input beside its text: the mentions picked so far (display text "@name" to user id), read by SendMessageAction. */
class InputState(@JvmField val mentions: SnapshotStateMap<String, String>)

/** The header's click (kind 2): opens the room's details. */
class SinkAction(private val sink: ActionSink, private val roomId: String, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        require(kind.toInt() == 2) { "SinkAction kind $kind" }
        sink.send(RoomInfoDestination(roomId))
    }
}

/**
 * A picked mention suggestion (kind 4): the word being typed ("@bo") becomes "@name " and the
 * mention is kept in [input] for the send; "@room" needs no user id. A suggestion is a member as
 * (user id, display name).
 */
class SuggestionCallback(private val input: InputState, private val textState: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(suggestion: Any?) {
        require(kind.toInt() == 4) { "SuggestionCallback kind $kind" }
        val (userId, name) = suggestion as Pair<*, *>
        @Suppress("UNCHECKED_CAST")
        val text = textState as MutableState<TextFieldValue>
        val current = text.value.text
        val mention = if (userId == MentionText.ROOM) "@room" else "@$name"
        if (userId != MentionText.ROOM) input.mentions[mention] = userId as String
        val updated = current.dropLast(current.substringAfterLast(' ').length) + mention + " "
        text.value = TextFieldValue(updated, TextRange(updated.length))
    }
}

/** The mention suggestions above the composer (kind 7). */
object MentionText {
    /** The user id of the "@room" suggestion (everyone in the room). */
    const val ROOM = "@room"

    /**
     * One chip per suggested member (a (user id, display name) pair), plus "@room" in a group room
     * when [query] (the word typed after "@") starts it; a chip hands its suggestion to [onSelect].
     */
    @JvmStatic
    @Composable
    fun suggestions(query: String, suggestions: List<*>, groupRoom: Boolean, onSelect: (Any?) -> Unit) {
        Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            suggestions.forEach { suggestion ->
                AssistChip(onClick = { onSelect(suggestion) }, label = { Text((suggestion as Pair<*, *>).second.toString()) })
            }
            if (groupRoom && "room".startsWith(query, ignoreCase = true)) {
                AssistChip(onClick = { onSelect(ROOM to "room") }, label = { Text("@room") })
            }
        }
    }
}

/**
 * The app's avatar: a circle of [size] dp with the image at [url], loaded through the app's image
 * loader; the first letter of [name] (or of [id]) without a URL, while it loads and when it fails.
 */
object Avatars {
    @JvmStatic
    @Composable
    fun avatar(url: String?, name: String?, id: String, size: Float, modifier: Modifier = Modifier) {
        val letter = (name?.takeIf { it.isNotBlank() } ?: id).trimStart('@', '#', '!').take(1).uppercase()
        val px = with(LocalDensity.current) { size.dp.roundToPx() }
        val request = remember(url, px) {
            url?.let { runCatching { MediaSource.fromUrl(it).run { KeyPair(px, px, it, toJson()).also { destroy() } } }.getOrNull() }
        }
        var loaded by remember(request) { mutableStateOf(false) }
        Box(
            modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            if (!loaded) Text(letter, color = MaterialTheme.colorScheme.onPrimaryContainer)
            if (request != null) {
                AsyncImage(request, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop, onSuccess = { loaded = true })
            }
        }
    }
}
