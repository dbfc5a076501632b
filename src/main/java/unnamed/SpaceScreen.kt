package unnamed

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomType
import org.gallarel.rustcomponents.sdk.SpaceListUpdate
import org.gallarel.rustcomponents.sdk.SpaceRoom
import org.gallarel.rustcomponents.sdk.SpaceRoomList
import org.gallarel.rustcomponents.sdk.SpaceServiceJoinedSpacesListener
import org.gallarel.rustcomponents.sdk.TaskHandle

// Spaces: the room list's spaces strip (BannerContent's SpacesStrip kind 4, whose body is
// ScreenContentLambda kind 4: TypeCoercer.showList with GroupLookup kind 13 and
// ClickLambda kind 1) and the Space destination (FlowUtils.spaceScreen), whose rows are
// RoomListItemContent type 2 with TaskAction's default kind. The pieces they construct
// are written here from those callers.

/**
 * One room of a space (RoomListItemContent type 2's SpaceItem; TaskAction's default kind reads it
 * as its SelectionState): [isSpace] for a sub-space, [isRoom] for a room alice has joined.
 */
data class SpaceItem(val room: SpaceRoom) {
    @JvmField val roomId: String = room.roomId
    @JvmField val isSpace: Boolean = room.roomType == RoomType.Space
    @JvmField val isRoom: Boolean = !isSpace && room.state == Membership.JOINED
}

/** TaskAction kind 5's link to a room: its id, and what it hands on to the room screen. */
class RoomLink(@JvmField val roomId: String, @JvmField val via: String?)

/** What TaskAction kind 0 hands to its callback (not yet joined). */
class Payload

/** A space room's pieces (RoomListItemContent type 2): kind 0 its name, 1 its topic or size, 2 its avatar. */
class SpaceIconLambda(private val item: SpaceItem, private val kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeWith(composer) {
        val room = item.room
        when (kind.toInt()) {
            0 -> Text(room.displayName)
            1 -> Text(room.topic ?: if (item.isSpace) count(room.childrenCount, "room") else count(room.numJoinedMembers, "member"), maxLines = 1)
            else -> Avatars.avatar(room.avatarUrl, room.displayName, room.roomId, 40f)
        }
    }
}

/** "1 room", "N members": [n] of [noun]. */
private fun count(n: ULong, noun: String): String = if (n == 1uL) "1 $noun" else "$n ${noun}s"

/**
 * A space room's trailing action (RoomListItemContent type 2): "Join" (ButtonContent) for a room
 * alice has not joined, which joins it through the space's servers and opens it (JoinRoomCoroutine's
 * joinRoom); [joining] holds the room being joined meanwhile.
 */
class SpaceActionLambda(
    private val item: SpaceItem,
    private val scope: CoroutineScope,
    private val session: MatrixSession,
    private val channel: ErrorChannel,
    private val context: Context,
    private val joining: MutableState<Any?>,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeWith(composer) {
        if (!item.isSpace && !item.isRoom) {
            TextButton({
                joining.value = item.roomId
                scope.launch {
                    joinRoom(false, session, JoinRequest(item.roomId, item.room.via), channel, context)
                    joining.value = null
                }
            }, enabled = joining.value == null, content = composable(ButtonContent(2.toByte(), false)))
        }
    }
}

/** The spaces strip's body (TypeCoercer.showList; its older file is out of the tree): one chip per space. */
object TypeCoercer {
    /**
     * The chips of [items] (SpaceItems); the one whose rooms the room list shows ([selected]) is
     * selected. A chip opens its space ([onOpen]); the selected one instead shows all chats again
     * ([onSelect] with no selection).
     */
    @JvmStatic
    @Composable
    fun showList(items: List<*>, selected: IdentifierHolder?, onSelect: (Any?) -> Any?, onOpen: (Any?) -> Any?) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items.forEach { space ->
                space as SpaceItem
                val chosen = selected?.spaceId == space.roomId
                FilterChip(chosen, { if (chosen) onSelect(null) else onOpen(space) }, { Text(space.room.displayName) })
            }
        }
    }
}

/** Kind 13: narrows [session]'s room list to a space's rooms (an IdentifierHolder), or widens it again (null). */
class GroupLookup(private val session: MatrixSession, @Suppress("unused") private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(selection: Any?): Any? {
        session.roomList._identifierFilter.value = selection as IdentifierHolder?
        session.roomList.applyFilters()
        return Unit
    }
}

