package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomDescription
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntriesListener
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntryUpdate
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.UserProfile

// Explore rooms (ExploreNavItem): the homeserver's public rooms through the SDK's room directory
// search. The pieces on this path: ItemRowLambda kinds 2 ("Explore rooms"), 3
// (Back) and 4 ("Search public rooms"); RoomActionCoroutine kind 3 (the results' listener, its
// handle kept in a state), whose file stays out of the build, so DirectoryResultsListener does its
// work here; ThreeArgLambda kind 3 with DirectoryPaginationTask (RoomSuspendAction.loadNextPage) at
// the list's end; RoomListItemContent type 0 rows. NotificationSettingsContent kind 1 (out of the
// build) is the body's LazyColumn around SettingsLambda kind 2, written here from its caller.

/** The page size of the directory search. */
private const val DIRECTORY_BATCH_SIZE = 20u

/** The Explore destination, for DispatchingLambda kind 7. */
object ExploreScreens {
    @JvmStatic
    @Composable
    fun exploreScreen(session: MatrixSession, channel: ErrorChannel) {
        ExploreScreen(session, channel)
    }
}

/**
 * Explore rooms: a search field ("Search public rooms") over the public rooms found, the first page
 * at once and the next ones as the list's end shows. A tap on a room opens it when alice has joined
 * it, else asks to join it: Join (JoinRoomCoroutine's joinRoom) joins and opens it.
 */
@Composable
fun ExploreScreen(session: MatrixSession, channel: ErrorChannel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val search = remember(session) { session.client.roomDirectorySearch() }
    val results = remember(search) { ActionTarget() }
    val query = remember { mutableStateOf("") }
    val asked = remember { mutableStateOf<Any?>(null) }
    // RoomActionCoroutine kind 3's state: the results' subscription, ended with the screen.
    val handle = remember(search) { mutableStateOf<TaskHandle?>(null) }
    DisposableEffect(search) {
        onDispose {
            handle.value?.cancel()
            search.destroy()
        }
    }
    LaunchedEffect(search) {
        handle.value = runCatching { search.results(DirectoryResultsListener(scope, results)) }.getOrNull()
    }
    // Each query (trimmed; none for all rooms) starts the search again from its first page.
    LaunchedEffect(search, handle.value, query.value) {
        if (handle.value == null) return@LaunchedEffect
        runCatching { search.search(query.value.trim().ifEmpty { null }, DIRECTORY_BATCH_SIZE, null) }
            .onFailure { if (it is CancellationException) throw it else showToast(context, it.getErrorMessage()) }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(channel::pop, content = itemRow(3))
            ProvideTextStyle(MaterialTheme.typography.headlineMedium) { itemRow(2)() }
        }
        OutlinedTextField(
            query.value,
            { query.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = itemRow(4),
            singleLine = true,
        )
        LazyColumn(Modifier.fillMaxSize(), content = SettingsLambda(results, query, asked, scope, session, channel, context, search, 2))
    }
    (asked.value as RoomDescription?)?.let { room ->
        AlertDialog(
            onDismissRequest = { asked.value = null },
            title = { Text(room.name ?: room.alias ?: room.roomId) },
            text = { Text(room.topic ?: members(room)) },
            confirmButton = {
                // "Join" is ButtonContent (its last kind, for a room).
                TextButton({
                    asked.value = null
                    scope.launch { joinRoom(false, session, JoinRequest(room.roomId, emptyList()), channel, context) }
                }, content = composable(ButtonContent(2.toByte(), false)))
            },
            dismissButton = { TextButton({ asked.value = null }) { Text("Cancel") } },
        )
    }
}

/**
 * Kind 2: the Explore list's content (NotificationSettingsContent kind 1 hands it to its
 * LazyColumn): one RoomListItemContent type 0 row per room of [results] and ThreeArgLambda kind 3,
 * which loads the next page when the end shows.
 */
