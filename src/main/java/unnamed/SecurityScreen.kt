/*
 * Builds the security page from a MatrixSession. Remembered states hold the session key, a newly
 * issued recovery key and whether the entry dialog is open, and the collected recovery state picks
 * between "Change recovery key" and the set-up piece. A launched effect keyed on the session fills
 * the session key. A non-null newKey opens a dialog that shows the key until the user confirms
 * saving it, and the entry dialog hands its typed text to recover. Both SDK calls run on the
 * session's verification scope and report failures as toasts on the main dispatcher.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Security & encryption: this session's key (MatrixSuspendTask kind 22) and device id, the
 * verification and devices pages, and recovery: "Set up recovery" (DispatchingLambda kind 11, which
 * runs TripleLambda kind 17) shows the new key to save, "Change recovery key" resets it, and "Enter
 * recovery key" restores with it (the text field and its button are DispatchingLambda kinds 10 and 9).
 * The labels are SettingsRowContent pieces.
 */
@Composable
fun SecurityScreen(session: MatrixSession, channel: ErrorChannel) {
    val context = LocalContext.current
    // Null until the effect below fills it; orEmpty shows empty text in the meantime.
    val sessionKey = remember { mutableStateOf<String?>(null) }
    val progress = remember { mutableStateOf<Any?>(null) }
    val newKey = remember { mutableStateOf<String?>(null) }
    val entering = remember { mutableStateOf(false) }
    val recovery = session.recoveryStateFlow.collectAsState()
    // Keyed on session, so a different session runs the task again; it is invoked directly with a
    // null continuation.
    LaunchedEffect(session) { MatrixSuspendTask(null, session, sessionKey, 22.toByte())(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(headlineContent = { composable<@Composable () -> Unit>(SettingsPieces.row(9))() })
        ListItem(SettingsPieces.row(5), supportingContent = { Text(sessionKey.value.orEmpty()) })
        ListItem(SettingsPieces.row(1), supportingContent = { Text(session.deviceId) })
        ListItem({ Text("Verify this session") }, Modifier.clickable { channel.send(VerificationDestination) })
        DevicesEntry(channel)
        ListItem(SettingsPieces.row(10), supportingContent = SettingsPieces.row(6))
        Column(Modifier.padding(horizontal = 16.dp)) {
            // Compares the state's enum name, so every state other than ENABLED shows the set-up
            // piece.
            if (recovery.value.name == "ENABLED") {
                TextButton(onClick = { resetRecoveryKey(context, session, newKey) }) { Text("Change recovery key") }
            } else {
                // remember(session) keeps one lambda across recompositions and builds a new one
                // only when the session changes.
                val setUp = remember(session) { DispatchingLambda(newKey, progress, session, 11.toByte()) }
                composable<@Composable () -> Unit>(setUp)()
            }
        }
        ListItem(SettingsPieces.row(11), Modifier.clickable { entering.value = true })
    }
    newKey.value?.let { key ->
        AlertDialog(
            onDismissRequest = {},
            title = SettingsPieces.row(10),
            text = {
                Column {
                    Text(key, style = MaterialTheme.typography.titleMedium)
                    composable<@Composable () -> Unit>(ComposeContent(4.toByte(), key))()
                }
            },
            confirmButton = { TextButton(onClick = { newKey.value = null }) { Text("I've saved it") } },
            dismissButton = { TextButton(onClick = { ShareUtils.copyToClipboard(context, key, "Recovery key") }) { Text("Copy") } },
        )
    }
    if (entering.value) {
        // Remembered inside the if, so the typed text leaves composition when the dialog closes
        // and starts empty on the next open.
        val text = remember { mutableStateOf("") }
        val close = { entering.value = false }
        val onConfirm = { key: String -> recover(context, session, key) }
        AlertDialog(
            onDismissRequest = close,
            title = SettingsPieces.row(11),
            text = { composable<@Composable () -> Unit>(remember { DispatchingLambda("Recovery key or passphrase", text, "", 10.toByte()) })() },
            confirmButton = { composable<@Composable () -> Unit>(remember { DispatchingLambda(onConfirm, text, close, 9.toByte()) })() },
            dismissButton = { TextButton(onClick = close) { Text("Cancel") } },
        )
    }
}

/** "Change recovery key": a new key replaces the old one, which then no longer restores. */
private fun resetRecoveryKey(context: Context, session: MatrixSession, newKey: MutableState<String?>) {
    // Launched on the verification scope rather than a composition scope, so leaving the screen
    // does not cancel the reset.
    session.verification.scope.launch {
        // runCatching turns an SDK exception into the failure branch; only the toast switches to
        // the main dispatcher.
        runCatching { session.client.encryption().resetRecoveryKey() }
            .onSuccess { newKey.value = it }
            .onFailure { withContext(Dispatchers.Main) { ShareUtils.showToast(context, ShareUtils.getErrorMessage(it)) } }
    }
}

/** "Enter recovery key": restores the key backup and identity; a wrong key is refused with the SDK's message. */
private fun recover(context: Context, session: MatrixSession, key: String) {
    session.verification.scope.launch {
        // Trimmed so spaces or line breaks around a pasted key are not sent to the SDK.
        runCatching { session.client.encryption().recover(key.trim()) }
            .onSuccess { withContext(Dispatchers.Main) { ShareUtils.showToast(context, "Recovered") } }
            .onFailure { withContext(Dispatchers.Main) { ShareUtils.showToast(context, ShareUtils.getErrorMessage(it)) } }
    }
}
