package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import org.gallarel.rustcomponents.sdk.MediaSource

/** Shared object (merged name): members are added at the end, one str_replace each. */
object FlowUtils {
    /** Search: messages of all the joined rooms (SearchContent.SearchScreen), for the signed-in session. */
    @JvmStatic
    @Composable
    fun searchScreen(channel: ErrorChannel) {
        val app = LocalContext.current.applicationContext as app.poppy.PoppyApp
        val session = (app.appContainer.matrix.sessionStateFlow.value as? SessionState.LoggedIn)?.session ?: return
        // 8: the session is stable, as the other screens' calls say (DispatchingLambda kind 7).
        SearchContent.SearchScreen(session, channel, ch0(currentComposer), 8)
    }

    /** A media file: the media viewer (MediaScreen.kt). */
    @JvmStatic
    @Composable
    fun mediaScreen(session: MatrixSession, source: MediaSource, title: String, mimeType: String?, channel: ErrorChannel) {
        MediaScreen(session, source, title, mimeType, channel)
    }

    /** A space (the Space destination, keyed [key]): its rooms (SpaceScreen.kt). */
    @JvmStatic
    @Composable
    fun spaceScreen(session: MatrixSession, spaceId: String, key: String, channel: ErrorChannel) {
        SpaceScreen(session, spaceId, channel)
    }

    /**
     * material3 Button for the Java callers (DispatchingLambda kind 11): onClick, modifier, enabled,
     * shape, colors and content; [mask] marks the parameters that take Button's defaults (bit 1
     * modifier, 2 enabled, 3 shape, 4 colors, 5 a parameter that the calls always leave default).
     */
    @JvmStatic
    fun primaryButton(
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        content: Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        mask: Int,
    ) {
        fun given(index: Int) = mask and (1 shl index) == 0

        // Unchecked: Compose's lambdas report another arity than Kotlin's cast to a function type checks.
        val label = composable<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = if (given(1)) modifier!! else androidx.compose.ui.Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3)) shape!! else androidx.compose.material3.ButtonDefaults.shape,
                colors = if (given(4)) colors!! else androidx.compose.material3.ButtonDefaults.buttonColors(),
                content = label,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Offers a newer release (DispatchingLambda kind 23 is its restart lambda). Placeholder: its
     * "Poppy … is available" body is in ScreenContentLambda.java, which is not in the build yet.
     */
    @JvmStatic
    @Composable
    fun updateDialog(release: UpdateInfo, onDismiss: () -> Unit, onDownload: (UpdateInfo) -> Unit) {
        PendingScreen("Poppy ${release.version} is available")
    }

    /** MutableStateFlow(initial) (LiveLocationService's shared rooms). */
    @JvmStatic
    fun <T> createFlow(initial: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(initial)

    /** rememberCoroutineScope's value, made once for a remember slot (RoomScreens' screens). */
    @JvmStatic
    fun rememberCoroutineScope(composer: Composer): kotlinx.coroutines.CoroutineScope = ComposeExtras.coroutineScope(composer.real)

    /** LaunchedEffect(key) { block } (RoomScreens' member list). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) = composeWith(composer.real) {
        androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** LaunchedEffect(key1, key2) { block } (RoomScreens' room details). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffectWithKeys(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) = composeWith(composer.real) {
        androidx.compose.runtime.LaunchedEffect(key1, key2, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
