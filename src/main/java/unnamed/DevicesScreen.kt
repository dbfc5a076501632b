package unnamed

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Your devices (the Devices destination): the account's devices as the homeserver lists them
 * (`GET /devices` through [ApiClient], with the session's access token), this device first.
 * A device's dialog shows its "Device ID" (SettingsRowContent kind 1), "Rename" (ItemRowLambda
 * kind 11) turns it into the "Rename device" form (ItemRowLambda kind 13) whose submit button is
 * LoginScreenLambda mode 2 (SubmitAction, SuspendTask2 kind 1), and "Sign out this device"
 * (ItemRowLambda kind 12) deletes another device (DeleteDeviceSession kind 1) once the password
 * is given in "Confirm it's you" (ItemRowLambda kind 8); the server's refusal stays in that dialog.
 */
@Composable
fun DevicesScreen(session: MatrixSession, channel: ErrorChannel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val api = remember(session) { ApiClient(session.client.session()) }
    val devices = remember { mutableStateOf<List<DeviceInfo>?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val version = remember { mutableIntStateOf(0) }
    val selected = remember { mutableStateOf<DeviceInfo?>(null) }
    val signOut = remember { mutableStateOf<SignOutRound?>(null) }
    val reload: () -> Unit = remember { { version.intValue += 1 } }
    LaunchedEffect(api, version.intValue) {
        runCatching { withContext(Dispatchers.IO) { readDevices(api) } }
            .onSuccess { list ->
                devices.value = list.sortedWith(compareBy<DeviceInfo> { it.id != session.deviceId }.thenByDescending { it.lastSeenTs })
                loadError.value = null
            }
            .onFailure { if (it is CancellationException) throw it else loadError.value = ShareUtils.getErrorMessage(it) }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(
            headlineContent = { ProvideTextStyle(MaterialTheme.typography.headlineMedium) { itemRow(7)() } },
            supportingContent = SettingsPieces.row(3),
        )
        loadError.value?.let { ListItem(headlineContent = { Text(it, color = MaterialTheme.colorScheme.error) }) }
        if (devices.value == null && loadError.value == null) ListItem(headlineContent = { Text("Loading…") })
        devices.value.orEmpty().forEach { device ->
            val current = device.id == session.deviceId
            ListItem(
                headlineContent = { Text(device.name ?: device.id) },
                modifier = Modifier.clickable { selected.value = device },
                supportingContent = { Text(if (current) "This device" else lastSeen(context, device)) },
                leadingContent = SettingsPieces.row(4),
            )
        }
    }
    selected.value?.let { device ->
        DeviceDialog(device, device.id == session.deviceId, selected, api, scope, context, reload) {
            selected.value = null
            scope.launch {
                runCatching { deleteDevice(api, device.id, null, null) }
                    .onSuccess { authSession -> if (authSession == null) reload() else signOut.value = SignOutRound(device, authSession) }
                    .onFailure { if (it !is CancellationException) ShareUtils.showToast(context, ShareUtils.getErrorMessage(it)) }
            }
        }
    }
    signOut.value?.let { round -> ConfirmItsYouDialog(round, api, scope, signOut, reload) }
}

/** The second round of a device's sign-out: the interactive-auth session that the homeserver handed out for it. */
private class SignOutRound(val device: DeviceInfo, val authSession: String)

/** One device: its ID and last sighting, or (after "Rename") the rename form; "Sign out this device" for another device. */
@Composable
private fun DeviceDialog(
    device: DeviceInfo,
    current: Boolean,
    selection: MutableState<DeviceInfo?>,
    api: ApiClient,
    scope: CoroutineScope,
    context: Context,
    reload: () -> Unit,
    onSignOut: () -> Unit,
) {
    val renaming = remember(device) { mutableStateOf(false) }
    val name = remember(device) { mutableStateOf(device.name.orEmpty()) }
    AlertDialog(
        onDismissRequest = { selection.value = null },
        title = if (renaming.value) itemRow(13) else ({ Text(device.name ?: device.id) }),
        text = {
            if (renaming.value) {
                val submit = remember(device) { LoginScreenLambda(scope, device, reload, name, selection, api, context, "Rename") }
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true,
                    trailingIcon = composable<@Composable () -> Unit>(submit))
            } else {
                Column {
                    ListItem(SettingsPieces.row(1), supportingContent = { Text(device.id) })
                    if (!current) ListItem(headlineContent = { Text(lastSeen(context, device)) })
                }
            }
        },
        confirmButton = {
            if (renaming.value) {
                TextButton(onClick = { renaming.value = false }) { Text("Cancel") }
            } else {
                TextButton(onClick = { renaming.value = true }) { itemRow(11)() }
            }
        },
        dismissButton = if (renaming.value || current) null else ({ TextButton(onClick = onSignOut) { itemRow(12)() } }),
    )
}

