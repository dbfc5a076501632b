package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.UserProfile as SdkUserProfile

// Discovery from the room list: the "New chat" button and its menu, joining by address, starting
// a chat with a person, and creating a room. The older files keep these screens' labels in
// merged lambda classes (RoomSettingsLambda kinds 19 to 28, ActionHandler kinds 24 to 26,
// DialogContentRenderer kinds 23 and 24) that stay out of the build, as each would cost far more
// changed lines than its labels; ChatActionsLambda, ItemRowLambda and ButtonContent, which are
// built, draw theirs here.

/**
 * A room to join (JoinRoomCoroutine's request): a room ID or alias, with the servers to join
 * through. [alias] is the same text under RoomActionCoroutine kind 4's name.
 */
class JoinRequest(@JvmField val idOrAlias: String, @JvmField val servers: List<String>) {
    val alias: String get() = idOrAlias
}

/** The direct-message helper under JoinRoomCoroutine's name: RoomScreens.getOrCreateDmRoom, as [getOrCreateDmRoom] suspends on it. */
object ChatScreen {
    suspend fun getOrCreateDmRoom(session: MatrixSession, userId: String): String = unnamed.getOrCreateDmRoom(session, userId)
}

/** Starting a chat with a person: the people search that the "New chat" menu's first item opens. */
data object StartChatDestination : Destination {
    override val key: String get() = "start-chat"
    override fun toString(): String = "Start a chat"
}

/**
 * The room list's "New chat" button (ChatActionsLambda kind 0 is its icon) and
 * its menu, ComposableContentLambda kind 2: Start a chat, New room, Join by address (which shows
 * [joinDialog]) and Explore public rooms.
 */
@Composable
fun NewChatButton(channel: ErrorChannel, menu: MutableState<Any?>, joinDialog: MutableState<Any?>) {
    FloatingActionButton({ menu.value = true }) {
        composable<@Composable () -> Unit>(ChatActionsLambda(0.toByte()))()
        val items = rememberComposableLambda(-1450221376, true, ComposableContentLambda(channel, menu, joinDialog, 2.toByte()))
        DropdownMenu(menu.value == true, { menu.value = false }, content = composable(items))
    }
}

/**
 * "Join a room": a room address or ID (ActionHandler kinds 24 to 26 are its title, label and
 * placeholder). Join opens the room when it is already joined, else joins it and opens it; a
 * failure shows as a toast and the dialog stays.
 */
@Composable
fun JoinRoomDialog(session: MatrixSession, channel: ErrorChannel, open: MutableState<Any?>) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val address = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Join a room") },
        text = {
            OutlinedTextField(
                address.value,
                { address.value = it },
                label = { Text("Room address") },
                placeholder = { Text("#room:example.org") },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                {
                    busy.value = true
                    scope.launch {
                        joinByAddress(session, JoinRequest(address.value.trim(), emptyList()), channel, { open.value = false }, context)
                        busy.value = false
                    }
                },
                enabled = address.value.isNotBlank() && !busy.value,
            ) { Text("Join") }
        },
        dismissButton = { TextButton({ open.value = false }) { Text("Cancel") } },
    )
}

/**
 * Join by address: RoomActionCoroutine kind 4 first ("!" IDs as they are, "#" aliases resolved; a
 * room already joined is opened and [onDone] called), then JoinRoomCoroutine's joinRoom for any other.
 */
internal suspend fun joinByAddress(session: MatrixSession, request: JoinRequest, channel: ErrorChannel, onDone: () -> Unit, context: Context) {
    val client = session.client
    val alias = request.alias
    val roomId = when {
        alias.startsWith("!") -> alias
        // A failed lookup opens nothing here; the join below then reports it.
        alias.startsWith("#") -> runCatching { client.resolveRoomAlias(alias)?.roomId }.getOrNull()
        else -> null
    }
    val room = roomId?.let { runCatching { client.getRoom(it) }.getOrNull() }
    if (room != null && room.membership() == Membership.JOINED) {
        channel.send(RoomNavigation(room.id(), null))
        onDone()
        return
    }
    joinRoom(false, session, request, channel, context)
}

/**
 * Start a chat: people found by name or Matrix ID (the SDK's user directory search, as the text
 * changes); a person's row shows them with "Message", which opens the direct chat with them
 * (JoinRoomCoroutine's joinRoom by ID: the existing one, else a new one).
 */
