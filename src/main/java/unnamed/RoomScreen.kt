@file:JvmName("RoomScreenKt")

package unnamed

import android.content.Context
import app.poppy.ui.call.CallActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.ComposerDraftType
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import uniffi.matrix_sdk_base.EncryptionState

/**
 * The room screen: header (name, member count, typing), the timeline (older pages load as the
 * list reaches its top; "Jump to latest"), message actions and the composer. The timeline is
 * opened by OpenTimeline and closed by TimelineDisposer; sending goes through SendMessageAction.
 */
@Composable
fun RoomScreen(session: MatrixSession, roomId: String, channel: ErrorChannel, threadId: String?, eventId: String?) {
    val context = LocalContext.current
    val container = remember(context) { ServiceLocator.from(context) }
    val room = remember(roomId) { runCatching { session.client.getRoom(roomId) }.getOrNull() }
    if (room == null) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(if (threadId == null) "Room" else "Thread", style = MaterialTheme.typography.titleLarge)
            Text("This room is not available.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    val timeline = remember(room, threadId) {
        RoomTimeline(room, threadId, CoroutineScope(SupervisorJob() + Dispatchers.Default)).also {
            it.currentUserId = session.client.userId()
        }
    }
    val title = remember(roomId) { mutableStateOf(roomId) }
    val pinned = remember(roomId) { mutableStateOf(emptyList<String>()) }
    val hasCall = remember(roomId) { mutableStateOf(false) }
    val members = remember(roomId) { mutableStateOf(emptyList<Pair<String, String>>()) }
    val textState = remember(roomId) { mutableStateOf(TextFieldValue("")) }
    val mentionMap = remember(roomId) { mutableStateMapOf<String, String>() }
    val targetState = remember(roomId) { mutableStateOf<EventItem?>(null) }
    val editing = remember(roomId) { mutableStateOf(false) }
    val replyState = remember(roomId) { mutableStateOf<EventItem?>(null) }
    val doneState = remember(roomId) { mutableStateOf(false) }
    val selected = remember(roomId) { mutableStateOf<EventItem?>(null) }
    val confirmRemove = remember(roomId) { mutableStateOf<EventItem?>(null) }
    val highlighted = remember(roomId) { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    DisposableEffect(timeline) {
        container.currentRoomId = roomId
        timeline.scope.launch { OpenTimeline(timeline).run(this) }
        val typing = room.subscribeToTypingNotifications(ScrollToEventHighlightTyping(timeline))
        val disposer = TimelineDisposer(container, roomId, typing, timeline)
        onDispose {
            saveDraft(container, room, threadId, textState.value.text, targetState.value == null)
            disposer.dispose()
        }
    }
    LaunchedEffect(timeline) {
        RoomInfoLoader(room, roomId, title, pinned, hasCall).load()
        room.loadComposerDraft(threadId)?.let { if (textState.value.text.isEmpty()) textState.value = TextFieldValue(it.plainText) }
        members.value = loadMembers(room)
    }
    LaunchedEffect(timeline) {
        timeline.latestError.collect { message ->
            if (message != null) {
                ShareUtils.showToast(context, message)
                timeline.latestError.value = null
            }
        }
    }
    val items by timeline._items.collectAsState()
    val typingState = timeline.typingUsers.collectAsState()
    val atStart by timeline.timelineStart.collectAsState()
    val newestFirst = remember(items) { items.asReversed() }
    LaunchedEffect(listState, newestFirst.size, atStart) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }.collect { last ->
            if (!atStart && newestFirst.isNotEmpty() && last >= newestFirst.size - 3 && !timeline.backPaginating.value) {
                timeline.launchAction { timeline.paginateBackwards() }
            }
        }
    }
    // While the newest message shows, a newer one (one just sent, in a thread too) stays in view rather than below it.
    val newestKey = newestFirst.firstOrNull()?.key
    LaunchedEffect(newestKey) { if (listState.firstVisibleItemIndex <= 1) listState.scrollToItem(0) }
    // While the newest message shows, the room is marked read ("Send read receipts" on: a public
    // receipt, off: a private one), so its unread badge clears; a thread's screen leaves the room as it is.
    // A receipt that fails (no connection) is dropped: the next newest message sends another.
    val newestShown = threadId == null && newestKey != null && listState.firstVisibleItemIndex == 0
    LaunchedEffect(newestKey, newestShown) {
        if (newestShown) {
            val type = if (container.settings.sendReceipts.value) ReceiptType.READ else ReceiptType.READ_PRIVATE
            timeline.scope.launch { runCatching { room.markAsRead(type) } }
        }
    }
    if (eventId != null) {
        // Opened at an event (a permalink, a search hit): JumpToLambda pages back to it and highlights it.
        LaunchedEffect(eventId, timeline) { JumpToLambda(this, timeline, context, listState, highlighted).invoke(eventId) }
    }
    val showThreads = remember(roomId) { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        // The header is ComposeLambda2 kind 6: avatar, title (or "Thread"), and who is typing,
        // "N members", or "Encrypted" / "Direct message" for a direct room; a tap opens the room's details.
        val roomInfo = remember(roomId) { mutableStateOf<RoomInfo?>(null) }
        LaunchedEffect(timeline) { roomInfo.value = runCatching { room.roomInfo() }.getOrNull() }
        val headerInfo = remember(roomId) { mutableStateOf(RoomHeaderInfo(null, roomId, false, false, 0)) }
        headerInfo.value = RoomHeaderInfo(roomInfo.value?.avatarUrl, title.value, roomInfo.value?.isDirect == true,
            roomInfo.value?.encryptionState == EncryptionState.ENCRYPTED, members.value.size)
        val header = remember(channel, roomId, threadId) { ComposeLambda2(channel, roomId, headerInfo, threadId, typingState) }
        Surface(tonalElevation = 2.dp) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                composable<@Composable () -> Unit>(header)()
                // The room's threads (the icon is ChatActionsLambda kind 10).
                if (threadId == null) {
                    IconButton({ showThreads.value = true }, Modifier.align(Alignment.CenterEnd), content = composable(ChatActionsLambda(10.toByte())))
                    // A call in the room: Element Call in CallActivity.
                    IconButton({ context.startActivity(CallActivity.intent(context, roomId)) }, Modifier.align(Alignment.CenterEnd).padding(end = 48.dp)) {
                        Icon(Icons.Filled.Call, contentDescription = "Start call")
                    }
                }
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            val uiState = remember(roomId) { mutableStateOf(UiState(false, title.value)) }
            uiState.value = UiState(false, title.value)
            // The renderer's scope runs the jump to a quoted message (TaggedFunction kind 5), which scrolls the list: the composition's.
            val renderer = remember(newestFirst, timeline, listState) {
                ListItemRenderer(newestFirst, session, roomId, replyState as MutableState<*>, targetState as MutableState<*>, editing as MutableState<*>,
                    timeline, channel, scope, context, listState, threadId, uiState as MutableState<*>, selected as MutableState<*>,
                    highlighted as MutableState<*>)
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState, reverseLayout = true) {
                // Each row is drawn by ListItemRenderer (a composable lambda of the lazy item scope and the index).
                @Suppress("UNCHECKED_CAST")
                items(newestFirst.size, key = { newestFirst[it].key }, itemContent = renderer as @Composable LazyItemScope.(Int) -> Unit)
            }
            if (listState.firstVisibleItemIndex > 0) {
                // The button's icon is ChatActionsLambda kind 13 ("Jump to latest").
                SmallFloatingActionButton({ scope.launch { listState.animateScrollToItem(0) } }, Modifier.align(Alignment.BottomEnd).padding(8.dp),
                    content = composable(ChatActionsLambda(13.toByte())))
            }
        }
        MentionSuggestions(members.value, textState, mentionMap, headerInfo)
        Composer(timeline, members.value, textState, mentionMap, targetState, editing, replyState, doneState)
        // Typing notices as the text changes (MatrixSuspendTask kind 16): only while the privacy
        // setting allows them and no message is being edited.
        val sendTyping = container.settings.sendTyping.collectAsMutableState()
        LaunchedEffect(textState.value.text) { MatrixSuspendTask(timeline, sendTyping, editing, textState, 16.toByte())(null) }
    }

    selected.value?.let { item ->
        // The sheet's body is MessageActionsContent; its rows close the sheet and run these actions.
        val isPinned = item.permalink != null && item.permalink in pinned.value
        val expanded = remember(item) { mutableStateOf(false) }
        val dismiss = { selected.value = null }
        val pin = {
            timeline.launchAction {
                val id = item.permalink ?: return@launchAction
                if (isPinned) timeline.timeline?.unpinEvent(id) else timeline.timeline?.pinEvent(id)
                RoomInfoLoader(room, roomId, title, pinned, hasCall).load()
            }
            Unit
        }
        val content = remember(item, isPinned) {
            MessageActionsContent(
                item.content !is RedactedMessageContent, item, dismiss,
                ItemDismissLambda(item, timeline), ItemDismissLambda(timeline, item, 0.toByte()),
                { replyState.value = item; targetState.value = null; editing.value = false },
                {
                    targetState.value = item; editing.value = true; replyState.value = null
                    textState.value = TextFieldValue(item.content.plain)
                },
                false, {},
                { ShareUtils.copyAppText(context, item.content.summary()) },
                { shareText(context, item.content.summary()) },
                {
                    timeline.launchAction {
                        val link = room.matrixToEventPermalink(item.permalink ?: return@launchAction)
                        kotlinx.coroutines.withContext(Dispatchers.Main) {
                            ShareUtils.copyAppText(context, link)
                            ShareUtils.showToast(context, "Link copied")
                        }
                    }
                },
                isPinned, pin,
                { confirmRemove.value = item },
                { key: Any? -> SendEventAction(timeline, item, 0.toByte()).invoke(key) },
                expanded,
            )
        }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text("Close") } },
            text = { Column { content.invoke(this, currentComposer, 0) } },
        )
    }
    if (showThreads.value) ThreadListDialog(room, roomId, channel) { showThreads.value = false }
    confirmRemove.value?.let { item ->
        AlertDialog(
            onDismissRequest = { confirmRemove.value = null },
            // Title and text are ChatActionsLambda kinds 14 and 15.
            title = composable(ChatActionsLambda(14.toByte())),
            text = composable(ChatActionsLambda(15.toByte())),
            confirmButton = {
                TextButton(onClick = {
                    confirmRemove.value = null
                    timeline.launchAction { timeline.timeline?.redactEvent(item.eventId, null) }
                }) { Text("Remove") }
            },
            dismissButton = { TextButton(onClick = { confirmRemove.value = null }) { Text("Cancel") } },
        )
    }
}