/** Kind 1: opens a space of the strip (its Space destination). */
class ClickLambda(private val channel: ErrorChannel, @Suppress("unused") private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(space: Any?): Any? {
        channel.send(SpaceIdentifier((space as SpaceItem).roomId))
        return Unit
    }
}

/** Applies the SDK's diffs of a space list to [list] (out-of-range indices are ignored, as RoomListViewModel does). */
internal fun applySpaceUpdates(list: MutableList<SpaceRoom>, updates: List<SpaceListUpdate>) {
    for (update in updates) {
        when (update) {
            is SpaceListUpdate.Append -> list.addAll(update.values)
            is SpaceListUpdate.Clear -> list.clear()
            is SpaceListUpdate.PushFront -> list.add(0, update.value)
            is SpaceListUpdate.PushBack -> list.add(update.value)
            is SpaceListUpdate.PopFront -> if (list.isNotEmpty()) list.removeAt(0)
            is SpaceListUpdate.PopBack -> if (list.isNotEmpty()) list.removeAt(list.size - 1)
            is SpaceListUpdate.Insert -> list.add(update.index.toInt().coerceAtMost(list.size), update.value)
            is SpaceListUpdate.Set -> if (update.index.toInt() in list.indices) list[update.index.toInt()] = update.value
            is SpaceListUpdate.Remove -> if (update.index.toInt() in list.indices) list.removeAt(update.index.toInt())
            is SpaceListUpdate.Truncate -> while (list.size > update.length.toInt()) list.removeAt(list.size - 1)
            is SpaceListUpdate.Reset -> { list.clear(); list.addAll(update.values) }
        }
    }
}

/**
 * The spaces alice has joined at the top level, for the strip: the SDK's space service's
 * subscription, its diffs applied on the composition's thread, while the room list is shown.
 */
@Composable
internal fun joinedSpaces(session: MatrixSession): State<List<SpaceItem>> {
    val scope = rememberCoroutineScope()
    val spaces = remember(session) { mutableStateOf(emptyList<SpaceItem>()) }
    DisposableEffect(session) {
        val rooms = mutableListOf<SpaceRoom>()
        val listener = object : SpaceServiceJoinedSpacesListener {
            override fun onUpdate(roomUpdates: List<SpaceListUpdate>) {
                scope.launch {
                    applySpaceUpdates(rooms, roomUpdates)
                    spaces.value = rooms.map(::SpaceItem)
                }
            }
        }
        val handle = mutableStateOf<TaskHandle?>(null)
        val job = scope.launch {
            handle.value = runCatching { session.client.spaceService().subscribeToTopLevelJoinedSpaces(listener) }.getOrNull()
        }
        onDispose {
            job.cancel()
            handle.value?.cancel()
        }
    }
    return spaces
}

/**
 * A space (the Space destination): its name and its rooms as the SDK's space room list pages them
 * in (ResumableLambda.paginateSpaceRooms), each a RoomListItemContent type 2 row: a sub-space or a
 * joined room opens (TaskAction's default kind), another room offers "Join" (SpaceActionLambda).
 * Once its rooms are known, the room list narrows to them (GroupLookup kind 13). A space without
 * rooms alice can see says so (DialogContentRenderer kind 4).
 */
@Composable
fun SpaceScreen(session: MatrixSession, spaceId: String, channel: ErrorChannel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val list = remember { mutableStateOf<SpaceRoomList?>(null) }
    val name = remember { mutableStateOf<String?>(null) }
    val rooms = remember { mutableStateOf<List<SpaceItem>?>(null) }
    val joining = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(session, spaceId) {
        runCatching {
            val roomList = session.client.spaceService().spaceRoomList(spaceId)
            list.value = roomList
            name.value = roomList.space()?.displayName
            paginateSpaceRooms(list)
            roomList.rooms().map(::SpaceItem)
        }.onSuccess { items ->
            rooms.value = items
            GroupLookup(session, 13).invoke(IdentifierHolder(items.map { it.roomId }, spaceId))
        }.onFailure {
            if (it is CancellationException) throw it
            rooms.value = emptyList()
            showToast(context, it.getErrorMessage())
        }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item("title") {
            Text(name.value ?: "Space", Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
        }
        val items = rooms.value
        if (items != null && items.isEmpty()) {
            item("empty") {
                Text(
                    "This space has no rooms you can see.",
                    Modifier.padding(32.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
        if (items != null) {
            items(items.size, { items[it].roomId }, itemContent = composable<@Composable LazyItemScope.(Int) -> Unit>(
                RoomListItemContent(items, channel, scope, session, context, joining),
            ))
        }
    }
}
