/*
 * Two room destinations, settings and invite, built from the shared room-details pieces. Each
 * looks the room up on the session's client, and a throwing lookup counts as no room.
 * RoomSettingsScreen keeps its state per room id: the loaded details, the notification mode, the
 * default flag, a refresh counter and the field being edited. Any change to the counter reruns the
 * load effect. InviteScreen shows the room's name and, when the room exists, the invite dialog.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.gallarel.rustcomponents.sdk.RoomInfo

/**
 * A room's settings (the RoomSettings destination; no older file has a body for it):
 * the room details' shared pieces for the room. "Edit name" and "Edit topic" (ActionHandler kinds
 * 13 and 15) open RoomScreens.showTextInputDialog with EditCallback, and the notification rows are
 * NotificationSettingsContent kind 2; RoomInfoCoroutine loads the room's details again after each
 * change.
 */
@Composable
fun RoomSettingsScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
    val context = LocalContext.current
    // runCatching turns a failing getRoom into null, so the "not available" page shows instead of
    // an exception. The lookup is remembered, so it runs again only when roomId changes.
    val room = remember(roomId) { runCatching { session.client.getRoom(roomId) }.getOrNull() }
    if (room == null) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text("Room settings", style = MaterialTheme.typography.titleLarge)
            Text("This room is not available.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Returning here means no state, effect or dialog is set up for a missing room.
        return
    }
    val scope = rememberCoroutineScope()
    // These states are held as Any? and cast where they are read, as info is cast to RoomInfo
    // below.
    val info = remember(roomId) { mutableStateOf<Any?>(null) }
    val mode = remember(roomId) { mutableStateOf<Any?>(null) }
    // Starts true until the first load hands the room's own value to RoomInfoCoroutine.
    val isDefault = remember(roomId) { mutableStateOf<Any?>(true) }
    // A counter starting at 0. It matters only as a key of the load effect.
    val refresh = remember(roomId) { mutableStateOf<Any?>(0) }
    val editing = remember(roomId) { mutableStateOf<Any?>(null) }
    // The notification rows close a sheet when chosen; here they stand on the page.
    val sheet = remember(roomId) { mutableStateOf<Any?>(false) }
    // Keyed on refresh.value, so a new counter value cancels a load still running and starts
    // another.
    LaunchedEffect(roomId, refresh.value) { RoomInfoCoroutine(room, session, roomId, info, mode, isDefault, null)(this) }
    // This is null until the first load finishes, so the name and topic rows show empty text until
    // then.
    val roomInfo = info.value as RoomInfo?
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text("Room settings", Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
        ListItem(ActionHandlerPieces.label(13), Modifier.clickable { editing.value = "name" },
            supportingContent = { Text(roomInfo?.rawName.orEmpty()) }, leadingContent = ActionHandlerPieces.label(14))
        ListItem(ActionHandlerPieces.label(15), Modifier.clickable { editing.value = "topic" },
            supportingContent = { Text(roomInfo?.topic.orEmpty()) }, leadingContent = ActionHandlerPieces.label(16))
        // The rows are remembered per room and hold the same state objects, so they read current
        // values on each composition.
        val rows = remember(roomId) { NotificationSettingsContent(scope, context, session, roomId, isDefault, mode, sheet, refresh) }
        rows.invoke(this, ch0(currentComposer), 0)
    }
    (editing.value as String?)?.let { field ->
        val initial = (if (field == "name") roomInfo?.rawName else roomInfo?.topic).orEmpty()
        // A new callback is built when the edited field switches between name and topic.
        val onConfirm = remember(field) { EditCallback(field, room, scope, session, roomId, context, refresh) }
        // Dismissing clears editing, which drops the dialog on the next composition.
        RoomScreens.showTextInputDialog(if (field == "name") "Room name" else "Topic", if (field == "name") "Name" else "Topic", "", initial,
            { editing.value = null }, onConfirm, Composer(currentComposer), 0)
    }
}

/**
 * The Invite destination: the room details' "Invite someone" dialog (RoomScreens.showTextInputDialog
 * with InviteInputCallback) over the room's name; it closes the destination when it closes.
 */
@Composable
fun InviteScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
    val context = LocalContext.current
    // A null room still shows the header, falling back to the raw roomId, but no dialog is shown.
    val room = remember(roomId) { runCatching { session.client.getRoom(roomId) }.getOrNull() }
    val scope = rememberCoroutineScope()
    val refresh = remember(roomId) { mutableStateOf<Any?>(0) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        composable<@Composable () -> Unit>(ActionHandlerPieces.label(10))()
        Text(room?.displayName() ?: roomId, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    if (room != null) {
        val onConfirm = remember(room) { InviteInputCallback(room, context, scope, session, roomId, refresh) }
        RoomScreens.showTextInputDialog("Invite someone", "Matrix ID", "@name:server", "", { channel.pop() }, onConfirm,
            Composer(currentComposer), 0)
    }
}
