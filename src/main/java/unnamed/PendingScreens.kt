package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility

/**
 * A destination screen that is not joined yet, as a placeholder: the screen's title and "not yet
 * joined".
 */
@Composable
fun PendingScreen(title: String) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        Text("not yet joined", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A MutableState that follows this flow (the settings lists write their states themselves). */
@Composable
fun <T> StateFlow<T>.collectAsMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

/**
 * The room's details (the room header opens them): RoomScreens.showRoomSettings,
 * whose composer is the wrapper [Composer].
 */
object RoomInfoScreens {
    @JvmStatic
    @Composable
    fun roomInfoScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
        RoomScreens.showRoomSettings(session, roomId, channel, Composer(currentComposer), 0)
    }
}

object SettingsScreens {
    @JvmStatic
    @Composable
    fun settingsScreen(session: MatrixSession, channel: ErrorChannel) {
        SettingsScreen(session, channel)
    }
}

object CreateRoomScreens {
    @JvmStatic
    @Composable
    fun createRoomScreen(session: MatrixSession, channel: ErrorChannel) {
        CreateRoomScreen(session, channel)
    }
}

/** The room's members (RoomScreens.showRoomMemberSheet) and the invite dialog as a destination (RoomSettingsScreen.kt). */
object MemberScreens {
    @JvmStatic
    @Composable
    fun membersScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
        RoomScreens.showRoomMemberSheet(session, roomId, channel, Composer(currentComposer), 0)
    }

    @JvmStatic
    @Composable
    fun inviteScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
        InviteScreen(session, roomId, channel)
    }
}

object ProfileScreens {
    @JvmStatic
    @Composable
    fun profileScreen(session: MatrixSession, channel: ErrorChannel) {
        // The own profile is the settings hub's card (ComposeLambda2 kind 0); nothing in the tree opens this destination.
        SettingsScreen(session, channel)
    }

    @JvmStatic
    @Composable
    fun accountScreen(session: MatrixSession, channel: ErrorChannel) {
        AccountScreen(session)
    }

    /**
     * The appearance settings: LoginScreenLambda mode 1 (theme, Material You, AMOLED, privacy, calls)
     * in a scrolling column, its states following the SettingsStore flows.
     */
    @JvmStatic
    @Composable
    fun appearanceScreen(session: MatrixSession, channel: ErrorChannel) {
        val container = ServiceLocator.from(LocalContext.current)
        val settings = container.settings
        val theme = settings.theme.collectAsMutableState()
        val dynamicColor = settings.dynamicColor.collectAsMutableState()
        val amoled = settings.amoled.collectAsMutableState()
        val sendTyping = settings.sendTyping.collectAsMutableState()
        val linkPreviews = settings.linkPreviews.collectAsMutableState()
        val sendReceipts = settings.sendReceipts.collectAsMutableState()
        val callsUrl = remember(settings) {
            mutableStateOf(settings.prefs.getString("element_call_url", "https://call.element.io") ?: "")
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(
                "Appearance",
                Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                style = MaterialTheme.typography.headlineMedium,
            )
            val list = LoginScreenLambda(container, theme, dynamicColor, amoled, sendTyping, linkPreviews, sendReceipts, callsUrl)
            @Suppress("UNCHECKED_CAST")
            (list as @Composable () -> Unit)()
        }
    }
}

object RoomSettingsScreens {
    @JvmStatic
    @Composable
    fun roomSettingsScreen(session: MatrixSession, roomId: String, channel: ErrorChannel) {
        RoomSettingsScreen(session, roomId, channel)
    }
}
