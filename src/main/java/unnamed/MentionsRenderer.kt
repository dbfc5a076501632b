package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared object (merged name: settings screens and their pieces): members are added at the end, one str_replace each. */
object MentionsRenderer {
    /** Notification settings (NotificationSettingsScreen.kt). */
    @JvmStatic
    @Composable
    fun notificationsScreen(session: MatrixSession, channel: ErrorChannel) {
        NotificationSettingsScreen(session)
    }

    /** Security & encryption (SecurityScreen.kt). */
    @JvmStatic
    @Composable
    fun securityScreen(session: MatrixSession, channel: ErrorChannel) {
        SecurityScreen(session, channel)
    }

    /** Device verification: the panel of DispatchingLambda kind 2 on the session's verification state. */
    @JvmStatic
    @Composable
    fun verificationScreen(session: MatrixSession, channel: ErrorChannel) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()),
        ) {
            val panel = androidx.compose.runtime.remember(session, channel) {
                DispatchingLambda(session, channel, session.verification.state)
            }
            @Suppress("UNCHECKED_CAST")
            (panel as @Composable () -> Unit)()
        }
    }

    /** Your devices: list, rename, sign out another device (DevicesScreen.kt). */
    @JvmStatic
    @Composable
    fun devicesScreen(session: MatrixSession, channel: ErrorChannel) {
        DevicesScreen(session, channel)
    }

    /** About Poppy (SettingsScreen.kt). */
    @JvmStatic
    @Composable
    fun aboutScreen(channel: ErrorChannel) {
        AboutScreen(channel)
    }

    /** Open-source licences: the libraries the app ships (SettingsScreen.kt). */
    @JvmStatic
    @Composable
    fun licensesScreen(channel: ErrorChannel) {
        LicensesScreen()
    }

    /**
     * The notification level of one room (DispatchingLambda kind 20): one radio row per mode;
     * choosing one hands it to [onModeChange].
     */
    @JvmStatic
    @Composable
    fun notificationModeRow(
        roomId: String,
        mode: org.gallarel.rustcomponents.sdk.RoomNotificationMode?,
        onModeChange: (org.gallarel.rustcomponents.sdk.RoomNotificationMode) -> Unit,
    ) {
        modeOptions(mode, org.gallarel.rustcomponents.sdk.RoomNotificationMode.entries, onModeChange)
    }

    /** One radio row per mode of [options], [mode] selected (a room's level, or a default of the Notifications page). */
    @Composable
    fun modeOptions(
        mode: org.gallarel.rustcomponents.sdk.RoomNotificationMode?,
        options: List<org.gallarel.rustcomponents.sdk.RoomNotificationMode>,
        onModeChange: (org.gallarel.rustcomponents.sdk.RoomNotificationMode) -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(Modifier.selectableGroup()) {
            for (option in options) {
                val label = when (option) {
                    org.gallarel.rustcomponents.sdk.RoomNotificationMode.ALL_MESSAGES -> "All messages"
                    org.gallarel.rustcomponents.sdk.RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY -> "Mentions and keywords"
                    org.gallarel.rustcomponents.sdk.RoomNotificationMode.MUTE -> "Mute"
                }
                androidx.compose.foundation.layout.Row(
                    Modifier.fillMaxWidth()
                        .selectable(
                            selected = option == mode,
                            role = androidx.compose.ui.semantics.Role.RadioButton,
                            onClick = { onModeChange(option) },
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.RadioButton(selected = option == mode, onClick = null)
                    androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
                    androidx.compose.material3.Text(label)
                }
            }
        }
    }

    /**
     * A running operation (DispatchingLambda kind 21): [title], [subtitle], an indeterminate
     * progress bar and a "Cancel" button calling [onCancel].
     */
    @JvmStatic
    @Composable
    fun progressPanel(title: String, subtitle: String, onCancel: () -> Unit) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            androidx.compose.material3.Text(
                subtitle,
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            )
            androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
            androidx.compose.material3.TextButton(onClick = onCancel) { androidx.compose.material3.Text("Cancel") }
        }
    }
}
