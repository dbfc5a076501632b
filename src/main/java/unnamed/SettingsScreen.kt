package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.poppy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.AccountManagementAction

/**
 * The settings hub: ComposeLambda2 kind 0 (profile card with avatar, "Change
 * photo", name and user id; Appearance & privacy, Notifications, Security, Account and About; Sign
 * out), with the name dialog it opens (StateAction 20), the photo picker behind its ProfileActions
 * and the "Sign out?" dialog (StateAction 21) that runs UnifiedPushSetupTask's DeleteAccount.
 */
@Composable
fun SettingsScreen(session: MatrixSession, channel: ErrorChannel) {
    val context = LocalContext.current
    val container = remember(context) { ServiceLocator.from(context) }
    val profile = session.ownProfileFlow.collectAsState()
    val nameDialog = remember { mutableStateOf(false) }
    val signOutDialog = remember { mutableStateOf(false) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) uploadPhoto(context, session, uri)
    }
    val handler = remember(picker) {
        object : ProfileHandler {
            override fun changePhoto() = picker.launch("image/*")
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        val hub = remember(channel, handler) { ComposeLambda2(channel, handler, profile, nameDialog, signOutDialog, 0.toByte()) }
        composable<@Composable () -> Unit>(hub)()
        // Updates (SettingsRowContent kinds 12 and 15): ComposeLambda2's hub has no entry for it.
        ListItem(SettingsPieces.row(12), Modifier.clickable { channel.send(UpdatesDestination) }, supportingContent = SettingsPieces.row(15))
    }
    if (nameDialog.value) NameDialog(context, session, profile.value, nameDialog)
    if (signOutDialog.value) {
        AlertDialog(
            onDismissRequest = { signOutDialog.value = false },
            title = SettingsPieces.row(0),
            confirmButton = {
                TextButton(onClick = {
                    signOutDialog.value = false
                    container.scope.launch { UnifiedPushSetupTask(context.applicationContext, null, 3)(this) }
                }) { Text("Sign out") }
            },
            dismissButton = { TextButton(onClick = { signOutDialog.value = false }) { Text("Cancel") } },
        )
    }
}

/** Edits the display name: the trimmed name goes to the homeserver; a refusal shows as a toast. */
@Composable
private fun NameDialog(context: Context, session: MatrixSession, profile: UserProfile, open: MutableState<Boolean>) {
    val name = remember { mutableStateOf(profile.displayName.orEmpty()) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Display name") },
        text = { TextField(name.value, { name.value = it }, label = { Text("Display name") }) },
        confirmButton = {
            TextButton(onClick = {
                open.value = false
                val displayName = name.value.trim()
                ServiceLocator.from(context).scope.launch {
                    runCatching { session.client.setDisplayName(displayName) }
                        .onSuccess { ProfileRefresh(session, null)(this) }
                        .onFailure { withContext(Dispatchers.Main) { ShareUtils.showToast(context, ShareUtils.getErrorMessage(it)) } }
                }
            }) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancel") } },
    )
}

/** Uploads the picked image as the avatar ("Change photo"); a failure shows as a toast. */
private fun uploadPhoto(context: Context, session: MatrixSession, uri: Uri) {
    ServiceLocator.from(context).scope.launch(Dispatchers.IO) {
        runCatching {
            val resolver = context.contentResolver
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            session.client.uploadAvatar(resolver.getType(uri) ?: "image/jpeg", bytes)
            ProfileRefresh(session, null)(this)
        }.onFailure { withContext(Dispatchers.Main) { ShareUtils.showToast(context, ShareUtils.getErrorMessage(it)) } }
    }
}

/** Reads the own profile from the homeserver into the session's ownProfile after a change (as RoomActionCoroutine kind 12 launches it). */
class ProfileRefresh(private val session: MatrixSession, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The SDK fails displayName() when no name is set; the card then shows the user id.
        val name = runCatching { session.client.displayName() }.getOrNull()
        runCatching { session.ownProfile.value = UserProfile(session.userId, name, session.client.avatarUrl()) }
    }
}

/**
 * The Account destination: the user id and device, and the "Manage in browser"
 * button (ItemRowLambda kind 10), which opens the homeserver's account page (MatrixSuspendTask kind 4).
 */
@Composable
fun AccountScreen(session: MatrixSession) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        ListItem(
            headlineContent = { Text("Account", style = MaterialTheme.typography.headlineMedium) },
            trailingContent = {
                IconButton(onClick = {
                    ServiceLocator.from(context).scope.launch(Dispatchers.Main) {
                        MatrixSuspendTask(context, session, AccountManagementAction.Profile, 4.toByte())(null)
                    }
                }, content = composable(ItemRowLambda(10.toByte())))
            },
        )
        ListItem(headlineContent = { Text(session.userId) }, supportingContent = { Text(session.deviceId) })
    }
}

/**
 * About Poppy: the app's version, the "Source code" row (AppActionTask kind 4 opens
 * it), the Matrix Rust SDK's commit (SettingsEntryContent kind 17, from sdkGitSha) and "Share debug
 * logs" (AppActionTask kind 0), with their SettingsEntryContent labels and icons, then "Open-source
 * licences", which opens the Licenses destination.
 */
@Composable
fun AboutScreen(channel: ErrorChannel) {
    val context = LocalContext.current
    val version = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "unknown"
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(
            headlineContent = { Text("Poppy", style = MaterialTheme.typography.headlineMedium) },
            supportingContent = { Text("Version $version") },
            leadingContent = SettingsPieces.entry(23),
        )
        ListItem(SettingsPieces.entry(9), Modifier.clickable { AppActionTask(context, 4.toByte()).invoke() },
            supportingContent = SettingsPieces.entry(10), leadingContent = SettingsPieces.entry(12))
        ListItem(SettingsPieces.entry(16), supportingContent = SettingsPieces.entry(17), leadingContent = SettingsPieces.entry(18))
        ListItem(SettingsPieces.entry(13), Modifier.clickable { AppActionTask(context, 0.toByte()).invoke() },
            supportingContent = SettingsPieces.entry(14), leadingContent = SettingsPieces.entry(15))
        // There is no label piece for the licences (the Licenses destination).
        ListItem({ Text("Open-source licences") }, Modifier.clickable { channel.send(LicensesDestination) })
    }
}

/**
 * Open-source licences: the libraries that the app ships, each with its version and licence, as
 * res/raw/licenses.txt lists them (the build's runtime dependencies; lines starting with # are notes).
 */
@Composable
fun LicensesScreen() {
    val context = LocalContext.current
    val libraries = remember(context) {
        context.resources.openRawResource(R.raw.licenses).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }.toList()
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text("Open-source licences", Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
        for ((name, version, licence) in libraries) ListItem({ Text(name) }, supportingContent = { Text("$version · $licence") })
    }
}