class SettingsLambda(
    private val results: ActionTarget,
    // The search field's text: the field stands above the list, so that it stays while the list scrolls.
    @Suppress("unused") private val query: MutableState<String>,
    private val asked: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val session: MatrixSession,
    private val channel: ErrorChannel,
    private val context: Context,
    private val search: RoomDirectorySearch?,
    private val kind: Byte,
) : (LazyListScope) -> Unit {
    /** Kind 0's list (NotificationSettingsContent kind 0, the account's settings): not yet joined. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        muted: MutableState<*>, selected: MutableState<*>, @Suppress("UNUSED_PARAMETER") extra: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") extraState: MutableState<*>, scope: CoroutineScope, session: MatrixSession,
        channel: ErrorChannel, context: Context, kind: Byte,
    ) : this(ActionTarget(), muted as MutableState<String>, selected as MutableState<Any?>, scope, session, channel, context, null, kind)

    override fun invoke(list: LazyListScope) {
        val search = search ?: throw UnsupportedOperationException("SettingsLambda kind $kind: not yet joined")
        list.items(
            results.size,
            { (results[it] as RoomDescription).roomId },
            itemContent = composable<@Composable LazyItemScope.(Int) -> Unit>(RoomListItemContent(results, scope, session, channel, context, asked, 0)),
        )
        list.item("more", content = composable<@Composable LazyItemScope.() -> Unit>(ThreeArgLambda(results, search, 3)))
    }
}

/** ItemRowLambda's piece [kind] (2 "Explore rooms", 3 the Back icon, 4 "Search public rooms"). */
private fun itemRow(kind: Int): @Composable () -> Unit = composable(ItemRowLambda(kind.toByte()))

/**
 * The directory search's results listener (RoomActionCoroutine kind 3's Callback): applies each
 * batch of the SDK's diffs to [results] in [scope], on the composition's thread.
 */
class DirectoryResultsListener(private val scope: CoroutineScope, private val results: ActionTarget) : RoomDirectorySearchEntriesListener {
    override fun onUpdate(roomEntriesUpdate: List<RoomDirectorySearchEntryUpdate>) {
        scope.launch {
            for (update in roomEntriesUpdate) {
                when (update) {
                    is RoomDirectorySearchEntryUpdate.Append -> results.addAll(update.values)
                    is RoomDirectorySearchEntryUpdate.Clear -> results.clear()
                    is RoomDirectorySearchEntryUpdate.PushFront -> results.add(0, update.value)
                    is RoomDirectorySearchEntryUpdate.PushBack -> results.add(update.value)
                    is RoomDirectorySearchEntryUpdate.PopFront -> if (results.isNotEmpty()) results.removeAt(0)
                    is RoomDirectorySearchEntryUpdate.PopBack -> if (results.isNotEmpty()) results.removeAt(results.size - 1)
                    is RoomDirectorySearchEntryUpdate.Insert -> results.add(update.index.toInt().coerceAtMost(results.size), update.value)
                    is RoomDirectorySearchEntryUpdate.Set -> if (update.index.toInt() in results.indices) results[update.index.toInt()] = update.value
                    is RoomDirectorySearchEntryUpdate.Remove -> if (update.index.toInt() in results.indices) results.removeAt(update.index.toInt())
                    is RoomDirectorySearchEntryUpdate.Truncate -> while (results.size > update.length.toInt()) results.removeAt(results.size - 1)
                    is RoomDirectorySearchEntryUpdate.Reset -> {
                        results.clear()
                        results.addAll(update.values)
                    }
                }
            }
        }
    }
}

/**
 * A public room's tap (RoomListItemContent type 0): a room alice has joined opens; another is
 * asked about ([asked] shows the join dialog). Type 1's constructor (a person, for starting a
 * chat) has no caller in the build.
 */
class RoomDetailHandler private constructor(
    private val room: RoomDescription?,
    private val scope: CoroutineScope,
    private val session: MatrixSession,
    private val asked: MutableState<Any?>,
    private val channel: ErrorChannel,
) : Action2 {
    constructor(scope: CoroutineScope, session: MatrixSession, room: RoomDescription, asked: MutableState<Any?>, channel: ErrorChannel, context: Context) :
        this(room, scope, session, asked, channel)

    /** Type 1: starting a chat with [profile] (not yet joined). */
    constructor(profile: UserProfile, scope: CoroutineScope, asked: MutableState<Any?>, session: MatrixSession, channel: ErrorChannel, context: Context, kind: Byte) :
        this(null, scope, session, asked, channel)

    override fun invoke(): Any? {
        val room = room ?: throw UnsupportedOperationException("RoomDetailHandler kind 1: not yet joined")
        scope.launch {
            val joined = runCatching { session.client.getRoom(room.roomId)?.membership() == Membership.JOINED }.getOrDefault(false)
            if (joined) channel.send(RoomNavigation(room.roomId, null)) else asked.value = room
        }
        return Unit
    }
}

/** A public room's pieces (RoomListItemContent type 0): kind 0 its name, 1 its topic or address and size, 2 its avatar. */
class RoomLambda(private val room: RoomDescription, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val name = room.name ?: room.alias ?: room.roomId
        when (kind.toInt()) {
            0 -> Text(name)
            1 -> Text(listOfNotNull(room.topic ?: room.alias, members(room)).joinToString(" · "), maxLines = 2)
            else -> Avatars.avatar(room.avatarUrl, name, room.roomId, 40f)
        }
    }
}

/** "1 member", "N members": how many have joined [room]. */
private fun members(room: RoomDescription): String = if (room.joinedMembers == 1uL) "1 member" else "${room.joinedMembers} members"

/** A person's pieces (RoomListItemContent type 1: starting a chat; not yet joined). */
class UserProfileLambda(@Suppress("unused") private val profile: UserProfile, @Suppress("unused") private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) { Text("not yet joined") }
}
