package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.unifiedpush.android.connector.UnifiedPush

/** A default rule notifies for every message or not: the choices of the two defaults. */
private val DEFAULT_MODES = listOf(RoomNotificationMode.ALL_MESSAGES, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY)

/**
 * The Notifications page (Settings hub → "Notifications"): the homeserver's push rules, read by the
 * NotificationModeUpdater (again after each change) and changed by its
 * RoomNotificationDefaultCoroutine (the default for group and for direct chats, "Notify me for")
 * and NotificationFlagCoroutine ("Mentions of me", "Invitations"); then this device's push side:
 * the no-distributor card (ThreeArgLambda kind 9: its install button opens the distributors page)
 * or the distributor's name (MatrixSuspendTask kind 21; a tap picks one of the installed ones,
 * DistributorDialog) with PushManager's status and the self-test button (DispatchingLambda kind
 * 22), "Background polling" (PreferenceSetter kind 0 schedules or cancels the polling job) and the
 * system's settings of the app's notifications (AppActionTask kind 3). The labels are the
 * SettingsRowContent pieces.
 */
@Composable
fun NotificationSettingsScreen(session: MatrixSession) {
    val context = LocalContext.current
    val container = remember(context) { ServiceLocator.from(context) }
    val groupMode = remember { mutableStateOf<RoomNotificationMode?>(null) }
    val directMode = remember { mutableStateOf<RoomNotificationMode?>(null) }
    val mentions = remember { mutableStateOf<Boolean?>(null) }
    val invites = remember { mutableStateOf<Boolean?>(null) }
    val polling = remember { mutableStateOf<Boolean?>(null) }
    val hasDistributor = remember { mutableStateOf<Boolean?>(null) }
    val refresh = remember { mutableStateOf(0) }
    val distributorName = remember { mutableStateOf("") }
    val loadingName = remember { mutableStateOf(true) }
    val showCard = remember { mutableStateOf<Any?>(true) }
    val choosing = remember { mutableStateOf(false) }
    val picks = remember { mutableStateOf(0) }
    LaunchedEffect(session, refresh.value) {
        NotificationModeUpdater(container, session, groupMode, directMode, mentions, invites, polling, hasDistributor)(this)
    }
    LaunchedEffect(hasDistributor.value, picks.value) {
        if (hasDistributor.value == true) MatrixSuspendTask(container, distributorName, loadingName, 21.toByte())(null)
    }
    val setPolling = remember(container) { PreferenceSetter(container, polling, 0.toByte()) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(headlineContent = { MaterialTheme.typography.headlineMedium.let { androidx.compose.material3.ProvideTextStyle(it, SettingsPieces.row(25)) } })
        when (hasDistributor.value) {
            false -> if (showCard.value == true) {
                val card = remember(context) { ThreeArgLambda(context, showCard, 9.toByte()) }
                Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = composable<@Composable ColumnScope.() -> Unit>(card))
            }
            true -> {
                ListItem({ Text("Push distributor") }, Modifier.clickable { choosing.value = true },
                    supportingContent = { Text(if (loadingName.value) "…" else distributorName.value) })
                if (choosing.value) DistributorDialog(container, choosing) { picks.value++ }
                val status = container.pushManager.status.collectAsState().value
                val testing = remember { mutableStateOf(false) }
                val testButton = remember(context) { DispatchingLambda(container.pushManager, testing, context, 22.toByte()) }
                ListItem({ Text("Push status") }, supportingContent = { Text(statusText(status)) },
                    trailingContent = composable<@Composable () -> Unit>(testButton))
            }
            null -> {}
        }
        DefaultModeSection("Group chats", groupMode) { mode ->
            container.scope.launch { RoomNotificationDefaultCoroutine(session, false, mode, context, refresh)(this) }
        }
        DefaultModeSection("Direct chats", directMode) { mode ->
            container.scope.launch { RoomNotificationDefaultCoroutine(session, true, mode, context, refresh)(this) }
        }
        ListItem(SettingsPieces.row(19), supportingContent = SettingsPieces.row(21), leadingContent = SettingsPieces.row(20),
            trailingContent = {
                FlagSwitch(mentions) { enabled -> container.scope.launch { runCatching { setUserMentionFlag(session, enabled) }.onFailure { showToast(context, it.getErrorMessage()) }; refresh.value++ } }
            })
        ListItem(SettingsPieces.row(22), trailingContent = {
            FlagSwitch(invites) { enabled -> container.scope.launch { runCatching { setInviteForMeFlag(session, enabled) }.onFailure { showToast(context, it.getErrorMessage()) }; refresh.value++ } }
        })
        ListItem(SettingsPieces.row(17), supportingContent = SettingsPieces.row(18), trailingContent = {
            FlagSwitch(polling) { setPolling.invoke(it) }
        })
        ListItem(SettingsPieces.row(23), Modifier.clickable {
            // Unlike the other actions, kind 3 hands a missing settings screen on to its caller.
            runCatching { AppActionTask(context, 3.toByte()).invoke() }.onFailure { showToast(context, it.getErrorMessage()) }
        }, supportingContent = SettingsPieces.row(24))
    }
}

/** One default ("Notify me for"): the choice shows at once and the page reads the rules again after the change. */
@Composable
private fun DefaultModeSection(title: String, mode: MutableState<RoomNotificationMode?>, onChange: (RoomNotificationMode) -> Unit) {
    Column(Modifier.selectableGroup()) {
        Text(title, Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        Text("Notify me for", Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodyMedium)
        MentionsRenderer.modeOptions(mode.value, DEFAULT_MODES) { chosen ->
            mode.value = chosen
            onChange(chosen)
        }
    }
}

/**
 * The installed distributors (PushManager.listDistributors), the chosen one selected: a pick is saved
 * with the connector and registered as the app's start does (UnifiedPushSetupTask kind 0), so the
 * pusher is set without a restart.
 */
@Composable
private fun DistributorDialog(container: NotificationContext, open: MutableState<Boolean>, onPicked: () -> Unit) {
    val distributors = remember { container.pushManager.listDistributors() }
    val current = remember { container.pushManager.getDistributor() }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Push distributor") },
        text = {
            Column(Modifier.selectableGroup()) {
                for (distributor in distributors) {
                    Row(Modifier.fillMaxWidth().selectable(distributor.id == current, role = Role.RadioButton) {
                        open.value = false
                        UnifiedPush.saveDistributor(container.context, distributor.id)
                        container.scope.launch { UnifiedPushSetupTask(container, null, 0)(this) }
                        onPicked()
                    }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(distributor.id == current, null)
                        Spacer(Modifier.width(12.dp))
                        Text(distributor.name)
                    }
                }
            }
        },
        confirmButton = { TextButton({ open.value = false }) { Text("Cancel") } },
    )
}

/** What [PushManager.status] says, in words. */
private fun statusText(status: PushStatus): String = when (status) {
    is PushStatus.PushRegistered -> "Registered through ${status.distributorName}, gateway ${status.pushGateway}" +
        (status.pushHosts?.let { "\n\n$it" } ?: "")
    is PushStatus.PushError -> status.message
    PushStatus.PushNotRegistered -> "Not registered yet"
    PushStatus.PollingActive -> "Background polling"
    PushStatus.PushUnavailable -> "Push is off"
}

/** A switch on a value that is not read yet (null: off and disabled). */
@Composable
private fun FlagSwitch(state: MutableState<Boolean?>, onChange: (Boolean) -> Unit) {
    Switch(state.value == true, { enabled ->
        state.value = enabled
        onChange(enabled)
    }, enabled = state.value != null)
}
