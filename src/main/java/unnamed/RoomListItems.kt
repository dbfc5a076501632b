package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// What BannerContent (the room list's LazyColumn content) constructs, in its constructor shapes:
// the spaces strip (SpacesStrip), the items' key and content-type factories (RoomItemFactory,
// IndexedItemFactory) and the row item content (RoomRowContent).

/** The items' factories: kind 8 is a summary's key (its room id), kind 9 its content type. */
class RoomItemFactory(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind.toInt() == 8) (item as RoomId).id else "room"
}

/** Kinds 14 (keys) and 15 (content types): [factory] applied to the [list]'s item at an index. */
class IndexedItemFactory(private val factory: (Any?) -> Any?, private val list: List<*>, @Suppress("unused") private val kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = factory(list[index])
}

/**
 * Kind 4, the spaces strip (BannerContent adds it only when alice is in a space): the
 * ScreenContentLambda kind 4 (out of the build), the same lambda under its other name: the chips of
 * [spaces], [selection] the space whose rooms the list shows (TypeCoercer.showList with GroupLookup
 * kind 13 and ClickLambda kind 1).
 */
class SpacesStrip(
    private val session: MatrixSession,
    private val channel: ErrorChannel,
    private val spaces: State<*>,
    private val selection: MutableState<*>,
    @Suppress("unused") private val kind: Byte,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) {
        val lookup = remember(session) { GroupLookup(session, 13) }
        val click = remember(channel) { ClickLambda(channel, 1) }
        TypeCoercer.showList(spaces.value as List<*>, selection.value as IdentifierHolder?, lookup, click)
    }
}

/** The Rooms screen's coroutine scope, in which the rows' actions run. */
internal val LocalRoomListScope = staticCompositionLocalOf<CoroutineScope> { error("no room list scope") }

/** One row of [list] per index: the room's summary row; [leaving] takes the room whose leave is asked. */
class RoomRowContent(
    private val list: List<*>,
    private val session: MatrixSession,
    private val channel: ErrorChannel,
    private val leaving: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val summary = list[index] as RoomId
        composeWith(composer) { RoomRow(summary, session, channel, leaving) }
    }
}

/**
 * One room (no older file has its row body): name, last-message preview, unread
 * badge, an invite's Decline/Accept (OnClickLauncher); a tap opens the room, the menu runs
 * TaggedFunction0 (read state, favourite, notification mode) or asks to leave through [leaving].
 */
@Composable
private fun RoomRow(summary: RoomId, session: MatrixSession, channel: ErrorChannel, leaving: MutableState<Any?>) {
    // The screen's scope: a row may leave the composition while its action runs.
    val scope = LocalRoomListScope.current
    val context = LocalContext.current
    val menu = remember { mutableStateOf(false) }
    val processing = remember { mutableStateOf(false) }
    val done: () -> Unit = { menu.value = false }
    ListItem(
        modifier = Modifier.clickable { channel.send(RoomNavigation(summary.id, null)) },
        headlineContent = { Text(summary.displayName) },
        supportingContent = {
            when {
                summary.isInvited -> Column {
                    Text(summary.inviter?.let { "Invited by $it" } ?: "Invitation")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton({ OnClickLauncher(scope, processing, session, summary, context, 1).invoke() }, enabled = !processing.value) { Text("Decline") }
                        TextButton({ OnClickLauncher(scope, processing, session, summary, context, 0).invoke() }, enabled = !processing.value) { Text("Accept") }
                    }
                }
                summary.lastMessage != null -> Text(summary.lastMessage, maxLines = 1)
                else -> {}
            }
        },
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (summary.isMarkedUnread || summary.unreadCount > 0) {
                    Badge { Text(if (summary.unreadCount > 0) summary.unreadCount.toString() else "") }
                }
                Box {
                    IconButton({ menu.value = true }) { Icon(Icons.Filled.MoreVert, "Room actions") }
                    DropdownMenu(menu.value, { menu.value = false }) {
                        // TaggedFunction0's ids: 0 read state, 2 favourite, 4 notification mode.
                        DropdownMenuItem({ Text(if (summary.isUnread()) "Mark as read" else "Mark as unread") }, {
                            TaggedFunction0(summary, context, done, scope, session).invoke()
                        })
                        DropdownMenuItem({ Text(if (summary.isFavourite) "Remove from favourites" else "Favourite") }, {
                            TaggedFunction0(summary, done, scope, session, context, 2).invoke()
                        })
                        DropdownMenuItem({ Text(if (summary.isMuted) "Unmute" else "Mute") }, {
                            TaggedFunction0(session, summary, done, scope, context).invoke()
                        })
                        DropdownMenuItem({ Text("Leave") }, { menu.value = false; leaving.value = summary })
                    }
                }
            }
        },
    )
}
