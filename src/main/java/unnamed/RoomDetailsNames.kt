package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

// What RoomHeaderContent (the room details' header and rows),
// NotificationSettingsContent kind 2 (a room's notification rows) and ActionHandler (their labels
// and icons) construct and call: the app's own lambdas under the callers' names and
// constructor shapes, and holders of the library members that they reach by their shrunk names.

// Library members under the callers' names

/** material3's typography read as the header's three text styles (TextStyles.local). */
class TextStyleSet(typography: Typography) {
    @JvmField val headline: TextStyle = typography.headlineSmall
    @JvmField val body: TextStyle = typography.bodyMedium
    @JvmField val caption: TextStyle = typography.bodySmall
}

object TextStyles {
    @JvmField val local = LocalKey(TypographyLocals.LOCAL_TYPOGRAPHY) { TextStyleSet(it as Typography) }

    /** material3's typography as it is (NotificationSettingsContent). */
    @JvmField val typography = LocalKey(TypographyLocals.LOCAL_TYPOGRAPHY) { it }
}

/** material3's colour scheme read as the header's muted text colour (ColorSets.local). */
class ColorSet(scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val mutedColor: Long = MaterialColors.onSurfaceVariant(scheme)
}

object ColorSets {
    @JvmField val local = LocalKey(ColorLocals.LOCAL_COLOR_SCHEME) { ColorSet(it as androidx.compose.material3.ColorScheme) }
}

/** A TextAlign value (3 Center) for [ActionButton.render]. */
class TextAlignment(@JvmField val value: Int)

/** The room's avatar (Avatars.avatar): the picture's URL, the name its letter comes from, the ID when there is no name. */
object RoomAvatar {
    @JvmStatic
    fun draw(url: String?, name: String?, id: String, size: Float, modifier: Modifier?, composer: unnamed.Composer, changed: Int, mask: Int) =
        composeWith(composer.real) { Avatars.avatar(url, name, id, size, modifier ?: Modifier) }
}

/** The compound key hash's setter call of the inlined layout code. */
object KeyHashUpdater {
    @JvmStatic
    fun update(hash: Int, composer: unnamed.Composer, setter: Function2<*, *, *>, applier: unnamed.Composer) =
        NodeKeys.setCompositeKey(hash, composer.real, setter, applier.real)
}

/** The rows' icons that ActionHandler takes from these holders. */
object ResultIcons {
    @JvmStatic val icon: ImageVector get() = Icons.Filled.Star
}

object ChannelUtils {
    @JvmStatic val icon: ImageVector get() = Icons.Filled.Edit
}

/** Filled.Group, built by ActionHandler kind 9 on first use. */
object GroupIcons { @JvmField var groupIcon: ImageVector? = null }

/** Filled.Add, built by ActionHandler kind 28 on first use. */
object AddIconCache { @JvmField var addIcon: ImageVector? = null }

/** The material icons' 24 dp size (read by ActionHandler's icon builders). */
object IconDimensions { @JvmField val size: Int = 24 }

/** A path that starts at ([x], [y]) (ActionHandler kind 9's icon). */
object ErrorChannels {
    @JvmStatic fun create(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}

/** LazyColumn(modifier) { content } (LazyLists.lazyColumn). */
@Suppress("UNCHECKED_CAST")
fun lazyColumn(modifier: Modifier, content: Function1<*, *>, composer: Composer) =
    composeWith(composer) { LazyColumn(modifier, content = content as LazyListScope.() -> Unit) }

// The labels and icons (ActionHandler) as composables

/** ActionHandler's piece [kind] as a composable: its composer is the wrapper [UiComposer]. */
object ActionHandlerPieces {
    fun label(kind: Int): @Composable () -> Unit = {
        ActionHandler(kind.toByte()).invoke(UiComposer(currentComposer), 0)
    }
}

/** The room details' row labels and icons (RoomHeaderContent): ActionHandler's pieces. */
object RoomDetailsSingletons {
    @JvmField val inviteTitle: @Composable () -> Unit = ActionHandlerPieces.label(4)
    @JvmField val inviteIcon: @Composable () -> Unit = ActionHandlerPieces.label(5)
    @JvmField val detailsTitle: @Composable () -> Unit = ActionHandlerPieces.label(6)
    @JvmField val detailsIcon: @Composable () -> Unit = ActionHandlerPieces.label(7)
    @JvmField val actionsTitle: @Composable () -> Unit = ActionHandlerPieces.label(8)
    @JvmField val actionsIcon: @Composable () -> Unit = ActionHandlerPieces.label(9)
    @JvmField val threadsTitle: @Composable () -> Unit = ActionHandlerPieces.label(10)
    @JvmField val threadsIcon: @Composable () -> Unit = ActionHandlerPieces.label(11)
    @JvmField val pinnedTitle: @Composable () -> Unit = ActionHandlerPieces.label(2)
    @JvmField val pinnedIcon: @Composable () -> Unit = ActionHandlerPieces.label(12)
    @JvmField val searchTitle: @Composable () -> Unit = ActionHandlerPieces.label(13)
    @JvmField val searchIcon: @Composable () -> Unit = ActionHandlerPieces.label(14)
    @JvmField val searchOptionsTitle: @Composable () -> Unit = ActionHandlerPieces.label(15)
    @JvmField val searchOptionsIcon: @Composable () -> Unit = ActionHandlerPieces.label(16)
    @JvmField val notificationsTitle: @Composable () -> Unit = ActionHandlerPieces.label(17)
    @JvmField val notificationsIcon: @Composable () -> Unit = ActionHandlerPieces.label(18)
}

// The room details' lambdas (RoomHeaderContent)

/**
 * The rows' clicks on a state: kind 21 edits the name, 22 the topic (the field edited), 23 asks
 * "Leave room?", 24 opens the notification sheet and 25 the invite dialog (flags).
 */
class StateClickLambda(private val state: MutableState<Any?>, private val kind: Byte) : Action2 {
    override fun invoke(): Any? {
        state.value = when (kind.toInt()) {
            21 -> "name"
            22 -> "topic"
            else -> true
        }
        return Unit
    }
}

/** The encryption row: kind 3 its title, 4 whether messages are encrypted, 5 its icon. */
class FlagLambda(private val kind: Byte, private val encrypted: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        when (kind.toInt()) {
            3 -> Text("Encryption")
            4 -> Text(if (encrypted) "Messages are end-to-end encrypted" else "Not encrypted")
            else -> Icon(Icons.Filled.Lock, null)
        }
    }
}

