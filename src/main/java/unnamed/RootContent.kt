package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.poppy.ui.MainActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The root composable: the sign-in screen while signed out, the signed-in navigation once a session
 * is active, a progress indicator while the stored session is still being looked up.
 */
@Composable
fun PoppyRoot(container: NotificationContext) {
    val state by container.matrix.sessionStateFlow.collectAsState()
    MaterialTheme(colorScheme = appColors(container.settings)) {
        Surface(Modifier.fillMaxSize()) {
            when (val current = state) {
                SessionState.Initial ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                SessionState.LoggedOut -> SignInScreen(container)
                is SessionState.LoggedIn -> SignedInNavigation(current.session)
            }
        }
    }
}

/** The colours that the appearance settings pick: the theme, Material You (API 31 and up) and pure black. */
@Composable
private fun appColors(settings: SettingsStore): androidx.compose.material3.ColorScheme {
    val theme by settings.theme.collectAsState()
    val dynamic by settings.dynamicColor.collectAsState()
    val amoled by settings.amoled.collectAsState()
    val dark = theme == ThemeMode.DARK || (theme == ThemeMode.SYSTEM && androidx.compose.foundation.isSystemInDarkTheme())
    val context = LocalContext.current
    val colors = when {
        dynamic && android.os.Build.VERSION.SDK_INT >= 31 ->
            if (dark) androidx.compose.material3.dynamicDarkColorScheme(context) else androidx.compose.material3.dynamicLightColorScheme(context)
        dark -> androidx.compose.material3.darkColorScheme()
        else -> androidx.compose.material3.lightColorScheme()
    }
    val black = androidx.compose.ui.graphics.Color.Black
    return if (dark && amoled) colors.copy(background = black, surface = black) else colors
}

/**
 * The sign-in screen: the states of the sign-in column, rendered by LoginScreenLambda mode 0 (logo,
 * title, the server/credentials form switcher, then the error message and its detail row).
 */
@Composable
fun SignInScreen(container: NotificationContext) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pending = remember { mutableStateOf(container.matrix.pendingLogin) }
    val server = remember { mutableStateOf(container.settings.prefs.getString("last_hs", "") ?: "") }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val detail = remember { mutableStateOf<String?>(null) }
    val column = LoginScreenLambda(container, scope, pending, server, busy, message, detail, context)
    @Suppress("UNCHECKED_CAST")
    (column as @Composable () -> Unit)()
}

/**
 * The form switcher (ComposeFunctionLambda): without a pending login it asks for the homeserver;
 * with one it offers the sign-in ways the homeserver supports.
 */
@Composable
fun LoginForm(
    container: NotificationContext,
    scope: CoroutineScope,
    context: Context,
    target: PendingLogin?,
    server: MutableState<String>,
    pending: MutableState<PendingLogin?>,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    detail: MutableState<String?>,
) {
    val matrix = container.matrix
    Column(Modifier.widthIn(max = 460.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (target == null) {
            OutlinedTextField(
                server.value,
                { server.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Homeserver") },
                placeholder = { Text("Server (optional, e.g. matrix.org)") },
                singleLine = true,
            )
            Spacer(Modifier.height(16.dp))
            Button(
                {
                    busy.value = true
                    message.value = null
                    detail.value = null
                    // On failure: the error, then the connection test's findings as the detail.
                    scope.launch { runConnectionTest(container, server, pending, context, message, detail, busy) }
                },
                Modifier.fillMaxWidth(),
                enabled = !busy.value,
            ) { Text("Continue") }
        } else {
            val details = target.loginDetails
            Text(details.url(), style = MaterialTheme.typography.bodyMedium)
            TextButton({
                pending.value = null
                message.value = null
                detail.value = null
            }) { Text("Change server") }
            if (details.supportsPasswordLogin()) {
                val user = remember { mutableStateOf("") }
                val password = remember { mutableStateOf("") }
                OutlinedTextField(user.value, { user.value = it }, Modifier.fillMaxWidth(), label = { Text("Username or Matrix ID") }, singleLine = true)
                OutlinedTextField(
                    password.value,
                    { password.value = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Password") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    {
                        busy.value = true
                        message.value = null
                        detail.value = null
                        scope.launch {
                            try {
                                matrix.loginWithPassword(target, user.value, password.value)
                            } catch (t: Throwable) {
                                reportError(context, message, detail, "Sign-in failed.", t)
                            } finally {
                                busy.value = false
                            }
                        }
                    },
                    Modifier.fillMaxWidth(),
                    enabled = !busy.value && user.value.isNotBlank() && password.value.isNotEmpty(),
                ) { Text("Sign in") }
            }
            if (details.supportsOauthLogin()) {
                OutlinedButton(
                    { openInBrowser(scope, context, message, detail) { matrix.getOauthLoginUrl(target) } },
                    Modifier.fillMaxWidth(),
                    enabled = !busy.value,
                ) { Text("Continue with OAuth") }
            }
            if (details.supportsSsoLogin()) {
                OutlinedButton(
                    { openInBrowser(scope, context, message, detail) { matrix.getSsoUrl(target) } },
                    Modifier.fillMaxWidth(),
                    enabled = !busy.value,
                ) { Text("Continue with single sign-on") }
            }
        }
    }
}

/** Gets the sign-in URL and opens it; the redirect comes back into MainActivity. */
private fun openInBrowser(
    scope: CoroutineScope,
    context: Context,
    message: MutableState<String?>,
    detail: MutableState<String?>,
    url: suspend () -> String,
) {
    scope.launch {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url()))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (t: Throwable) {
            reportError(context, message, detail, "Sign-in failed.", t)
        }
    }
}

/**
 * The signed-in navigation: a back stack of destinations, starting at the room list. The screens
 * send the destinations they open through the ErrorChannel, as does the activity for a
 * notification's room; back closes the top one. Each
 * destination is rendered by DispatchingLambda kind 7 (renderDestination).
 */
@Composable
fun SignedInNavigation(session: MatrixSession) {
    val backStack = remember(session) { mutableStateListOf<Destination>(RoomsDestination) }
    val channel = remember(backStack) { ErrorChannel(backStack) }
    BackHandler(enabled = backStack.size > 1) { channel.pop() }
    // A notification's or a permalink's OPEN_ROOM opens that room (at its event) on top.
    val activity = LocalContext.current as? MainActivity
    LaunchedEffect(channel) {
        activity?.openRoomRequests?.filterNotNull()?.collect { room ->
            channel.send(room)
            activity.openRoomRequests.value = null
        }
    }
    // Content shared from another app opens the "Send to…" room picker.
    LaunchedEffect(channel) {
        activity?.incomingShares?.filterNotNull()?.collect { share ->
            channel.send(SendToDestination(share))
            activity.incomingShares.value = null
        }
    }
    val destination = backStack.last()
    key(destination.key) {
        if (destination == StartChatDestination) {
            // Start a chat has no branch in renderDestination.
            StartChatScreen(session, channel)
        } else if (destination is SendToDestination) {
            SendToScreen(session, destination, channel)
        } else {
            val screen = DispatchingLambda(destination, channel, session, 7.toByte())
            @Suppress("UNCHECKED_CAST")
            CompositionLocalProvider(LocalDestinations provides channel) { (screen as @Composable () -> Unit)() }
        }
    }
}

/** The signed-in navigation's channel, for pieces that the older screens build without it (the room list's top bar actions). */
val LocalDestinations = androidx.compose.runtime.staticCompositionLocalOf<ErrorChannel?> { null }