/** Sends the composer's text (SendMessageAction: mentions, /me, /shrug, /plain, reply, edit). */
fun send(timeline: RoomTimeline, mentionMap: androidx.compose.runtime.snapshots.SnapshotStateMap<String, String>, textState: MutableState<TextFieldValue>,
         targetState: MutableState<EventItem?>, editing: MutableState<Boolean>, replyState: MutableState<EventItem?>, doneState: MutableState<Boolean>) {
    @Suppress("UNCHECKED_CAST")
    SendMessageAction(timeline, mentionMap as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>, textState as MutableState<Any?>,
        targetState as MutableState<Any?>, editing as MutableState<Any?>, replyState as MutableState<Any?>, doneState as MutableState<Any?>).invoke()
}

@Composable
private fun Composer(timeline: RoomTimeline, members: List<Pair<String, String>>, textState: MutableState<TextFieldValue>,
                     mentionMap: androidx.compose.runtime.snapshots.SnapshotStateMap<String, String>, targetState: MutableState<EventItem?>,
                     editing: MutableState<Boolean>, replyState: MutableState<EventItem?>, doneState: MutableState<Boolean>) {
    // Photos, videos and files sent from the attach menu (RoomAttachments.kt).
    val attachments = remember(timeline) { Attachments(timeline, replyState) }
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        AttachmentsStatus(attachments)
        (targetState.value ?: replyState.value)?.let { target ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    if (editing.value && targetState.value != null) "Editing" else "Replying to ${target.senderName}",
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium,
                )
                TextButton(onClick = { if (editing.value) textState.value = TextFieldValue(""); targetState.value = null; replyState.value = null; editing.value = false }) { Text("Close") }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The attach menu (photos, files, location, poll) and the voice recorder (RoomAttachments.kt).
            RoomAttachMenu(timeline, attachments)
            TextField(textState.value, { textState.value = it }, Modifier.weight(1f), label = { Text("Message") })
            TextButton(onClick = { send(timeline, mentionMap, textState, targetState, editing, replyState, doneState) }) {
                Text(if (editing.value) "Save" else "Send")
            }
            VoiceMessageButton(timeline, replyState, doneState)
        }
    }
}

