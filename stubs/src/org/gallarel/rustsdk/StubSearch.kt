package org.gallarel.rustsdk

import java.text.Normalizer
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeSearchServiceResultsUpdate
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MessageSearchResult
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.SearchServiceResult
import org.gallarel.rustcomponents.sdk.SearchServiceResultsUpdate
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server
import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState
import uniffi.matrix_sdk_ui.SearchServicePaginationState

/**
 * Message search over the rooms of [StubRooms], as the SDK's `Client.searchService()` gives it from
 * its local search index: here the index is the model itself, so the client builder's
 * `withSearchIndexStore` and `runSearchBackfill` (served by [StubLogin]) have nothing to add, and a
 * search needs no connection.
 * - What matches: the text messages (text, emote, notice; as edited, redactions left out) of the
 *   rooms the account has joined, each word of the query being a word of the message's body, case
 *   and accents aside (the index's tokens); a query without words matches nothing.
 * - `setQuery` takes the matches at that moment, newest first (by timestamp, then by their order in
 *   the room), clears the results and loads the first page; `paginate` appends the next page, 100 a
 *   page as the SDK pulls them from its index ([pageSize] sets another for a test); once a page
 *   comes back empty the end is reached (`Idle { endReached = true }`, so at once for a query
 *   without matches). Results are `SearchServiceResult.Message` records: the room, the event ID,
 *   the sender and the sender's profile, the content as the timeline shows it, the timestamp.
 * - `subscribeToResults`: the results at once (a Reset), then a Clear and an Append in one batch on
 *   each query, an Append for each page; `subscribeToPaginationStateUpdates`: the state at once,
 *   then each change (Loading while a page loads). As in the SDK, results follow no later change of
 *   the rooms: a new query takes them in.
 */
object StubSearch {
    /** How many results a page holds: the SDK's SEARCH_RESULTS_PAGE_SIZE. */
    private const val PAGE_SIZE = 100

    private val pageSizes = HashMap<String, Int>()

    /** Sets the page size of the searches of clients of the homeserver [server] (a test's smaller pages). */
    @JvmStatic
    fun pageSize(server: String, size: Int) = synchronized(StubRooms) { pageSizes[server] = size }

    /** A match: the room and the message. */
    private class Hit(val roomId: String, val message: Message)

    /** A SearchService: its query's matches and how many of them are loaded, its state and listeners. */
    private class Service(val client: StubClient) {
        var matches: List<Hit>? = null
        var loaded = 0
        var state: SearchServicePaginationState = SearchServicePaginationState.Idle(false)
        val resultListeners = ArrayList<Long>()
        val stateListeners = ArrayList<Long>()
    }

    private fun words(s: String): List<String> =
        Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** The messages of [userId]'s joined rooms matching [query], newest first. */
    private fun search(server: Server, userId: String, query: String): List<Hit> {
        val wanted = words(query)
        if (wanted.isEmpty()) return emptyList()
        return server.rooms.values.filter { it.members[userId] == Membership.JOINED }.flatMap { room ->
            room.messages.withIndex().filter { (_, m) -> !m.redacted && m.content.special == null && words(m.body).containsAll(wanted) }
                .map { Triple(it.index, it.value.timestamp, Hit(room.id, it.value)) }
        }.sortedWith(compareByDescending<Triple<Int, Long, Hit>> { it.second }.thenByDescending { it.first }).map { it.third }
    }

    private fun result(server: Server, hit: Hit): SearchServiceResult {
        val m = hit.message
        val content = StubTimelines.content(m.content, m.edited, m.redacted, null)
        return SearchServiceResult.Message(hit.roomId, MessageSearchResult(m.eventId, m.sender, StubThreads.profile(server, m.sender), content, m.timestamp.toULong()))
    }

    private fun results(service: Service): List<SearchServiceResult> {
        val server = server(service.client)
        return service.matches.orEmpty().take(service.loaded).map { result(server, it) }
    }

    private fun send(service: Service, updates: List<SearchServiceResultsUpdate>) {
        if (updates.isEmpty()) return
        service.resultListeners.toList().forEach { StubDispatcher.callForeign("searchserviceresultslistener", it, 0, FfiConverterSequenceTypeSearchServiceResultsUpdate.lower(updates)) }
    }