/** "Confirm it's you": the password for the sign-out's second round; a refusal (a wrong password) is shown under the field. */
@Composable
private fun ConfirmItsYouDialog(round: SignOutRound, api: ApiClient, scope: CoroutineScope, open: MutableState<SignOutRound?>, reload: () -> Unit) {
    val password = remember(round) { mutableStateOf("") }
    val error = remember(round) { mutableStateOf<String?>(null) }
    val busy = remember(round) { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { open.value = null },
        title = itemRow(8),
        text = {
            Column {
                Text("Enter your password to sign out ${round.device.name ?: round.device.id}.")
                OutlinedTextField(password.value, { password.value = it; error.value = null }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation(), isError = error.value != null,
                    supportingText = error.value?.let { message -> { Text(message) } })
            }
        },
        confirmButton = {
            TextButton(enabled = password.value.isNotEmpty() && !busy.value, onClick = {
                busy.value = true
                scope.launch {
                    runCatching { deleteDevice(api, round.device.id, password.value, round.authSession) }
                        .onSuccess { open.value = null; reload() }
                        .onFailure { if (it !is CancellationException) error.value = ShareUtils.getErrorMessage(it) }
                    busy.value = false
                }
            }) { Text("Sign out") }
        },
        dismissButton = { TextButton(onClick = { open.value = null }) { Text("Cancel") } },
    )
}

/** ItemRowLambda's piece [kind] (7 "Devices", 8 "Confirm it's you", 11 "Rename", 12 "Sign out this device", 13 "Rename device"). */
private fun itemRow(kind: Int): @Composable () -> Unit = composable(ItemRowLambda(kind.toByte()))

/** Where and when the homeserver last saw [device]. */
private fun lastSeen(context: Context, device: DeviceInfo): String {
    val time = if (device.lastSeenTs > 0) DateUtils.getRelativeDateTimeString(context, device.lastSeenTs, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0).toString() else null
    return listOfNotNull(device.lastSeenIp, time).joinToString(" · ").ifEmpty { "Never seen" }
}

/** The account's devices (`GET /devices`); a refusal throws the server's error. */
fun readDevices(api: ApiClient): List<DeviceInfo> {
    val (code, body) = api.request("GET", "/devices", null)
    if (code != 200) error(body.optString("error", "HTTP $code"))
    val list = body.optJSONArray("devices") ?: return emptyList()
    return (0 until list.length()).map { i ->
        val device: JSONObject = list.getJSONObject(i)
        DeviceInfo(device.getString("device_id"), device.optString("display_name").ifEmpty { null }, device.optString("last_seen_ip").ifEmpty { null }, device.optLong("last_seen_ts"))
    }
}

/**
 * One round of a device's deletion (DeleteDeviceSession kind 1, off the main thread): without a
 * password it returns the interactive-auth session the homeserver asks for (null once deleted);
 * with [password] and that [authSession] it deletes the device or throws the server's refusal.
 */
suspend fun deleteDevice(api: ApiClient, deviceId: String, password: String?, authSession: String?): String? {
    @Suppress("UNCHECKED_CAST")
    val round = DeleteDeviceSession(password, api, deviceId, authSession, null) as suspend CoroutineScope.() -> Any?
    return withContext(Dispatchers.IO, round) as String?
}

/** The Security screen's "Your devices" row (SettingsRowContent kinds 2, 3 and 4): opens the Devices destination. */
@Composable
fun DevicesEntry(channel: ErrorChannel) {
    ListItem(SettingsPieces.row(2), Modifier.clickable { channel.send(DevicesKey.INSTANCE) }, supportingContent = SettingsPieces.row(3), leadingContent = SettingsPieces.row(4))
}
