package org.gallarel.rustsdk

import java.util.Collections
import java.util.WeakHashMap
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeThreadListItem
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeThreadListUpdate
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.ProfileDetails
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.ThreadListItem
import org.gallarel.rustcomponents.sdk.ThreadListItemEvent
import org.gallarel.rustcomponents.sdk.ThreadListUpdate
import org.gallarel.rustcomponents.sdk.ThreadSummary
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.RoomView
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.view
import org.gallarel.rustsdk.StubTimelines.Timeline
import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState
import uniffi.matrix_sdk_ui.ThreadListPaginationState

/**
 * Threads in the rooms of [StubRooms]: a message with an m.thread relation is a reply in the thread
 * of its root ([Message.threadRoot]), as the SDK sends them with threads enabled.
 * - Timelines ([StubTimelines]): a timeline focused on a thread (`TimelineFocus.Thread(root)`) shows
 *   the root and its replies, pages back through them, and what is sent on it (`send`, a reply, an
 *   attachment) is a reply in that thread; a reply to an event of a thread goes into that thread too
 *   (the SDK's "maybe threaded" replies). A live timeline with `hideThreadedEvents` leaves the
 *   replies out (other timelines show them); a root with replies carries the SDK's [ThreadSummary]
 *   (its reply count) on every timeline, sent again as each reply arrives.
 * - `Room.threadListService()`: the room's threads as /threads gives them (the threads with at least
 *   one reply, latest reply first, Synapse's 5 a page; the end is known with the last page), each a
 *   [ThreadListItem] (its root, latest reply and reply count); `items`, `paginate` (for a joined
 *   member; nothing while loading or at the end; unreachable: an error, the state back to idle),
 *   `reset`, `paginationState`, and listeners of the items (a Reset at once, then Append as pages
 *   load and Set as a listed thread gets a reply, as the SDK follows its event cache) and of the
 *   pagination state (the state at once, then each change).
 */
object StubThreads {
    /** How many threads a page of /threads holds: Synapse's default limit. */
    private const val PAGE = 5

    // ---- Which events a timeline shows ----

    /** Whether [timeline] shows the event [eventId] that replies in the thread [threadRoot] (null: in none). */
    fun shows(timeline: Timeline, eventId: String?, threadRoot: String?): Boolean = when (val root = timeline.threadRoot) {
        null -> threadRoot == null || !timeline.hideThreaded
        else -> eventId == root || threadRoot == root
    }

    /** The events of [room] that [timeline] shows, oldest first; its back-pagination counts in these. */
    fun events(room: RoomState, timeline: Timeline): List<Message> = room.messages.filter { shows(timeline, it.eventId, it.threadRoot) }

    /** The thread that a message sent on [timeline], in reply to [inReplyTo], goes in: the timeline's, else that of the event it replies to. */
    fun threadOf(room: RoomState, timeline: Timeline, inReplyTo: String?): String? =
        timeline.threadRoot ?: inReplyTo?.let { id -> room.messages.firstOrNull { it.eventId == id }?.threadRoot }

    private fun replies(room: RoomState, rootId: String) = room.messages.filter { it.threadRoot == rootId }

    /** A reply in the thread of [rootId] was posted: the root's item changes (its summary). */
    fun replied(room: RoomState, rootId: String) {
        room.messages.firstOrNull { it.eventId == rootId }?.let { it.version++ }
    }

    /** What ThreadSummary's handle stands for. */
    private class Summary(val numReplies: Long)

    /** The thread summary on the item of [m], null when no reply is in its thread. */
    fun summary(room: RoomState, m: Message): ThreadSummary? {
        val count = room.messages.count { it.threadRoot == m.eventId }
        return if (count == 0) null else ThreadSummary(UniffiWithHandle, StubDispatcher.newHandle(Summary(count.toLong())))
    }

    // ---- The thread list ----

    /** A ThreadListService: the threads loaded so far (by root), its state and listeners. */
    private class Service(val view: RoomView) {
        val roots = ArrayList<String>()
        // Of each listed thread, what its listeners were last sent: the reply count and the latest reply.
        var shown = listOf<String>()
        var state: ThreadListPaginationState = ThreadListPaginationState.Idle(false)
        val itemListeners = ArrayList<Long>()
        val stateListeners = ArrayList<Long>()
    }

    /** The services of each server; a service goes with its handles. */
    private val services = HashMap<Server, MutableSet<Service>>()

    private fun services(server: Server) = services.getOrPut(server) { Collections.newSetFromMap(WeakHashMap()) }

    /** The profile that the SDK loads for [userId]: the account's display name and avatar. */
    fun profile(server: Server, userId: String): ProfileDetails =
        server.account(userId).let { ProfileDetails.Ready(it.displayName, false, it.avatarUrl, null, null) }

    private fun event(server: Server, m: Message, userId: String) = ThreadListItemEvent(
        m.eventId, m.timestamp.toULong(), m.sender, profile(server, m.sender), m.sender == userId,
        StubTimelines.content(m.content, m.edited, m.redacted, null),
    )

    /** The roots of [room]'s threads, latest reply first. */
    private fun threads(room: RoomState): List<String> =
        room.messages.mapIndexedNotNull { i, m -> m.threadRoot?.let { it to i } }.groupBy({ it.first }, { it.second })
            .filterKeys { root -> room.messages.any { it.eventId == root } }.entries.sortedByDescending { it.value.max() }.map { it.key }

    private fun key(room: RoomState, rootId: String) = replies(room, rootId).let { "${it.size}:${it.lastOrNull()?.eventId}" }