/** The notification row's value (kind 2): the room's mode, or the default's. */
class PairStateLambda(private val mode: MutableState<Any?>, private val isDefault: MutableState<Any?>, @Suppress("unused") private val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val label = RoomScreens.notificationModeLabel(mode.value as RoomNotificationMode?)
        Text(if (isDefault.value == true && mode.value != null) "Default ($label)" else label)
    }
}

/** The favourite row's switch: RoomAction kind 1 (favourite or not), then the details load again. */
class RoomDetailsLambda(
    private val info: RoomInfo?,
    private val scope: CoroutineScope,
    private val context: Context,
    private val session: MatrixSession,
    private val roomId: String,
    private val room: Room,
    private val refresh: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Switch(info?.isFavourite == true, { RoomAction(room, scope, session, roomId, context, refresh).invoke(it) }, enabled = info != null)
    }
}

/** The People row's value (kind 25): how many have joined. */
class InfoLambda(private val info: RoomInfo?, @Suppress("unused") private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Text(info?.let { "${it.joinedMembersCount} members" } ?: "\u2026")
    }
}

/** The room ID line's click (kind 1): copies the ID. */
class ContextTextLambda(private val context: Context, private val text: String, @Suppress("unused") private val kind: Byte) : Action2 {
    override fun invoke(): Any? {
        ShareUtils.copyAppText(context, text)
        ShareUtils.showToast(context, "Copied")
        return Unit
    }
}

/** The encryption row's action (kind 0, an unencrypted room's): no job of the room details reaches it yet. */
class RoomActionLambda(@Suppress("unused") private val room: Room, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) :
    suspend () -> Unit {
    override suspend fun invoke(): Unit = throw UnsupportedOperationException("RoomActionLambda kind $kind: not yet joined")
}

// A room's notification rows (NotificationSettingsContent kind 2)

/** The notification sheet (RoomScreens.showRoomSettings): NotificationSettingsContent kind 2 with its composer wrapper. */
class InviteSheetContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val session: MatrixSession,
    private val roomId: String,
    private val isDefault: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val shown: MutableState<Any?>,
    private val refresh: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        NotificationSettingsContent(scope, context, session, roomId, isDefault, mode, shown, refresh).invoke(column, ch0(composer), changed)
    }
}

/** A notification row's label (kind 0): "Default" for the null row, else the mode's label. */
class SettingsIcon(private val mode: RoomNotificationMode?, @Suppress("unused") private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Text(if (mode == null) "Default" else RoomScreens.notificationModeLabel(mode))
    }
}

/** A notification row's radio button (kind 2). */
class SettingsToggle(@Suppress("unused") private val kind: Byte, private val selected: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        RadioButton(selected, null)
    }
}

/**
 * A notification row's click: the sheet closes, RoomSettingCoroutine's setRoomNotificationMode sets
 * the room's [mode] (null: back to the default) and the details load again; a failure is a toast.
 */
class SettingsRowLambda(
    private val shown: MutableState<Any?>,
    private val session: MatrixSession,
    private val mode: RoomNotificationMode?,
    private val roomId: String,
    private val scope: CoroutineScope,
    private val context: Context,
    private val refresh: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        scope.launch {
            try {
                setRoomNotificationMode(session, roomId, mode)
                refresh.value = (refresh.value as Int) + 1
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
            }
        }
    }
}