/**
 * The mention suggestions above the composer: ComposeLambda2 kind 7, for the word being typed
 * after "@" (up to five joined members whose id or name starts with it; "@room" in a group room).
 */
@Composable
private fun MentionSuggestions(members: List<Pair<String, String>>, textState: MutableState<TextFieldValue>,
                               mentionMap: androidx.compose.runtime.snapshots.SnapshotStateMap<String, String>, headerInfo: MutableState<RoomHeaderInfo>) {
    val word = textState.value.text.substringAfterLast(' ')
    val query = if (word.startsWith("@") && word.length > 1) word.drop(1) else null
    val suggestions = remember(members) { mutableStateOf(emptyList<Pair<String, String>>()) }
    suggestions.value = if (query == null) emptyList()
    else members.filter { (id, name) -> id.startsWith(word, true) || name.startsWith(query, true) }.take(5)
    val input = remember(mentionMap) { InputState(mentionMap) }
    val content = remember(query, input, suggestions) { ComposeLambda2(query, textState, input, suggestions, headerInfo) }
    composable<@Composable () -> Unit>(content)()
}

/** Shares [text] through the system's share sheet. */
private fun shareText(context: Context, text: String) {
    val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
    runCatching { context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The joined members: user id and display name. */
private suspend fun loadMembers(room: Room): List<Pair<String, String>> {
    val result = ArrayList<Pair<String, String>>()
    runCatching {
        val iterator = room.members()
        while (true) {
            val chunk = iterator.nextChunk(500u) ?: break
            chunk.filter { it.membership is MembershipState.Join }.forEach { result += it.userId to (it.displayName ?: it.userId.removePrefix("@").substringBefore(':')) }
        }
    }
    return result
}

/** Keeps the composer's text as the room's draft, or clears the draft when it is empty. */
private fun saveDraft(container: NotificationContext, room: Room, threadId: String?, text: String, newMessage: Boolean) {
    if (!newMessage) return
    container.scope.launch(Dispatchers.Default) {
        runCatching {
            if (text.isBlank()) room.clearComposerDraft(threadId)
            else room.saveComposerDraft(ComposerDraft(text, null, ComposerDraftType.NewMessage, emptyList()), threadId)
        }
    }
}
