package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomMember

// What the room details (RoomScreens.showRoomSettings with RoomHeaderContent), member
// list (RoomScreens.showRoomMemberSheet) and text input dialog (RoomScreens.showTextInputDialog)
// construct and call: the app's own lambdas under the callers' names and constructor shapes,
// and holders of the library calls that the Java bodies make through the composer wrapper
// (unnamed.Composer).

// Library calls under the callers' names (static holders)

/** material3 Scaffold with a top bar and content (the other slots are left at their defaults). */
object LayoutComponents {
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: unnamed.Composer, changed: Int, mask: Int,
    ) = composeWith(composer.real) {
        Scaffold(modifier ?: Modifier, topBar = composable<(@Composable () -> Unit)?>(topBar) ?: {}, content = composable<@Composable (PaddingValues) -> Unit>(content))
    }
}

/** material3 ModalBottomSheet, opened at once; [content] is its column's body. */
object ModalSheetKt {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("FunctionName")
    fun ModalSheet(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, skipPartiallyExpanded: Boolean, shape: Any?,
        containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?, properties: Any?,
        content: Any?, composer: unnamed.Composer, changed: Int, mask: Int,
    ) = composeWith(composer.real) {
        ModalBottomSheet(onDismissRequest, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            content = composable<@Composable ColumnScope.() -> Unit>(content))
    }
}

/** material3 AlertDialog: confirm and dismiss buttons, title and text (the colours and icon left at their defaults). */
object AlertDialogs {
    @JvmStatic
    fun show(
        onDismissRequest: () -> Unit, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?, icon: Any?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
        composer: unnamed.Composer, changed: Int, mask: Int,
    ) = composeWith(composer.real) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest, composable(confirmButton), modifier ?: Modifier, dismissButton = composable(dismissButton),
            title = composable(title), text = composable(text),
        )
    }
}

/** The leave confirmation's title: "Leave room?" (ItemRowLambda kind 26). */
object RoomScreenSingletons {
    @JvmField val dialogIcon: Any = ItemRowLambda(26)
}

/**
 * The room details' "Room settings" row, which the older files lack: it sends the RoomSettings
 * destination to the navigation's sink, as the People row (ActionLambda kind 0) sends the members'.
 */
object RoomSettingsRow {
    @JvmStatic
    fun draw(sink: ActionSink, roomId: String, composer: unnamed.Composer) = composeWith(composer.real) {
        ListItem({ Text("Room settings") }, Modifier.clickable { sink.send(RoomSettingsDestination(roomId)) },
            leadingContent = { Icon(Icons.Filled.Settings, contentDescription = null) })
    }
}

/** kotlin's error-message helper as LoadMembersCoroutine calls it. */
fun getErrorMessage(error: Throwable): String = ShareUtils.getErrorMessage(error)

/** A membership's name as the SDK's enum spells it (JOIN, INVITE...), which LoadMembersCoroutine sorts by. */
val MembershipState.name: String
    get() = when (this) {
        MembershipState.Ban -> "BAN"
        MembershipState.Invite -> "INVITE"
        MembershipState.Join -> "JOIN"
        MembershipState.Knock -> "KNOCK"
        MembershipState.Leave -> "LEAVE"
        is MembershipState.Custom -> "CUSTOM"
    }

/** The continuation that RoomScreens.getOrCreateDmRoom hands to Client.createRoom. */
interface LoadContinuation : Continuation<Any?>

/** The direct chat with [userId]: RoomScreens.getOrCreateDmRoom (getDmRoom, else a new TRUSTED_PRIVATE_CHAT room inviting them). */
suspend fun getOrCreateDmRoom(session: MatrixSession, userId: String): String =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        RoomScreens.getOrCreateDmRoom(session, userId, object : LoadContinuation {
            override val context get() = continuation.context
            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        })
    } as String

// The screens' restart lambdas

