/*
 * Builds the Updates settings page and the room list's update banner, both driven by the updater's
 * state flow. The page and the banner each collect that flow and redraw as it moves through idle,
 * checking, result, error and download states. The page starts manual checks and downloads, and
 * the banner starts the due check. Every check and download is launched in the container's scope
 * rather than the composition's, so it keeps running after the screen leaves. The suspend wrappers
 * adapt the updater's methods that take a continuation.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Settings → Updates (the settings entry SettingsRowContent kinds 12 and 15). */
data object UpdatesDestination : Destination {
    override val key: String get() = "updates"
    override fun toString(): String = "Updates"
}

/** AppUpdater.checkNow and checkIfDue as suspend calls (their bodies take the continuation themselves). */
suspend fun AppUpdater.checkNow(): Any? = suspendCoroutineUninterceptedOrReturn { checkNow(it) }

/**
 * suspendCoroutineUninterceptedOrReturn hands the raw continuation to checkIfDue, which either
 * returns its result directly or returns COROUTINE_SUSPENDED and resumes the continuation later.
 */
suspend fun AppUpdater.checkIfDue(): Any? = suspendCoroutineUninterceptedOrReturn { checkIfDue(it) }

/**
 * The unchecked cast exposes the state as Any?, so UpdateCard can match it on its runtime type.
 */
@Suppress("UNCHECKED_CAST")
private val AppUpdater.states get() = state as MutableStateFlow<Any?>

object UpdatesScreens {
    /**
     * The Updates page: its title (SettingsEntryContent kind 28), "Check automatically" (the words of
     * TaggedFunction2 kinds 0 and 1, which is out of the build; PreferenceSetter's default kind writes
     * `update_auto`) and the update card.
     */
    @JvmStatic
    @Composable
    fun updatesScreen() {
        val container = ServiceLocator.from(LocalContext.current)
        val updater = container.updater
        // The preference is read when this state is first remembered, and it defaults to true when
        // `update_auto` has never been written.
        val auto = remember { mutableStateOf(container.settings.prefs.getBoolean("update_auto", true)) }
        // The setter is remembered per container, so the switch's lambda reuses one instance
        // across recompositions.
        val setAuto = remember(container) { PreferenceSetter(container, auto, 2.toByte()) }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            ListItem(headlineContent = { MaterialTheme.typography.headlineMedium.let { androidx.compose.material3.ProvideTextStyle(it, SettingsPieces.entry(28)) } })
            ListItem({ Text("Check automatically") }, supportingContent = { Text("Look for a new version when Poppy opens (at most twice a day)") },
                trailingContent = { Switch(auto.value, { setAuto.invoke(it) }) })
            // Both callbacks launch in container.scope, so leaving the page does not cancel a
            // running check or download.
            UpdateCard(updater.states.collectAsState().value,
                { container.scope.launch { updater.checkNow() } },
                { release -> container.scope.launch { downloadUpdate(updater, release) } })
        }
    }
}

/**
 * The update card: ScreenContentLambda kind 2 drawn in Kotlin with its words, states and layout
 * (that file stays out of the build, README). Its three buttons' labels are composable singletons
 * missing from the tree: "Download and install", "Release notes" and "Check now" stand for them.
 */
@Composable
fun UpdateCard(state: Any?, onCheck: () -> Unit, onInstall: (UpdateInfo) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (state) {
            UpdateIdle -> Text("Haven't checked yet.")
            UpdateChecking -> Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("Checking GitHub and Gitea…")
            }
            is UpdateError -> Text(state.message, color = MaterialTheme.colorScheme.error)
            is DownloadState -> {
                Text("Downloading Poppy ${state.release.version}…", style = MaterialTheme.typography.titleMedium)
                val total = state.totalBytes
                // A null or zero total falls back to the indeterminate bar, which avoids dividing
                // by zero. For example, 5242880 of 20971520 bytes gives a fraction of 0.25.
                if (total != null && total > 0L) {
                    LinearProgressIndicator({ state.downloadedBytes.toFloat() / total }, Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                // Integer division by 1048576 rounds down. A download of 1500000 bytes shows "1
                // MB", and anything under 1048576 bytes shows "0 MB".
                Text("${state.downloadedBytes / 1048576L} MB" + (total?.let { " of ${it / 1048576L} MB" } ?: ""),
                    style = MaterialTheme.typography.bodySmall)
            }
            is UpdateResult -> {
                val release = state.release
                if (release.updateAvailable) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Refresh, null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(8.dp))
                        Text("Poppy ${release.version} is available", style = MaterialTheme.typography.titleMedium)
                    }
                    // Only the exact string "github" gets that label, and every other source is
                    // labelled Gitea.
                    val source = if (release.source == "github") "GitHub" else "Gitea"
                    Text("From $source" + (release.sizeBytes?.let { " · ${it / 1048576L} MB" } ?: ""), style = MaterialTheme.typography.bodySmall)
                    if (release.notes.isNotBlank()) {
                        // The notes are cut to 1200 characters and capped at 220 dp in height.
                        // They scroll inside their own box, nested within the page's scroll.
                        Text(release.notes.take(1200), Modifier.heightIn(max = 220.dp).verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.bodySmall)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button({ onInstall(release) }) { Text("Download and install") }
                        // The button appears only when a URL is present. FLAG_ACTIVITY_NEW_TASK
                        // lets the view intent start even when the composition's context is not an
                        // activity.
                        if (release.releaseUrl.isNotBlank()) {
                            OutlinedButton({
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(release.releaseUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }) { Text("Release notes") }
                        }
                    }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.Check, null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(8.dp))
                        Text("You're on the latest version (${release.version}).")
                    }
                }
            }
        }
        // The button is hidden while a check or download runs, so the card cannot start a second
        // one. It shows in the idle, error and result states.
        if (state !is UpdateChecking && state !is DownloadState) TextButton(onCheck) { Text("Check now") }
    }
}

/**
 * The room list's update banner: ComposableContentLambda's default kind ("Poppy X
 * is available", Later, Update) in a card, while the last check found a newer release. Opening the
 * list runs the automatic check (AppUpdater.checkIfDue: `update_auto`, at most every 12 h).
 */
@Composable
fun UpdateBanner() {
    val container = ServiceLocator.from(LocalContext.current)
    val updater = container.updater
    // In the app's scope (the main thread's Handler), as the card's checks: the check outlives the list.
    LaunchedEffect(updater) { container.scope.launch { updater.checkIfDue() } }
    // Any state other than a result, including a running check or download, leaves the banner
    // empty.
    val release = (updater.states.collectAsState().value as? UpdateResult)?.release ?: return
    // The shown flag is remembered per release, so a different release starts with the banner
    // visible again.
    val shown = remember(release) { mutableStateOf<Any?>(true) }
    // The banner is drawn only when the release is newer and the flag holds exactly true.
    if (!release.updateAvailable || shown.value != true) return
    // The content lambda is remembered per release, so the card keeps one instance across
    // recompositions.
    val banner = remember(release) {
        ComposableContentLambda(shown, release, { container.scope.launch { downloadUpdate(updater, release) } }, 7.toByte())
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), content = composable<@Composable ColumnScope.() -> Unit>(banner))
}
