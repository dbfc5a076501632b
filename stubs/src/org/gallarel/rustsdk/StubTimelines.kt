/*
 * Serves the timeline, message-content, typing, composer-draft, pinning and member calls of the
 * SDK bindings from the in-memory rooms of StubRooms, and rebuilds each listener's diffs from the
 * whole model after every change. Unlike the SDK, which works through its event cache, send queue
 * and sync loop in the background, every send, edit, redaction or pagination here changes the
 * model during the call itself, and no request leaves the process.
 */
package org.gallarel.rustsdk

import java.time.Instant
import java.time.ZoneId
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.EditedContent
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.EmoteMessageContent
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.EventSendState
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalSequenceTypeRoomMember
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeComposerDraft
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeEventTimelineItem
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeVirtualTimelineItem
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceString
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeTimelineDiff
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeComposerDraft
import org.gallarel.rustcomponents.sdk.FfiConverterTypeEditedContent
import org.gallarel.rustcomponents.sdk.FfiConverterTypeEmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.FfiConverterTypeEventOrTransactionId
import org.gallarel.rustcomponents.sdk.FfiConverterTypeEventTimelineItem
import org.gallarel.rustcomponents.sdk.FfiConverterTypeMentions
import org.gallarel.rustcomponents.sdk.FfiConverterTypeTimelineConfiguration
import org.gallarel.rustcomponents.sdk.FfiConverterTypeTimelineUniqueId
import org.gallarel.rustcomponents.sdk.FormattedBody
import org.gallarel.rustcomponents.sdk.InReplyToDetails
import org.gallarel.rustcomponents.sdk.LazyTimelineItemProvider
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.Mentions
import org.gallarel.rustcomponents.sdk.MessageContent
import org.gallarel.rustcomponents.sdk.MessageFormat
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeContent
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.NoticeMessageContent
import org.gallarel.rustcomponents.sdk.QueueWedgeError
import org.gallarel.rustcomponents.sdk.Reaction
import org.gallarel.rustcomponents.sdk.ReactionSenderData
import org.gallarel.rustcomponents.sdk.RoomMember
import org.gallarel.rustcomponents.sdk.TextMessageContent
import org.gallarel.rustcomponents.sdk.ThreadSummary
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineUniqueId
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustcomponents.sdk.VirtualTimelineItem
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.RoomView
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.newEventId
import org.gallarel.rustsdk.StubRooms.push
import org.gallarel.rustsdk.StubRooms.roomChange
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.userId
import org.gallarel.rustsdk.StubRooms.view
import org.gallarel.rustsdk.StubRooms.viewState
import uniffi.matrix_sdk.FfiConverterTypePaginationStatus
import uniffi.matrix_sdk.PaginationStatus

/**
 * Timelines of the rooms of [StubRooms]: a client's view of a room's history, from the newest
 * events back to as far as it has paginated, with its own unsent messages (local echoes) at the end.
 * Every change of the model is sent to each open timeline listener as the diffs between the items
 * it was last sent and the items it should show now. Also the room's typing notices, composer
 * drafts, pinned events, permalinks and members.
 */
object StubTimelines {
    /** How many of the newest events a timeline holds when it opens; older ones come by pagination. */
    private const val SYNC_LIMIT = 20

    const val UNREACHABLE = "error sending request: connection refused: the homeserver is unreachable"

    /**
     * What a message says: RoomMessageEventContentWithoutRelation behind its handle. A message that
     * is no text (media, a poll, a location: [StubMedia], [StubPolls], [StubLocations]) has a
     * [special] that makes its item's kind; [body] is then its fallback text.
     */
    class Content(val type: Type, val body: String, val html: String?, val mentions: Mentions? = null, val special: Special? = null) {
        enum class Type { TEXT, EMOTE, NOTICE }

        /** Makes the item kind of a message that is no text, afresh for each item (its media sources are new handles). */
        fun interface Special {
            fun kind(content: Content, edited: Boolean): MsgLikeKind
        }
    }

