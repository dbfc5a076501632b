package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.Room

/*
 * Placeholders (not yet joined) for what ComposeLambda2's kinds other than 6 (room header) and 7
 * (mention suggestions) read: kind 0 (the account menu), 2 (a media item), 3 (a box that reports
 * its layout), 4 (a room action button), 5 (the attachments preview's send) and the default kind
 * (the poll form's button). Kind 1 is ListItemLayout's restart lambda (ListItems.slotLayout). The
 * issues that bring these screens point the names at the app's classes.
 */

private fun notYetJoined(what: String): Nothing = throw UnsupportedOperationException("$what: not yet joined")

private val pending: @Composable () -> Unit = { Text("not yet joined") }
private val pendingLabel: @Composable RowScope.() -> Unit = { Text("not yet joined") }

/** The account menu's profile (kind 0). */
class UserProfile(@JvmField val userId: String, @JvmField val displayName: String?, @JvmField val avatarUrl: String?)

/** The account menu's profile actions (kind 0). */
interface ProfileHandler

class ProfileAction(private val handler: ProfileHandler, private val kind: Byte) : () -> Unit {
    override fun invoke(): Unit = notYetJoined("ProfileAction kind $kind")
}

class NavigateAction(private val sink: ActionSink, private val kind: Byte) : () -> Unit {
    override fun invoke(): Unit = notYetJoined("NavigateAction kind $kind")
}

/** The account menu's labels and icons (kind 0). */
object AccountMenuContent {
    @JvmField val PROFILE_BUTTON_LABEL = pendingLabel
    @JvmField val ENTRY_ONE_TITLE = pending
    @JvmField val ENTRY_ONE_SUBTITLE = pending
    @JvmField val ENTRY_ONE_ICON = pending
    @JvmField val ENTRY_TWO_TITLE = pending
    @JvmField val ENTRY_TWO_SUBTITLE = pending
    @JvmField val ENTRY_TWO_ICON = pending
    @JvmField val ENTRY_THREE_TITLE = pending
    @JvmField val ENTRY_THREE_SUBTITLE = pending
    @JvmField val ENTRY_THREE_ICON = pending
    @JvmField val ENTRY_FOUR_TITLE = pending
    @JvmField val ENTRY_FOUR_SUBTITLE = pending
    @JvmField val ENTRY_FOUR_ICON = pending
    @JvmField val ENTRY_FIVE_TITLE = pending
    @JvmField val ENTRY_FIVE_ICON = pending
    @JvmField val LAST_ENTRY_TITLE = pending
    @JvmField val LAST_ENTRY_ICON = pending
}

/** A media item's state and view (kind 2). */
class MediaState

object MediaViews {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun mediaItem(media: MediaState?, source: MediaSource?, first: String?, second: String?, sink: ActionSink?, composer: Composer, changed: Int) =
        composeWith(composer) { Text("Media: not yet joined") }
}

/** The content that kind 3's box hosts, and its layout callback. */
interface ContentHost {
    fun render(action: Function0<*>, composer: Composer, changed: Int)
}

class StateCallback(private val state: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?): Unit = notYetJoined("StateCallback kind $kind")
}

/** Kind 4's room action and the poll form's confirmation (default kind). */
class DeferredAction private constructor(private val kind: Byte) : () -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(scope: CoroutineScope, state: MutableState<*>, room: Room, sink: ActionSink, context: Context, kind: Byte) : this(kind)

    @Suppress("UNUSED_PARAMETER")
    constructor(onConfirm: Function3<*, *, *, *>, options: List<*>, onDone: Function0<*>, titleState: MutableState<*>, extraState: MutableState<*>) : this(-1)

    override fun invoke(): Unit = notYetJoined("DeferredAction kind $kind")
}

object RoomContent {
    @JvmField val BUTTON_LABEL = pendingLabel
}

/** The poll form's button content (default kind). */
object LayoutHelpers {
    @JvmField val BUTTON_CONTENT = pendingLabel
}

/** The attachments preview's sender (kind 5) and the send tasks it launches. */
interface MessageSender {
    fun launch(task: Any)
}

@Suppress("UNUSED_PARAMETER")
class SendGalleryTask(files: List<*>, sender: MessageSender, caption: String?, replyId: String?, continuation: Continuation<*>?)

@Suppress("UNUSED_PARAMETER")
class SendImageTask(height: Int, width: Int, mime: String, size: Long, sender: MessageSender, path: String, name: String, caption: String?,
                    replyId: String?, continuation: Continuation<*>?)

@Suppress("UNUSED_PARAMETER")
class SendVideoTask(durationMs: Long, height: Int, width: Int, mime: String, size: Long, sender: MessageSender, path: String, name: String,
                    caption: String?, replyId: String?, continuation: Continuation<*>?)

@Suppress("UNUSED_PARAMETER")
class SendAudioTask(durationMs: Long, size: Long, mime: String, sender: MessageSender, path: String, name: String, caption: String?,
                    replyId: String?, continuation: Continuation<*>?)

@Suppress("UNUSED_PARAMETER")
class SendFileTask(mime: String, size: Long, sender: MessageSender, path: String, name: String, caption: String?, replyId: String?,
                   continuation: Continuation<*>?)