@Composable
fun StartChatScreen(session: MatrixSession, channel: ErrorChannel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf(emptyList<SdkUserProfile>()) }
    val chosen = remember { mutableStateOf<SdkUserProfile?>(null) }
    LaunchedEffect(query.value) {
        val term = query.value.trim()
        results.value = if (term.isEmpty()) {
            emptyList()
        } else {
            runCatching { session.client.searchUsers(term, 20uL).results }
                .getOrElse { if (it is CancellationException) throw it; showToast(context, ShareUtils.getErrorMessage(it)); emptyList() }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Text("Start a chat", Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
        OutlinedTextField(
            query.value,
            { query.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text("Name or Matrix ID") },
            placeholder = { Text("@poppy:example.org") },
            singleLine = true,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            items(results.value, key = { it.userId }) { profile ->
                ListItem(
                    headlineContent = { Text(profile.displayName ?: profile.userId) },
                    modifier = Modifier.clickable { chosen.value = profile },
                    supportingContent = { Text(profile.userId) },
                    leadingContent = { Icon(Icons.Filled.Person, null) },
                )
            }
        }
    }
    chosen.value?.let { profile ->
        AlertDialog(
            onDismissRequest = { chosen.value = null },
            title = { Text(profile.displayName ?: profile.userId) },
            text = { Text(profile.userId) },
            confirmButton = {
                // "Message" is ButtonContent (its last kind, for a person).
                TextButton({
                    chosen.value = null
                    scope.launch { joinRoom(true, session, JoinRequest(profile.userId, emptyList()), channel, context) }
                }, content = composable(ButtonContent(2.toByte(), true)))
            },
            dismissButton = { TextButton({ chosen.value = null }) { Text("Cancel") } },
        )
    }
}

/**
 * New room: name, topic, public (with an address on the own server) or private, and end-to-end
 * encryption (ItemRowLambda kinds 0 and 1). Create makes the room and opens it in place of this
 * screen; it stays off while the name is blank, and a refusal shows as a toast.
 */
@Composable
fun CreateRoomScreen(session: MatrixSession, channel: ErrorChannel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val name = remember { mutableStateOf("") }
    val topic = remember { mutableStateOf("") }
    val public = remember { mutableStateOf(false) }
    val address = remember { mutableStateOf("") }
    val encrypted = remember { mutableStateOf(true) }
    val busy = remember { mutableStateOf(false) }
    val server = session.userId.substringAfter(':')
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The Back icon is ChatActionsLambda's (RoomSettingsLambda kind 23, out of the build, draws the same).
            IconButton(channel::pop, content = composable(ChatActionsLambda(17.toByte())))
            Text("New room", style = MaterialTheme.typography.headlineMedium)
        }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Room name") }, singleLine = true)
            OutlinedTextField(topic.value, { topic.value = it }, Modifier.fillMaxWidth(), label = { Text("Topic (optional)") })
        }
        ListItem(
            headlineContent = { Text("Public room") },
            modifier = Modifier.toggleable(public.value, role = Role.Switch) { public.value = it },
            supportingContent = { Text("Anyone can find and join") },
            trailingContent = { Switch(public.value, null) },
        )
        if (public.value) {
            OutlinedTextField(
                address.value,
                { address.value = it },
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text("Address") },
                prefix = { Text("#") },
                suffix = { Text(":$server") },
                singleLine = true,
            )
        }
        ListItem(
            headlineContent = composable(ItemRowLambda(0.toByte())),
            modifier = Modifier.toggleable(encrypted.value, role = Role.Switch) { encrypted.value = it },
            supportingContent = composable(ItemRowLambda(1.toByte())),
            trailingContent = { Switch(encrypted.value, null) },
        )
        Button(
            {
                busy.value = true
                scope.launch { createRoom(session, channel, context, name.value, topic.value, public.value, address.value, encrypted.value, busy) }
            },
            Modifier.fillMaxWidth().padding(16.dp),
            enabled = name.value.isNotBlank() && !busy.value,
        ) { Text("Create") }
    }
}

/**
 * Create's submit: a public room (PUBLIC_CHAT) gets its address; a private one is PRIVATE_CHAT.
 * The new room replaces the New room screen.
 */
private suspend fun createRoom(
    session: MatrixSession, channel: ErrorChannel, context: Context, name: String, topic: String, public: Boolean,
    address: String, encrypted: Boolean, busy: MutableState<Boolean>,
) {
    runCatching {
        session.client.createRoom(
            CreateRoomParameters(
                name = name.trim(),
                topic = topic.trim().ifEmpty { null },
                isEncrypted = encrypted,
                visibility = if (public) RoomVisibility.Public else RoomVisibility.Private,
                preset = if (public) RoomPreset.PUBLIC_CHAT else RoomPreset.PRIVATE_CHAT,
                // The SDK sends the alias's localpart (room_alias_name); the room's address is #localpart:server.
                canonicalAlias = address.trim().takeIf { public && it.isNotEmpty() },
            ),
        )
    }.onSuccess { roomId ->
        channel.pop()
        channel.send(RoomNavigation(roomId, null))
    }.onFailure {
        busy.value = false
        showToast(context, ShareUtils.getErrorMessage(it))
    }
}