/** Draws the member list (kinds 0, 2) or the room details (kinds 1, 3) again when they recompose. */
class RecomposeUpdate(
    private val session: MatrixSession,
    private val roomId: String,
    private val channel: ErrorChannel,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val wrapper = unnamed.Composer(composer)
        val changedFlags = changed or 1
        if (kind.toInt() % 2 == 0) RoomScreens.showRoomMemberSheet(session, roomId, channel, wrapper, changedFlags)
        else RoomScreens.showRoomSettings(session, roomId, channel, wrapper, changedFlags)
    }
}

/** Draws the text input dialog again when it recomposes. */
class TextInputDialogUpdate(
    private val title: String?,
    private val label: String?,
    private val placeholder: String?,
    private val initialText: String?,
    private val onDismiss: Function0<*>,
    private val onConfirm: Function1<*, *>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = RoomScreens.showTextInputDialog(
        title, label, placeholder, initialText, onDismiss, onConfirm, unnamed.Composer(composer), changed or 1,
    )
}

// The members screen

/** Loads the room's members into [members] (LoadMembersCoroutine.kt's loadMembers). */
class LoadMembersCoroutine(
    private val room: Room,
    private val members: ActionTarget,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = loadMembers(room, members as MutableList<RoomMember>, context)
}

/**
 * The top bars (kind 9: the members' "People", kind 12: "Room info"): the title and a back button
 * (ItemRowLambda's back icons) that closes the screen.
 */
class ErrorChannelLambda(private val channel: ErrorChannel, private val kind: Byte) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val members = kind.toInt() == 9
        TopAppBar(
            title = composable(ItemRowLambda(if (members) 27 else 24)),
            navigationIcon = { IconButton(onClick = { channel.pop() }, content = composable(ItemRowLambda(if (members) 28 else 25))) },
        )
    }
}

/** A dismiss: clears the state it was made for (kinds 17, 19: the field edited, the member chosen; the others: a flag). */
class ClearStateLambda(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = if (kind.toInt() == 17 || kind.toInt() == 19) null else false
    }
}

/**
 * A member's sheet: name and ID, then "Send message" (the direct chat with them, found or created
 * by RoomScreens.getOrCreateDmRoom, opens), "Remove from room" and "Ban" (LeaveRoomAction modes 0
 * and 1); the labels are ActionHandler kinds 0, 1 and 3. Each closes the sheet.
 */
class SheetContentLambda(
    private val member: RoomMember,
    private val session: MatrixSession,
    private val scope: CoroutineScope,
    private val channel: ErrorChannel,
    private val context: Context,
    private val room: Room,
    private val selected: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = composeWith(composer) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text(member.displayName ?: member.userId, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
            Text(member.userId, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            ListItem(ActionHandlerPieces.label(0), Modifier.clickableRow { openDirectChat() })
            ListItem(ActionHandlerPieces.label(1), Modifier.clickableRow(LeaveRoomAction(scope, selected, room, member, context, 0.toByte())))
            ListItem(ActionHandlerPieces.label(3), Modifier.clickableRow(LeaveRoomAction(scope, selected, room, member, context, 1.toByte())))
        }
    }

    /** As DistributorTask kind 3 and RoomActionCoroutine kind 8 do: the sheet closes, the direct chat opens. */
    private fun openDirectChat() {
        selected.value = null
        scope.launch {
            try {
                channel.send(RoomNavigation(getOrCreateDmRoom(session, member.userId), null))
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
            }
        }
    }
}

/** Removes (mode 0) or bans (mode 1) [member]; the homeserver's refusal shows as a toast. */
class LeaveRoomTask(
    private val room: Room,
    private val member: RoomMember,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (mode.toInt() == 0) room.kickUser(member.userId, null) else room.banUser(member.userId, null)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
        }
    }
}

// The room details

/**
 * Loads the room's details: [info] the RoomInfo, [mode] its notification mode (its own, else the
 * account's default for such a room) and [isDefault] whether it has none of its own.
 */