    /** A message of [client] not (yet) on the server: it shows in that client's timelines only. */
    class LocalEcho(val client: StubClient, val roomId: String, val transactionId: String, var content: Content, val inReplyTo: String?, val timestamp: Long, val threadRoot: String? = null) {
        var version = 0
    }

    /** A timeline of [view]'s room from event [from] of those it shows: the live one, or the thread of [threadRoot] ([StubThreads]). */
    class Timeline(val view: RoomView, var from: Int, val threadRoot: String? = null, val hideThreaded: Boolean = false)

    class Listener(val timeline: Timeline, val listener: Long) {
        // The unique ID and version of each item the listener was last sent.
        var shown = listOf<Pair<String, String>>()
    }

    class PaginationListener(val timeline: Timeline, val listener: Long)

    class TypingListener(val view: RoomView, val listener: Long) {
        var shown = listOf<String>()
    }

    private class Item(val id: String, val event: EventTimelineItem?, val virtual: VirtualTimelineItem?)

    private class LazyProvider(val onlyEmojis: Boolean)

    private class ReplyDetails(val eventId: String, val event: EmbeddedEventDetails)

    private class MembersIterator(val members: List<RoomMember>) {
        var at = 0
    }

    // ---- Content ----

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** A code span, or a backslash before an ASCII punctuation character (outside code spans, that character taken literally). */
    private val backslashEscape = Regex("`[^`]+`|\\\\([!-/:-@\\[-`{-~])")

    /** Where an escaped character stands while the markup is made: a private-use character at this offset from it. */
    private const val ESCAPED = 0xE000

    /**
     * The HTML of a markdown text (backslash escapes, links, emphasis, strong, code, line breaks), or
     * null when it has no markup.
     */
    fun markdown(md: String): String? {
        // Only backslash escapes, inline links, strong, emphasis, code spans and line breaks
        // become markup here, matched by regular expressions. The SDK's markdown conversion parses
        // full CommonMark, so lists, headings, block quotes and fenced code blocks get HTML there
        // but come back as null from this function.
        val plain = escape(md)
        val literal = md.replace(backslashEscape) { e -> e.groups[1]?.let { (ESCAPED + it.value[0].code).toChar().toString() } ?: e.value }
        val html = escape(literal)
            .replace(Regex("\\[([^\\]]+)\\]\\(([^)\\s\"]+)\\)"), "<a href=\"$2\">$1</a>")
            .replace(Regex("`([^`]+)`"), "<code>$1</code>")
            .replace(Regex("\\*\\*(\\S(?:.*?\\S)?)\\*\\*"), "<strong>$1</strong>")
            .replace(Regex("(?<![\\w*])[*_](\\S(?:.*?\\S)?)[*_](?![\\w*])"), "<em>$1</em>")
            .replace("\n", "<br />")
            .replace(Regex("[\uE021-\uE07E]")) { escape((it.value[0].code - ESCAPED).toChar().toString()) }
        return html.takeIf { it != plain.replace("\n", "<br />") }
    }

    fun content(content: Content, edited: Boolean, redacted: Boolean, inReplyTo: InReplyToDetails?, threadSummary: ThreadSummary? = null): TimelineItemContent {
        val kind = if (redacted) {
            MsgLikeKind.Redacted
        } else if (content.special != null) {
            content.special.kind(content, edited)
        } else {
            val formatted = content.html?.let { FormattedBody(MessageFormat.Html, it) }
            val type = when (content.type) {
                Content.Type.TEXT -> MessageType.Text(TextMessageContent(content.body, formatted))
                Content.Type.EMOTE -> MessageType.Emote(EmoteMessageContent(content.body, formatted))
                Content.Type.NOTICE -> MessageType.Notice(NoticeMessageContent(content.body, formatted))
            }
            MsgLikeKind.Message(MessageContent(type, content.body, edited, content.mentions))
        }
        return TimelineItemContent.MsgLike(MsgLikeContent(kind, inReplyTo, threadSummary))
    }