    private fun setState(service: Service, state: SearchServicePaginationState) {
        if (state == service.state) return
        service.state = state
        service.stateListeners.toList().forEach { StubDispatcher.callForeign("searchservicepaginationstatelistener", it, 0, FfiConverterTypeSearchServicePaginationState.lower(state)) }
    }

    /** Loads the next page into [updates]: nothing while loading or at the end; an empty page reaches the end. */
    private fun paginate(service: Service, updates: MutableList<SearchServiceResultsUpdate>) {
        if (service.state != SearchServicePaginationState.Idle(false)) return
        setState(service, SearchServicePaginationState.Loading)
        val matches = service.matches
        val server = server(service.client)
        val page = matches.orEmpty().drop(service.loaded).take(pageSizes[service.client.server.name] ?: PAGE_SIZE)
        if (matches == null || page.isEmpty()) {
            setState(service, SearchServicePaginationState.Idle(true))
            return
        }
        service.loaded += page.size
        updates += SearchServiceResultsUpdate.Append(page.map { result(server, it) })
        setState(service, SearchServicePaginationState.Idle(false))
    }

    private fun notLoggedIn() = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic("The client is not logged in")))

    /** A TaskHandle that ends the subscription of [listener] (of callback interface [iface]) in [listeners]. */
    private fun subscription(iface: String, listeners: MutableList<Long>, listener: Long) =
        StubDispatcher.newHandle(Task { synchronized(StubRooms) { listeners -= listener }; StubDispatcher.freeForeign(iface, listener) })

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_client_search_service" to { call -> call.returnLong(StubDispatcher.newHandle(Service(call.self()))) },
        "${FN}method_searchservice_set_query" to { call ->
            val service = call.self<Service>()
            val query = call.string(1)
            val userId = service.client.session?.userId
            if (userId == null) {
                call.returnLong(notLoggedIn())
            } else {
                val updates = ArrayList<SearchServiceResultsUpdate>()
                service.matches = search(server(service.client), userId, query)
                if (service.loaded > 0) updates += SearchServiceResultsUpdate.Clear
                service.loaded = 0
                setState(service, SearchServicePaginationState.Idle(false))
                paginate(service, updates)
                send(service, updates)
                call.returnLong(StubDispatcher.future(Unit))
            }
        },
        "${FN}method_searchservice_paginate" to { call ->
            val service = call.self<Service>()
            if (service.client.session == null) {
                call.returnLong(notLoggedIn())
            } else {
                val updates = ArrayList<SearchServiceResultsUpdate>()
                paginate(service, updates)
                send(service, updates)
                call.returnLong(StubDispatcher.future(Unit))
            }
        },
        "${FN}method_searchservice_pagination_state" to { call ->
            val ui = FfiConverterTypeSearchServicePaginationState.lower(call.self<Service>().state)
            call.returnBuffer(RustBuffer.ByValue().apply { capacity = ui.capacity; len = ui.len; data = ui.data })
        },
        "${FN}method_searchservice_subscribe_to_results" to { call ->
            val service = call.self<Service>()
            val listener = call.long(1)
            val reset = SearchServiceResultsUpdate.Reset(results(service))
            StubDispatcher.callForeign("searchserviceresultslistener", listener, 0, FfiConverterSequenceTypeSearchServiceResultsUpdate.lower(listOf(reset)))
            service.resultListeners += listener
            call.returnLong(StubDispatcher.future(subscription("searchserviceresultslistener", service.resultListeners, listener)))
        },
        "${FN}method_searchservice_subscribe_to_pagination_state_updates" to { call ->
            val service = call.self<Service>()
            val listener = call.long(1)
            StubDispatcher.callForeign("searchservicepaginationstatelistener", listener, 0, FfiConverterTypeSearchServicePaginationState.lower(service.state))
            service.stateListeners += listener
            call.returnLong(subscription("searchservicepaginationstatelistener", service.stateListeners, listener))
        },
    )

    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