class RoomInfoCoroutine(
    private val room: Room,
    private val session: MatrixSession,
    @Suppress("unused") private val roomId: String,
    private val info: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val isDefault: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomInfo = try {
            room.roomInfo()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Log.w("RoomInfoCoroutine", "Room info could not be loaded", t)
            return
        }
        info.value = roomInfo
        val own = roomInfo.cachedUserDefinedNotificationMode
        mode.value = own ?: runCatching {
            session.client.getNotificationSettings().getDefaultRoomNotificationMode(
                roomInfo.encryptionState == uniffi.matrix_sdk_base.EncryptionState.ENCRYPTED, roomInfo.joinedMembersCount == 2uL,
            )
        }.getOrNull()
        isDefault.value = own == null
    }
}

/** The "Invite someone" dialog's confirm: invites the Matrix ID typed; the SDK's refusal shows as a toast. */
class InviteInputCallback(
    private val room: Room,
    private val context: Context,
    private val scope: CoroutineScope,
    @Suppress("unused") private val session: MatrixSession,
    @Suppress("unused") private val roomId: String,
    private val refresh: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        scope.launch {
            try {
                room.inviteUserById((text as String).trim())
                ShareUtils.showToast(context, "Invited")
                refresh.value = (refresh.value as Int) + 1
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
            }
        }
    }
}

/** The name or topic editor's confirm ([field] "name" or "topic"): RoomSettingCoroutine's setRoomNameOrTopic, then the details load again. */
class EditCallback(
    private val field: String,
    private val room: Room,
    private val scope: CoroutineScope,
    @Suppress("unused") private val session: MatrixSession,
    @Suppress("unused") private val roomId: String,
    private val context: Context,
    private val refresh: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        scope.launch {
            try {
                setRoomNameOrTopic(room, field, (text as String).trim())
                refresh.value = (refresh.value as Int) + 1
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
            }
        }
    }
}

/** "Leave room?"'s confirm button: leaves the room and goes back to the room list. */
class RoomConfirmButton(
    private val scope: CoroutineScope,
    private val room: Room,
    private val channel: ErrorChannel,
    private val context: Context,
    private val shown: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        TextButton(onClick = {
            shown.value = false
            scope.launch {
                try {
                    room.leave()
                    while (channel.backStack.size > 1) channel.pop()
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
                }
            }
        }) { ActionHandlerPieces.label(22)() }
    }
}

/** The text dialog's dismiss button: "Cancel". */
class ActionCallbackLambda(private val onDismiss: () -> Unit, @Suppress("unused") private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        TextButton(onClick = onDismiss) { Text("Cancel") }
    }
}

/**
 * A room action launched by RoomScreens.launchRoomAction (kind 5): runs [action] (a suspend block,
 * of the scope or of nothing), then counts [state] up so that the details load again; a failure
 * shows as a toast.
 */
class RoomActionSuspendLambda(
    @Suppress("unused") private val session: MatrixSession,
    @Suppress("unused") private val roomId: String,
    private val action: Any?,
    private val context: Context,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (action is Function2<*, *, *>) (action as suspend (CoroutineScope) -> Unit).invoke(scope)
            else (action as suspend () -> Unit).invoke()
            (state.value as? Int)?.let { state.value = it + 1 }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ShareUtils.showToast(context, ShareUtils.getErrorMessage(t))
        }
    }
}

/** RoomAction kind 0's task (a text for the room): no job of the room details reaches it yet. */
class RoomContextTask(
    @Suppress("unused") private val room: Room,
    @Suppress("unused") private val text: String,
    @Suppress("unused") private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke(): Unit = throw UnsupportedOperationException("RoomContextTask kind $kind: not yet joined")
}

/** A row's click (the row's whole width). */
private fun Modifier.clickableRow(onClick: () -> Any?): Modifier = clickable { onClick() }