    private fun onlyEmojis(body: String) = body.isNotBlank() && body.codePoints().allMatch { c ->
        Character.isWhitespace(c) || Character.getType(c) == Character.OTHER_SYMBOL.toInt() || c == 0x200D || c == 0xFE0F ||
            c in 0x1F3FB..0x1F3FF || Character.getType(c) == Character.SURROGATE.toInt()
    }

    private fun lazyProvider(body: String) = LazyTimelineItemProvider(UniffiWithHandle, StubDispatcher.newHandle(LazyProvider(onlyEmojis(body))))

    private fun replyDetails(room: RoomState, eventId: String): InReplyToDetails {
        val m = room.messages.firstOrNull { it.eventId == eventId }
        val event = if (m == null) {
            EmbeddedEventDetails.Error("Event $eventId not found")
        } else {
            EmbeddedEventDetails.Ready(content(m.content, m.edited, m.redacted, null), m.sender, StubThreads.profile(room.server, m.sender), m.timestamp.toULong(), EventOrTransactionId.EventId(m.eventId))
        }
        return InReplyToDetails(UniffiWithHandle, StubDispatcher.newHandle(ReplyDetails(eventId, event)))
    }

    private fun eventItem(room: RoomState, m: Message, userId: String): EventTimelineItem {
        val reactions = m.reactions.map { (key, senders) -> Reaction(key, senders.map { (id, ts) -> ReactionSenderData(id, ts.toULong()) }) }
        val own = m.sender == userId
        return EventTimelineItem(
            EventOrTransactionId.EventId(m.eventId), m.sender, StubThreads.profile(room.server, m.sender), own, own && !m.redacted,
            content(m.content, m.edited, m.redacted, m.inReplyTo?.let { replyDetails(room, it) }, StubThreads.summary(room, m)), m.timestamp.toULong(),
            reactions, null, emptyMap(), !m.redacted, lazyProvider(m.body),
        )
    }

    /** A local echo exists only for a send that failed: it stays failed until it is retried or aborted. */
    private fun echoItem(room: RoomState, echo: LocalEcho, userId: String): EventTimelineItem {
        // The SDK also shows a local echo while its send queue is still sending, in the
        // not-sent-yet state. This model has no such state, because a send to a reachable server
        // posts at once. Every echo is therefore reported as a recoverable failure carrying the
        // unreachable-server message, whatever its cause.
        val state = EventSendState.SendingFailed(QueueWedgeError.GenericApiError(UNREACHABLE), true)
        return EventTimelineItem(
            EventOrTransactionId.TransactionId(echo.transactionId), userId, StubThreads.profile(room.server, userId), true, true,
            content(echo.content, false, false, echo.inReplyTo?.let { replyDetails(room, it) }), echo.timestamp.toULong(),
            emptyList(), state, emptyMap(), false, lazyProvider(echo.content.body),
        )
    }

    // ---- Items and diffs ----

    /** An item the timeline should show: its unique ID, its version, and how to build it. */
    private class Entry(val id: String, val version: String, val build: () -> Item)

