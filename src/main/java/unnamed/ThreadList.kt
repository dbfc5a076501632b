package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.ProfileDetails
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.ThreadListEntriesListener
import org.gallarel.rustcomponents.sdk.ThreadListItem
import org.gallarel.rustcomponents.sdk.ThreadListItemEvent
import org.gallarel.rustcomponents.sdk.ThreadListPaginationStateListener
import org.gallarel.rustcomponents.sdk.ThreadListService
import org.gallarel.rustcomponents.sdk.ThreadListUpdate
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import uniffi.matrix_sdk_ui.ThreadListPaginationState

/** One thread of a room's thread list: its root event, who wrote it, its text, its latest reply and reply count. */
data class ThreadSummaryItem(val rootId: String, val senderName: String, val body: String, val latestReply: String?, val replies: Int) {
    companion object {
        fun of(item: ThreadListItem): ThreadSummaryItem = ThreadSummaryItem(
            item.rootEvent.eventId, senderName(item.rootEvent), body(item.rootEvent), item.latestEvent?.let(::body), item.numReplies.toInt(),
        )

        private fun senderName(event: ThreadListItemEvent): String =
            (event.senderProfile as? ProfileDetails.Ready)?.displayName ?: event.sender.removePrefix("@").substringBefore(':')

        private fun body(event: ThreadListItemEvent): String =
            ((event.content as? TimelineItemContent.MsgLike)?.content?.kind as? MsgLikeKind.Message)?.content?.body ?: ""
    }
}

/**
 * The thread list's listener (TaggedFunction's default kind subscribes it): applies each batch of
 * the SDK's diffs to [target] in [scope], on the composition's thread (ThreadListUpdateApplier).
 */
class ItemsListener(private val scope: CoroutineScope, private val target: ActionTarget) : ThreadListEntriesListener {
    override fun onUpdate(updates: List<ThreadListUpdate>) {
        CoroutineBuilders.launch(scope, null, ThreadListUpdateApplier(updates, target, null), 3)
    }
}

/**
 * The thread list's pagination state (TaggedFunction's default kind): [loading] while a page loads,
 * [endReached] once the oldest thread is listed.
 */
class PaginationStateObserver(private val loading: MutableState<Any?>, private val endReached: MutableState<Any?>) : ThreadListPaginationStateListener {
    override fun onUpdate(state: ThreadListPaginationState) {
        when (state) {
            is ThreadListPaginationState.Loading -> loading.value = true
            is ThreadListPaginationState.Idle -> {
                endReached.value = state.endReached
                loading.value = false
            }
        }
    }
}

/**
 * A room's threads ("Threads" in the room screen): TaggedFunction's default kind
 * fills the list from Room.threadListService() and follows it (the first page loads with SuspendTask
 * kind 28), ThreeArgLambda kind 14 loads the next page when the list's end shows. A tap opens the
 * thread (ThreadDestination); a room without threads says so (as DialogContentRenderer kind 5).
 */
@Composable
fun ThreadListDialog(room: Room, roomId: String, channel: ErrorChannel, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val service = remember(room) { runCatching { room.threadListService() }.getOrNull() }
    val items = remember(room) { ActionTarget() }
    // Loading until the first page is in, then while a page loads; the end once the oldest thread is listed.
    val loading = remember(room) { mutableStateOf<Any?>(service != null) }
    val endReached = remember(room) { mutableStateOf<Any?>(false) }
    if (service != null) {
        DisposableEffect(service) {
            val subscriptions = TaggedFunction(items, service, scope, loading, endReached).invoke(null) as TaskHandleCanceller
            onDispose { subscriptions.dispose() }
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Threads") },
        text = {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                items(items.size, { (items[it] as ThreadSummaryItem).rootId }) {
                    ThreadRow(items[it] as ThreadSummaryItem) {
                        onDismiss()
                        channel.send(ThreadDestination(roomId, (items[it] as ThreadSummaryItem).rootId))
                    }
                }
                if (service != null && endReached.value != true && items.isNotEmpty()) {
                    item("more", content = composable<@Composable LazyItemScope.() -> Unit>(ThreeArgLambda(items, service, 14)))
                }
                if (loading.value != true && items.isEmpty()) {
                    item("empty") {
                        Text(
                            if (service == null) "Couldn't load this room's threads." else "No threads in this room yet.",
                            Modifier.padding(32.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        },
    )
}

/** One thread: who started it, its text, and its reply count with the latest reply. */
@Composable
private fun ThreadRow(item: ThreadSummaryItem, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(item.senderName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        Text(item.body, maxLines = 2)
        Text(
            (if (item.replies == 1) "1 reply" else "${item.replies} replies") + (item.latestReply?.let { " · $it" } ?: ""),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }
}
