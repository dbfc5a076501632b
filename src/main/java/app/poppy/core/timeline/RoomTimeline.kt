package app.poppy.core.timeline

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.Mentions
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import unnamed.EventItem
import unnamed.RoomListEntry
import kotlin.coroutines.cancellation.CancellationException

/**
 * The open timeline of one room (or of one thread, when [roomId] names its root event): the SDK
 * timeline, the list entries shown for it and the actions the room screen starts on it.
 */
class RoomTimeline(
    @JvmField val room: Room,
    @JvmField val roomId: String?,
    @JvmField val scope: CoroutineScope,
) {
    /** Set by [unnamed.OpenTimeline] once the SDK has opened the timeline. */
    @JvmField
    @Volatile
    var timeline: Timeline? = null

    /** The message of the last failed action, until the screen has shown it. */
    @JvmField
    val latestError = MutableStateFlow<String?>(null)

    /** The entries of the list, oldest first. */
    @JvmField
    val _items = MutableStateFlow<List<RoomListEntry>>(emptyList())

    /** The listener, pagination and typing subscriptions, cancelled when the screen leaves. */
    @JvmField
    val pendingEvents = ArrayList<TaskHandle>()

    /** The SDK's batches of timeline diffs, in order, until the screen leaves. */
    @JvmField
    val eventChannel = DiffChannel()

    /** True while an older page is loading. */
    @JvmField
    val backPaginating = FlagFlow(false)

    /** True once back-pagination reached the start of the room. */
    @JvmField
    val timelineStart = FlagFlow(false)

    /** The display names of the members typing now (the own account left out). */
    @JvmField
    val typingUsers = MutableStateFlow<List<String>>(emptyList())

    /** The signed-in account, compared with senders, reactions and mentions. */
    @JvmField
    @Volatile
    var currentUserId: String = ""

    /** Runs [block] in the timeline's scope; a failure is logged and kept in [latestError]. */
    fun launchAction(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "Timeline action failed", e)
            latestError.value = e.message ?: e.toString()
        }
    }

    /** Runs a coroutine body (a SuspendLambda of arity 1) like [launchAction]. */
    @JvmName("launchAction")
    fun launchTask(task: Function1<kotlin.coroutines.Continuation<Unit>, Any?>): Job = launchAction {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(it) }
    }

    /** Loads one more page of older events; returns true once the start of the timeline is reached. */
    suspend fun paginateBackwards(): Boolean {
        val timeline = timeline ?: return false
        return timeline.paginateBackwards(PAGE_SIZE)
    }

    /**
     * Loads older pages until the event [eventId] is in the timeline, at most [maxPages] pages.
     * Returns false when the start of the timeline or the page limit comes first.
     */
    suspend fun paginateUntilFound(eventId: String, maxPages: Int): Boolean {
        val timeline = timeline ?: return false
        var pages = 0
        while (true) {
            if (contains(timeline, eventId)) return true
            if (pages >= maxPages) return false
            pages++
            if (timeline.paginateBackwards(PAGE_SIZE)) return contains(timeline, eventId)
        }
    }

    private suspend fun contains(timeline: Timeline, eventId: String): Boolean {
        fun listed(items: List<RoomListEntry>) = items.any { it is EventItem && it.permalink == eventId }
        if (listed(_items.value)) return true
        // The list may lag behind the SDK, which knows every loaded event: once the SDK has it, wait
        // (a few seconds at most) for the list to show it, where the screen scrolls to it.
        try {
            timeline.getEventTimelineItemByEventId(eventId)
        } catch (e: ClientException) {
            return false
        }
        return withTimeoutOrNull(LIST_LAG_MS) { _items.first(::listed) } != null
    }

    companion object {
        private const val TAG = "RoomTimeline"
        private val PAGE_SIZE: UShort = 50u
        private const val LIST_LAG_MS = 5_000L

        /**
         * Sends [body] as Markdown with [mentions]; a non-null [replyId] (an event id) makes it a
         * reply to that event.
         */
        @JvmStatic
        fun sendMessage(viewModel: RoomTimeline, body: String, replyId: String?, mentions: Mentions?) {
            viewModel.launchAction {
                val timeline = viewModel.timeline ?: return@launchAction
                var content = messageEventContentFromMarkdown(body)
                if (mentions != null) content = content.withMentions(mentions)
                if (replyId != null) timeline.sendReply(content, replyId) else timeline.send(content)
            }
        }
    }

    /** The SDK's diff batches, handed on from the listener's thread to the background task. */
    class DiffChannel {
        @JvmField
        val channel = Channel<List<TimelineDiff>>(Channel.UNLIMITED)

        fun emit(diffs: List<*>) {
            @Suppress("UNCHECKED_CAST")
            channel.trySend(diffs as List<TimelineDiff>)
        }

        fun close() {
            channel.close()
        }
    }

    /** A Boolean state flow with the update call `j(expected, value)` that its callers use. */
    class FlagFlow(initial: Boolean) : kotlinx.coroutines.flow.MutableStateFlow<Boolean> by MutableStateFlow(initial) {
        fun j(expected: Boolean?, value: Boolean) {
            if (expected == null) this.value = value else compareAndSet(expected, value)
        }
    }
}