    private fun entries(server: Server, timeline: Timeline): List<Entry> {
        val room = server.rooms[timeline.view.roomId] ?: return emptyList()
        val userId = userId(timeline.view.client)
        val out = ArrayList<Entry>()
        if (timeline.from == 0) out += Entry("timeline-start", "") { Item("timeline-start", null, VirtualTimelineItem.TimelineStart) }
        var day: Any? = null
        fun divider(ts: Long) {
            val date = Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).toLocalDate()
            if (date == day) return
            day = date
            out += Entry("date-$date", "$ts") { Item("date-$date", null, VirtualTimelineItem.DateDivider(ts.toULong())) }
        }
        for (m in StubThreads.events(room, timeline).drop(timeline.from)) {
            divider(m.timestamp)
            out += Entry(m.uniqueId, "${m.version}") { Item(m.uniqueId, eventItem(room, m, userId), null) }
        }
        for (echo in server.echoes.filter { it.client === timeline.view.client && it.roomId == room.id && StubThreads.shows(timeline, null, it.threadRoot) }) {
            divider(echo.timestamp)
            out += Entry(echo.transactionId, "echo-${echo.version}") { Item(echo.transactionId, echoItem(room, echo, userId), null) }
        }
        return out
    }

    private fun item(entry: Entry) = TimelineItem(UniffiWithHandle, StubDispatcher.newHandle(entry.build()))

    /** Sends [listener] the diffs from what it was last sent to what it should show (a Reset with [reset]). */
    private fun refresh(server: Server, listener: Listener, reset: Boolean = false) {
        val wanted = entries(server, listener.timeline)
        val diffs = ArrayList<TimelineDiff>()
        if (reset) {
            diffs += TimelineDiff.Reset(wanted.map { item(it) })
        } else {
            val versions = listener.shown.toMap()
            val current = listener.shown.map { it.first }.toMutableList()
            for (i in current.indices.reversed()) {
                if (wanted.none { it.id == current[i] }) {
                    current.removeAt(i)
                    diffs += TimelineDiff.Remove(i.toUInt())
                }
            }
            wanted.forEachIndexed { i, entry ->
                val at = current.indexOf(entry.id)
                if (at == i) {
                    if (versions[entry.id] != entry.version) diffs += TimelineDiff.Set(i.toUInt(), item(entry))
                } else {
                    if (at >= 0) {
                        current.removeAt(at)
                        diffs += TimelineDiff.Remove(at.toUInt())
                    }
                    current.add(i, entry.id)
                    diffs += when {
                        i == current.size - 1 -> TimelineDiff.PushBack(item(entry))
                        i == 0 -> TimelineDiff.PushFront(item(entry))
                        else -> TimelineDiff.Insert(i.toUInt(), item(entry))
                    }
                }
            }
        }
        listener.shown = wanted.map { it.id to it.version }
        if (diffs.isNotEmpty()) StubDispatcher.callForeign("timelinelistener", listener.listener, 0, FfiConverterSequenceTypeTimelineDiff.lower(diffs))
    }

    /** Brings every timeline and typing listener of [server] up to date with the model. */
    fun refresh(server: Server) {
        server.timelineListeners.toList().forEach { refresh(server, it) }
        for (typing in server.typingListeners.toList()) {
            val others = server.rooms[typing.view.roomId]?.typing?.filter { it != userId(typing.view.client) } ?: continue
            if (others != typing.shown) {
                typing.shown = others
                StubDispatcher.callForeign("typingnotificationslistener", typing.listener, 0, FfiConverterSequenceString.INSTANCE.lower(others))
            }
        }
    }

    private fun paginationStatus(server: Server, timeline: Timeline, status: PaginationStatus) {
        for (p in server.paginationListeners.filter { it.timeline === timeline }) {
            StubDispatcher.callForeign("paginationstatuslistener", p.listener, 0, FfiConverterTypePaginationStatus.lower(status))
        }
    }

    // ---- Changes ----

    fun post(server: Server, room: RoomState, client: StubClient, content: Content, inReplyTo: String?, uniqueId: String? = null, threadRoot: String? = null) {
        val userId = userId(client)
        val eventId = server.newEventId(client.server.name)
        room.messages += Message(userId, content, System.currentTimeMillis(), eventId, inReplyTo, uniqueId ?: eventId).also { it.threadRoot = threadRoot }
        threadRoot?.let { StubThreads.replied(room, it) }
        room.read[userId] = room.messages.size
        server.touch(room)
        server.push(room, eventId, room.members.filter { it.key != userId && it.value == Membership.JOINED }.keys)
    }

    /** Sends a message, or keeps it as a failed local echo while the homeserver is unreachable. */
    private fun send(timeline: Timeline, content: Content, inReplyTo: String?): Long {
        val client = timeline.view.client
        val server = server(client)
        val threadRoot = server.rooms[timeline.view.roomId]?.let { StubThreads.threadOf(it, timeline, inReplyTo) }
        if (!server.reachable) {
            server.echoes += LocalEcho(client, timeline.view.roomId, "txn-${++server.nextEvent}", content, inReplyTo, System.currentTimeMillis(), threadRoot)
            StubRooms.notify(server)
            return StubDispatcher.future(Unit)
        }
        return roomChange(timeline.view) { room, userId ->
            if (room.members[userId] != Membership.JOINED) return@roomChange "You are not in this room"
            if (inReplyTo != null && room.messages.none { it.eventId == inReplyTo }) return@roomChange "Event $inReplyTo not found"
            post(this, room, client, content, inReplyTo, threadRoot = threadRoot)
            null
        }
    }

    private fun echo(server: Server, timeline: Timeline, id: EventOrTransactionId): LocalEcho? =
        (id as? EventOrTransactionId.TransactionId)?.let { txn -> server.echoes.firstOrNull { it.client === timeline.view.client && it.transactionId == txn.transactionId } }

    /** Runs [change] on the message [id] of the timeline's room; [change] returns an error or null. */
    private fun messageChange(timeline: Timeline, id: EventOrTransactionId, change: (Message, String) -> String?): Long = roomChange(timeline.view) { room, userId ->
        val eventId = (id as? EventOrTransactionId.EventId)?.eventId ?: return@roomChange "The event is not sent yet"
        val m = room.messages.firstOrNull { it.eventId == eventId } ?: return@roomChange "Event $eventId not found"
        change(m, userId)?.let { return@roomChange it }
        m.version++
        touch(room, activity = false)
        null
    }

    /** Pins or unpins an event of the room; the future holds whether the pinned events changed. */
    private fun pin(call: StubCall, pin: Boolean): Long {
        val eventId = call.string(1)
        val view = call.timeline().view
        val server = server(view.client)
        if (!server.reachable) return StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic(UNREACHABLE)))
        val room = server.rooms.getValue(view.roomId)
        if (room.members[userId(view.client)] != Membership.JOINED) return StubRooms.clientError("You are not in this room")
        val changed = if (pin) eventId !in room.pinned && room.pinned.add(eventId) else room.pinned.remove(eventId)
        if (changed) {
            server.touch(room, activity = false)
            StubRooms.notify(server)
        }
        return StubDispatcher.future(changed)
    }

    private fun StubCall.timeline(): Timeline = self()

    private fun StubCall.id(i: Int): EventOrTransactionId = FfiConverterTypeEventOrTransactionId.INSTANCE.lift(buffer(i))

    private fun draftKey(call: StubCall) = call.view().roomId to call.optionalString(call.argCount - 1)

    /**
     * Both room_members and room_members_no_sync land here and read the model's member map in the
     * same way. In the SDK, the first may fetch the member list from the homeserver before
     * answering, while the second answers only from what the client has stored.
     */
    private fun members(call: StubCall): Long {
        val (server, room) = call.viewState()
        val members = room.members.map { (userId, membership) -> StubRoomDetails.member(server, userId, membership) }
        return StubDispatcher.future(StubDispatcher.newHandle(MembersIterator(members)))
    }

    private fun openTimeline(call: StubCall, focus: TimelineFocus?): Long {
        val view = call.view()
        val (_, room) = call.viewState()
        val root = (focus as? TimelineFocus.Thread)?.rootEventId
        if (root != null && room.messages.none { it.eventId == root }) return StubRooms.clientError("Event $root not found", ErrorKind.NotFound, "M_NOT_FOUND")
        val timeline = Timeline(view, 0, root, (focus as? TimelineFocus.Live)?.hideThreadedEvents == true)
        timeline.from = maxOf(0, StubThreads.events(room, timeline).size - SYNC_LIMIT)
        return StubDispatcher.future(StubDispatcher.newHandle(timeline))
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    val handlers: Map<String, (StubCall) -> Unit> = mapOf(
        // Opening a timeline and following it
        "${FN}method_room_timeline" to { call -> call.returnLong(openTimeline(call, null)) },
        "${FN}method_room_timeline_with_configuration" to { call ->
            call.returnLong(openTimeline(call, FfiConverterTypeTimelineConfiguration.INSTANCE.lift(call.buffer(1)).focus))
        },
        "${FN}method_timeline_add_listener" to { call ->
            val timeline = call.timeline()
            val server = server(timeline.view.client)
            val listener = Listener(timeline, call.long(1))
            server.timelineListeners += listener
            refresh(server, listener, reset = true)
            val task = Task {
                server.timelineListeners -= listener
                StubDispatcher.freeForeign("timelinelistener", listener.listener)
            }
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(task)))
        },
        "${FN}method_timeline_subscribe_to_back_pagination_status" to { call ->
            val timeline = call.timeline()
            val server = server(timeline.view.client)
            val listener = PaginationListener(timeline, call.long(1))
            server.paginationListeners += listener
            StubDispatcher.callForeign("paginationstatuslistener", listener.listener, 0, FfiConverterTypePaginationStatus.lower(PaginationStatus.Idle(timeline.from == 0)))
            val task = Task {
                server.paginationListeners -= listener
                StubDispatcher.freeForeign("paginationstatuslistener", listener.listener)
            }
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(task)))
        },
        "${FN}method_timeline_paginate_backwards" to { call ->
            val timeline = call.timeline()
            val server = server(timeline.view.client)
            if (!server.reachable) {
                call.returnLong(StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic(UNREACHABLE))))
            } else {
                paginationStatus(server, timeline, PaginationStatus.Paginating)
                // Unlike the SDK, no events are requested here. The window over events the model
                // already holds only moves back, by at most the requested count and never below 0.
                // For example, from 30 with a request for 20 it moves to 10, and a second request
                // moves it to 0, which reports the start as reached.
                timeline.from = maxOf(0, timeline.from - call.int(1).toUShort().toInt())
                StubRooms.notify(server)
                paginationStatus(server, timeline, PaginationStatus.Idle(timeline.from == 0))
                call.returnLong(StubDispatcher.future(timeline.from == 0))
            }
        },
        "${FN}method_timeline_get_event_timeline_item_by_event_id" to { call ->
            val timeline = call.timeline()
            val eventId = call.string(1)
            val room = server(timeline.view.client).rooms.getValue(timeline.view.roomId)
            val m = StubThreads.events(room, timeline).drop(timeline.from).firstOrNull { it.eventId == eventId }
            call.returnLong(
                if (m == null) StubRooms.clientError("Event $eventId is not in the timeline", ErrorKind.NotFound, "M_NOT_FOUND")
                else StubDispatcher.future(FfiConverterTypeEventTimelineItem.lower(eventItem(room, m, userId(timeline.view.client)))),
            )
        },
        "${FN}method_timeline_latest_event_id" to { call ->
            val timeline = call.timeline()
            val room = server(timeline.view.client).rooms.getValue(timeline.view.roomId)
            call.returnLong(StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(StubThreads.events(room, timeline).lastOrNull()?.eventId)))
        },
        // The items
        "${FN}method_timelineitem_as_event" to { call -> call.returnBuffer(FfiConverterOptionalTypeEventTimelineItem.lower(call.self<Item>().event)) },
        "${FN}method_timelineitem_as_virtual" to { call -> call.returnBuffer(FfiConverterOptionalTypeVirtualTimelineItem.lower(call.self<Item>().virtual)) },
        "${FN}method_timelineitem_unique_id" to { call -> call.returnBuffer(FfiConverterTypeTimelineUniqueId.INSTANCE.lower(TimelineUniqueId(call.self<Item>().id))) },
        "${FN}method_lazytimelineitemprovider_contains_only_emojis" to { call -> call.returnBool(call.self<LazyProvider>().onlyEmojis) },
        "${FN}method_inreplytodetails_event_id" to { call -> call.returnString(call.self<ReplyDetails>().eventId) },
        "${FN}method_inreplytodetails_event" to { call -> call.returnBuffer(FfiConverterTypeEmbeddedEventDetails.lower(call.self<ReplyDetails>().event)) },
        // Message content
        "${FN}func_message_event_content_from_markdown" to { call ->
            val md = call.string(0)
            call.returnLong(StubDispatcher.newHandle(Content(Content.Type.TEXT, md, markdown(md))))
        },
        "${FN}func_message_event_content_from_markdown_as_emote" to { call ->
            val md = call.string(0)
            call.returnLong(StubDispatcher.newHandle(Content(Content.Type.EMOTE, md, markdown(md))))
        },
        "${FN}method_roommessageeventcontentwithoutrelation_with_mentions" to { call ->
            val content = call.self<Content>()
            val mentions = FfiConverterTypeMentions.INSTANCE.lift(call.buffer(1))
            call.returnLong(StubDispatcher.newHandle(Content(content.type, content.body, content.html, mentions)))
        },
        // Sending, replying, editing, reacting, redacting
        "${FN}method_timeline_send" to { call ->
            call.returnLong(send(call.timeline(), StubDispatcher.take(call.long(1)), null))
        },
        "${FN}method_timeline_send_reply" to { call ->
            val content = StubDispatcher.take<Content>(call.long(1))
            call.returnLong(send(call.timeline(), content, call.string(2)))
        },
        "${FN}method_timeline_edit" to { call ->
            val timeline = call.timeline()
            val id = call.id(1)
            val edited = FfiConverterTypeEditedContent.lift(call.buffer(2)) as EditedContent.RoomMessage
            val content = StubDispatcher.handle<Content>(edited.content.handle).also { edited.content.destroy() }
            val server = server(timeline.view.client)
            val echo = echo(server, timeline, id)
            if (echo != null) {
                echo.content = content
                echo.version++
                StubRooms.notify(server)
                call.returnLong(StubDispatcher.future(Unit))
            } else {
                call.returnLong(messageChange(timeline, id) { m, userId ->
                    when {
                        m.sender != userId -> "You can only edit your own messages"
                        m.redacted -> "A redacted message cannot be edited"
                        else -> null.also {
                            m.content = content
                            m.edited = true
                        }
                    }
                })
            }
        },
        "${FN}method_timeline_toggle_reaction" to { call ->
            val id = call.id(1)
            val key = call.string(2)
            call.returnLong(messageChange(call.timeline(), id) { m, userId ->
                if (m.redacted) return@messageChange "A redacted message cannot be reacted to"
                val senders = m.reactions.getOrPut(key) { LinkedHashMap() }
                if (senders.remove(userId) == null) senders[userId] = System.currentTimeMillis()
                if (senders.isEmpty()) m.reactions -= key
                null
            })
        },
        "${FN}method_timeline_redact_event" to { call ->
            val timeline = call.timeline()
            val id = call.id(1)
            call.optionalString(2) // the reason: the model keeps no redaction reasons
            val server = server(timeline.view.client)
            val echo = echo(server, timeline, id)
            if (echo != null) {
                // Redacting a message that is not sent yet drops it.
                server.echoes -= echo
                StubRooms.notify(server)
                call.returnLong(StubDispatcher.future(Unit))
            } else {
                call.returnLong(messageChange(timeline, id) { m, userId ->
                    if (m.sender != userId) return@messageChange "You can only remove your own messages"
                    m.redacted = true
                    m.edited = false
                    m.reactions.clear()
                    null
                })
            }
        },
        // Failed sends
        "${FN}method_timeline_retry_send" to { call ->
            val timeline = call.timeline()
            val id = call.id(1)
            StubDispatcher.free(call.buffer(2)) // the send target: a timeline has one
            val server = server(timeline.view.client)
            val echo = echo(server, timeline, id)
            val room = server.rooms.getValue(timeline.view.roomId)
            call.returnLong(
                when {
                    echo == null -> StubRooms.clientError("No local echo $id", ErrorKind.NotFound, "M_NOT_FOUND")
                    // Still unreachable: the echo stays as a failed send.
                    !server.reachable -> StubDispatcher.future(Unit)
                    else -> {
                        server.echoes -= echo
                        post(server, room, echo.client, echo.content, echo.inReplyTo, echo.transactionId, echo.threadRoot)
                        StubRooms.notify(server)
                        StubDispatcher.future(Unit)
                    }
                },
            )
        },
        "${FN}method_timeline_abort_send" to { call ->
            val timeline = call.timeline()
            val id = call.id(1)
            StubDispatcher.free(call.buffer(2))
            val server = server(timeline.view.client)
            val echo = echo(server, timeline, id)
            echo?.let { server.echoes -= it }
            StubRooms.notify(server)
            call.returnLong(StubDispatcher.future(echo != null))
        },
        // Pinned events, permalinks
        "${FN}method_timeline_pin_event" to { call -> call.returnLong(pin(call, true)) },
        "${FN}method_timeline_unpin_event" to { call -> call.returnLong(pin(call, false)) },
        "${FN}method_room_matrix_to_event_permalink" to { call ->
            val eventId = call.string(1)
            call.returnLong(StubDispatcher.future(FfiConverterString.INSTANCE.lower("https://matrix.to/#/${call.view().roomId}/$eventId")))
        },
        // Typing notices
        "${FN}method_room_typing_notice" to { call ->
            val typing = call.byte(1).toInt() != 0
            // In this stub the notice only adds or removes the user in the room's typing set, and
            // it never expires on its own. Typing notices the SDK sends to a homeserver time out
            // there after a while unless they are renewed.
            call.returnLong(roomChange(call.view()) { room, userId ->
                if (typing) room.typing += userId else room.typing -= userId
                null
            })
        },
        "${FN}method_room_subscribe_to_typing_notifications" to { call ->
            val view = call.view()
            val server = server(view.client)
            val listener = TypingListener(view, call.long(1))
            server.typingListeners += listener
            call.returnLong(StubDispatcher.newHandle(Task {
                server.typingListeners -= listener
                StubDispatcher.freeForeign("typingnotificationslistener", listener.listener)
            }))
        },
        // Composer drafts, kept per account
        "${FN}method_room_save_composer_draft" to { call ->
            val draft = FfiConverterTypeComposerDraft.lift(call.buffer(1))
            val key = draftKey(call)
            server(call.view().client).account(userId(call.view().client)).drafts[key] = draft
            call.returnLong(StubDispatcher.future(Unit))
        },
        "${FN}method_room_load_composer_draft" to { call ->
            val draft = server(call.view().client).account(userId(call.view().client)).drafts[draftKey(call)]
            call.returnLong(StubDispatcher.future(FfiConverterOptionalTypeComposerDraft.lower(draft)))
        },
        "${FN}method_room_clear_composer_draft" to { call ->
            server(call.view().client).account(userId(call.view().client)).drafts -= draftKey(call)
            call.returnLong(StubDispatcher.future(Unit))
        },
        // Members
        "${FN}method_room_members" to { call -> call.returnLong(members(call)) },
        "${FN}method_room_members_no_sync" to { call -> call.returnLong(members(call)) },
        "${FN}method_roommembersiterator_next_chunk" to { call ->
            val it = call.self<MembersIterator>()
            val chunk = if (it.at >= it.members.size) null else it.members.subList(it.at, minOf(it.members.size, it.at + call.int(1))).toList()
            it.at += chunk?.size ?: 0
            call.returnBuffer(FfiConverterOptionalSequenceTypeRoomMember.INSTANCE.lower(chunk))
        },
    )
}
