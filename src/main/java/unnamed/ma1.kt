/*
 * Handles notification actions for one room and provides a flow that re-runs a block whenever a
 * tracker signals a change. A reply sends the typed text as a markdown message, adds it to the
 * room's in-memory notification history and re-shows the notification. It then marks the room
 * read. Mark-read and dismiss clear notifications or that history. The history lists are shared
 * with the message notifier.
 */
package unnamed

import android.app.RemoteInput
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.ComposerDraftType
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown

class NotificationActionHandler(private val context: NotificationContext) {
    suspend fun handleIntent(intent: Intent, roomId: String) {
        // Intents without an action are ignored.
        val action = intent.action ?: return
        when (action) {
            "app.poppy.action.REPLY" -> {
                val remoteInput = RemoteInput.getResultsFromIntent(intent)
                val replyText = remoteInput?.getCharSequence("reply_text")?.toString()
                // A missing or blank reply returns before any client work, so nothing is sent or
                // recorded.
                if (replyText.isNullOrBlank()) return
                // If no client or room is available, the reply is silently dropped.
                val client = context.matrix.awaitClient()?.client ?: return
                val room = client.getRoom(roomId) ?: return
                val timeline = room.timeline()
                timeline.send(messageEventContentFromMarkdown(replyText))
                // Add the reply to the room's history
                val messages = context.messageNotifier.roomMessages[roomId]
                // The notification is rebuilt only when the room already has a history list.
                if (messages != null) {
                    // The list is also used by the notifier, so it is changed under its lock.
                    synchronized(messages) {
                        messages.add(NotificationMessage(
                            eventId = "local-${System.nanoTime()}",
                            senderName = "You",
                            senderId = "me",
                            body = replyText,
                            timestamp = System.currentTimeMillis(),
                            avatar = null,
                        ))
                    }
                    // Re-show the room's notification
                    val displayName = context.messageNotifier.session.matrix.getActiveSession()?.client?.getRoom(roomId)?.displayName() ?: ""
                    context.messageNotifier.showMessageNotification(roomId, displayName, isGroup = true, isNoisy = false, avatar = null)
                }
                room.markAsRead(ReceiptType.READ)
            }
            "app.poppy.action.MARK_READ" -> {
                // Notifications are cancelled before the client lookup, so they disappear even
                // when the receipt can't be sent.
                context.messageNotifier.cancelRoomNotifications(roomId)
                val client = context.matrix.awaitClient()?.client ?: return
                val room = client.getRoom(roomId) ?: return
                room.markAsRead(ReceiptType.READ)
            }
            "app.poppy.action.DISMISS" -> {
                // Clear the in-memory message history
                context.messageNotifier.roomMessages.remove(roomId)
            }
        }
    }

    private suspend fun saveComposerDraft(
        entry: String,
        room: Room,
        draftType: ComposerDraftType,
        draftCleared: MutableState<Boolean>,
    ) {
        try {
            // Only non-blank text that hasn't been cleared is saved; "  " or a cleared flag
            // removes the stored draft instead.
            if (!entry.isBlank() && !draftCleared.value) {
                val draft = ComposerDraft(
                    entry,
                    null,
                    draftType,
                    emptyList(),
                )
                room.saveComposerDraft(draft, null)
            } else {
                room.clearComposerDraft(null)
            }
        } catch (e: Throwable) {
            // Failures while persisting the draft are ignored
        }
    }
}

// Emits the block's result, re-evaluating it each time the tracker signals a change
fun trackedFlow(block: () -> Any?): Flow<Any?> = flow {
    val tracker = ReadTracker(26.toByte(), false)
    tracker.manager = DefaultReadManager()
    // Each signal received on this channel causes one re-evaluation of the block.
    val changes = Channel<Any?>(1)
    try {
        var last = tracker.track(changes, block)
        emit(last)
        while (true) {
            changes.receive()
            val next = tracker.track(changes, block)
            // Results equal to the previous one are not emitted again.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } catch (e: Throwable) {
        tracker.manager?.unregister(changes)
        val manager = tracker.manager ?: error("Called dispose on a manager that has been disposed of")
        manager.dispose()
        tracker.manager = null
        throw e
    }
}