    private fun item(server: Server, room: RoomState, rootId: String, userId: String): ThreadListItem {
        val replies = replies(room, rootId)
        return ThreadListItem(
            event(server, room.messages.first { it.eventId == rootId }, userId),
            replies.lastOrNull()?.let { event(server, it, userId) },
            replies.size.toUInt(),
        )
    }

    private fun items(server: Server, service: Service): List<ThreadListItem> {
        val room = server.rooms.getValue(service.view.roomId)
        return service.roots.map { item(server, room, it, StubRooms.userId(service.view.client)) }
    }

    private fun send(service: Service, updates: List<ThreadListUpdate>) =
        service.itemListeners.toList().forEach { StubDispatcher.callForeign("threadlistentrieslistener", it, 0, FfiConverterSequenceTypeThreadListUpdate.lower(updates)) }

    private fun setState(service: Service, state: ThreadListPaginationState) {
        if (state == service.state) return
        service.state = state
        service.stateListeners.toList().forEach { StubDispatcher.callForeign("threadlistpaginationstatelistener", it, 0, FfiConverterTypeThreadListPaginationState.lower(state)) }
    }

    /** Sends each thread list of [server] the listed threads that got a reply. */
    fun refresh(server: Server) {
        for (service in services[server]?.toList().orEmpty()) {
            val room = server.rooms[service.view.roomId] ?: continue
            val userId = service.view.client.session?.userId ?: continue
            val keys = service.roots.map { key(room, it) }
            val updates = keys.indices.filter { keys[it] != service.shown.getOrNull(it) }
                .map { ThreadListUpdate.Set(it.toUInt(), item(server, room, service.roots[it], userId)) }
            service.shown = keys
            if (updates.isNotEmpty()) send(service, updates)
        }
    }

    private fun failed(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    /** The next page of the room's threads, as /threads gives it; nothing while loading or at the end. */
    private fun paginate(service: Service): Long {
        if (service.state != ThreadListPaginationState.Idle(false)) return StubDispatcher.future(Unit)
        val server = server(service.view.client)
        val userId = StubRooms.userId(service.view.client)
        setState(service, ThreadListPaginationState.Loading)
        val room = server.rooms.getValue(service.view.roomId)
        val error = when {
            !server.reachable -> ClientException.Generic(StubTimelines.UNREACHABLE)
            room.members[userId] != Membership.JOINED -> ClientException.MatrixApi(ErrorKind.Forbidden, "M_FORBIDDEN", "User $userId not in room ${room.id}")
            else -> null
        }
        if (error != null) {
            setState(service, ThreadListPaginationState.Idle(false))
            return failed(error)
        }
        val rest = threads(room).filter { it !in service.roots }
        val page = rest.take(PAGE)
        service.roots += page
        service.shown += page.map { key(room, it) }
        if (page.isNotEmpty()) send(service, listOf(ThreadListUpdate.Append(page.map { item(server, room, it, userId) })))
        setState(service, ThreadListPaginationState.Idle(rest.size <= PAGE))
        return StubDispatcher.future(Unit)
    }

    /** A TaskHandle that ends the subscription of [listener] (of callback interface [iface]) in [listeners]. */
    private fun subscription(iface: String, listeners: MutableList<Long>, listener: Long) =
        StubDispatcher.newHandle(Task { synchronized(StubRooms) { listeners -= listener }; StubDispatcher.freeForeign(iface, listener) })

    /** The bindings' RustBuffer of a buffer of the matrix_sdk_ui crate's converters (the same struct). */
    private fun buffer(ui: uniffi.matrix_sdk_ui.RustBuffer.ByValue) = RustBuffer.ByValue().apply {
        capacity = ui.capacity
        len = ui.len
        data = ui.data
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_room_thread_list_service" to { call ->
            val view = call.view()
            val service = Service(view)
            services(server(view.client)) += service
            call.returnLong(StubDispatcher.newHandle(service))
        },
        "${FN}method_threadlistservice_items" to { call ->
            val service = call.self<Service>()
            call.returnBuffer(FfiConverterSequenceTypeThreadListItem.lower(items(server(service.view.client), service)))
        },
        "${FN}method_threadlistservice_pagination_state" to { call ->
            call.returnBuffer(buffer(FfiConverterTypeThreadListPaginationState.lower(call.self<Service>().state)))
        },
        "${FN}method_threadlistservice_subscribe_to_items_updates" to { call ->
            val service = call.self<Service>()
            val listener = call.long(1)
            val reset = ThreadListUpdate.Reset(items(server(service.view.client), service))
            StubDispatcher.callForeign("threadlistentrieslistener", listener, 0, FfiConverterSequenceTypeThreadListUpdate.lower(listOf(reset)))
            service.itemListeners += listener
            call.returnLong(subscription("threadlistentrieslistener", service.itemListeners, listener))
        },
        "${FN}method_threadlistservice_subscribe_to_pagination_state_updates" to { call ->
            val service = call.self<Service>()
            val listener = call.long(1)
            StubDispatcher.callForeign("threadlistpaginationstatelistener", listener, 0, FfiConverterTypeThreadListPaginationState.lower(service.state))
            service.stateListeners += listener
            call.returnLong(subscription("threadlistpaginationstatelistener", service.stateListeners, listener))
        },
        "${FN}method_threadlistservice_paginate" to { call -> call.returnLong(paginate(call.self())) },
        "${FN}method_threadlistservice_reset" to { call ->
            val service = call.self<Service>()
            if (service.roots.isNotEmpty()) {
                service.roots.clear()
                service.shown = emptyList()
                send(service, listOf(ThreadListUpdate.Clear))
            }
            setState(service, ThreadListPaginationState.Idle(false))
            call.returnLong(StubDispatcher.future(Unit))
        },
        "${FN}method_threadsummary_num_replies" to { call -> call.returnLong(call.self<Summary>().numReplies) },
    )

    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
