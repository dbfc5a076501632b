package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.Room

/**
 * The room list (the Rooms destination): a top bar, the filter chips (ThreeArgLambda kind 7's
 * LazyRow with PairLambda kind 2's chips), the empty state (ComposableContentLambda kind 4's texts)
 * and one row per summary of the session's room list, newest first; the row menu's actions are
 * TaggedFunction0's. The first commit's bodies for
 * these are in ScreenContent, BannerContent, ComposableContentLambda and ThreeArgLambda, which are
 * not in the build yet (README, "Still out of the build").
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RoomList(session: MatrixSession, channel: ErrorChannel, modifier: Modifier) {
    val roomList = session.roomList
    val summaries by roomList.summaries.collectAsState()
    val loaded by roomList.isLoaded.collectAsState()
    val filter = roomList.filter.collectAsState()
    val query = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Newest first: by the latest event's time (rooms without one keep the SDK's order, at the end).
    val rows = summaries.sortedByDescending { it.lastMessageTimestamp }
    run {
        LazyColumn(modifier.fillMaxSize()) {
            // The first commit's filter row (ThreeArgLambda kind 7: a LazyRow of PairLambda kind 2's chips).
            @Suppress("UNCHECKED_CAST")
            item("filters", content = ThreeArgLambda(filter, session, 7) as @Composable LazyItemScope.() -> Unit)
            if (loaded && rows.isEmpty()) {
                item("empty") { EmptyRooms(filter.value, query.value) }
            }
            items(rows, key = { it.id }) { summary -> RoomRow(summary, session, channel, scope, context) }
        }
    }
}

/** ComposableContentLambda kind 4's texts: "No chats yet" for ALL without a query, else "Nothing here". */
@Composable
private fun EmptyRooms(filter: RoomFilterKind, query: String) {
    val none = filter == RoomFilterKind.ALL && query.isEmpty()
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(if (none) "No chats yet" else "Nothing here", style = MaterialTheme.typography.titleMedium)
        Text(
            if (none) "Start a conversation or join a room to get going." else "Try another filter.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** The filter chips' labels, in RoomFilterKind's order. */
internal fun RoomFilterKind.label(): String = when (this) {
    RoomFilterKind.ALL -> "All"
    RoomFilterKind.PEOPLE -> "People"
    RoomFilterKind.GROUPS -> "Groups"
    RoomFilterKind.FAVOURITES -> "Favourites"
    RoomFilterKind.INVITES -> "Invites"
    RoomFilterKind.NON_RECEIPT -> "Unread"
    RoomFilterKind.LOW_PRIORITY -> "Low priority"
}

/** PairLambda kind 2: one chip per filter; choosing one sets the room list's filter. */
internal fun LazyListScope.filterChips(session: MatrixSession, filter: androidx.compose.runtime.State<RoomFilterKind>) {
    RoomFilterKind.entries.forEach { kind ->
        item(kind.name) {
            FilterChip(
                selected = filter.value == kind,
                onClick = {
                    session.roomList._filter.value = kind
                    session.roomList.applyFilters()
                },
                label = { Text(kind.label()) },
            )
        }
    }
}

/** One room: name, last-message preview, unread badge; tap opens the room, the menu acts on it. */
@Composable
private fun RoomRow(summary: RoomId, session: MatrixSession, channel: ErrorChannel, scope: CoroutineScope, context: Context) {
    val menu = remember { mutableStateOf(false) }
    val leaving = remember { mutableStateOf(false) }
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
                        // TaggedFunction0's ids: 0 read state, 2 favourite, 4 notification mode (1 leaves, below).
                        DropdownMenuItem({ Text(if (summary.isUnread()) "Mark as read" else "Mark as unread") }, {
                            TaggedFunction0(summary, context, done, scope, session).invoke()
                        })
                        DropdownMenuItem({ Text(if (summary.isFavourite) "Remove from favourites" else "Favourite") }, {
                            TaggedFunction0(summary, done, scope, session, context, 2).invoke()
                        })
                        DropdownMenuItem({ Text(if (summary.isMuted) "Unmute" else "Mute") }, {
                            TaggedFunction0(session, summary, done, scope, context).invoke()
                        })
                        DropdownMenuItem({ Text("Leave") }, { menu.value = false; leaving.value = true })
                    }
                }
            }
        },
    )
    if (leaving.value) {
        MatrixUtils.summaryDialog(summary, { leaving.value = false }) {
            leaving.value = false
            TaggedFunction0({}, scope, session, summary, context).invoke()
        }
    }
}

/**
 * Runs [action] on [summary]'s room in [scope], then rebuilds the row (RoomLookupLambda) and calls
 * [callback]; an error shows as a toast.
 */
internal fun launchRoomAction(
    callback: () -> Unit,
    scope: CoroutineScope,
    session: MatrixSession,
    summary: RoomId,
    context: Context,
    action: suspend (Room) -> Unit,
) {
    scope.launch {
        runCatching {
            val room = session.client.getRoom(summary.id) ?: return@runCatching
            action(room)
            RoomLookupLambda(session.roomList, summary.id)()
        }.exceptionOrNull()?.let { showToast(context, it.getErrorMessage()) }
        callback()
    }
}
