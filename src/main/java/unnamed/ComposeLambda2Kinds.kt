package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.Room

/*
 * What ComposeLambda2's kind 0 (the settings hub) reads, and placeholders (not yet joined) for what
 * its kinds other than 0, 6 (room header) and 7 (mention suggestions) read: kind 2 (a media item), 3 (a box that reports
 * its layout), 4 (a room action button) and the default kind (the poll form's button); kind 5's send
 * tasks are in AttachmentSending.kt. Kind 1 is ListItemLayout's restart lambda (ListItems.slotLayout).
 */

private fun notYetJoined(what: String): Nothing = throw UnsupportedOperationException("$what: not yet joined")

private val pending: @Composable () -> Unit = { Text("not yet joined") }
private val pendingLabel: @Composable RowScope.() -> Unit = { Text("not yet joined") }

/** The settings hub's photo actions (kind 0): the avatar and the "Change photo" button (ProfileAction kinds 2 and 3). */
interface ProfileHandler {
    fun changePhoto()
}

class ProfileAction(private val handler: ProfileHandler, @Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() = handler.changePhoto()
}

/** The settings hub's entries (kinds 18 to 22): Appearance & privacy, Notifications, Security, Account, About. */
class NavigateAction(private val sink: ActionSink, private val kind: Byte) : () -> Unit {
    override fun invoke() = sink.send(
        when (kind.toInt()) {
            18 -> AppearanceKey.INSTANCE
            19 -> NotificationsDestination
            20 -> SecurityDestination
            21 -> AccountDestination
            else -> AboutTab.instance
        },
    )
}

/**
 * The settings hub's labels and icons (kind 0): the SettingsEntryContent and
 * SettingsRowContent pieces; the Account entry and the photo button have none there.
 */
object AccountMenuContent {
    @JvmField val PROFILE_BUTTON_LABEL: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Face, null, Modifier.size(16.dp))
        Text("  Change photo")
    }
    @JvmField val ENTRY_ONE_TITLE = SettingsPieces.entry(19)
    @JvmField val ENTRY_ONE_SUBTITLE = SettingsPieces.entry(20)
    @JvmField val ENTRY_ONE_ICON = SettingsPieces.row(7)
    @JvmField val ENTRY_TWO_TITLE = SettingsPieces.row(25)
    @JvmField val ENTRY_TWO_SUBTITLE = SettingsPieces.entry(7)
    @JvmField val ENTRY_TWO_ICON = SettingsPieces.row(20)
    @JvmField val ENTRY_THREE_TITLE = SettingsPieces.row(9)
    @JvmField val ENTRY_THREE_SUBTITLE = SettingsPieces.row(14)
    @JvmField val ENTRY_THREE_ICON = SettingsPieces.row(16)
    @JvmField val ENTRY_FOUR_TITLE: @Composable () -> Unit = { Text("Account") }
    @JvmField val ENTRY_FOUR_SUBTITLE: @Composable () -> Unit = { Text("Manage your account on your homeserver") }
    @JvmField val ENTRY_FOUR_ICON: @Composable () -> Unit = { Icon(Icons.Filled.AccountCircle, null) }
    @JvmField val ENTRY_FIVE_TITLE = SettingsPieces.entry(0)
    @JvmField val ENTRY_FIVE_ICON = SettingsPieces.entry(18)
    @JvmField val LAST_ENTRY_TITLE = SettingsPieces.entry(21)
    @JvmField val LAST_ENTRY_ICON = SettingsPieces.entry(22)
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
