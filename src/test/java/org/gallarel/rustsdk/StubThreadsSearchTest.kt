/*
 * Robolectric tests of thread lists, thread timelines and message search on the in-process server
 * model. Each test instance takes its own server name from a shared counter, so tests never share
 * rooms or accounts. Helpers sign clients in with fresh stores and create a room that bob owns and
 * alice has joined. They also open timelines with a chosen focus and mirror each timeline's diffs
 * into a list through Items, and pick event ids and bodies out of those lists. The tests check
 * thread list paging and updates, which timelines show thread replies, and search paging across
 * the rooms alice has joined.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SearchServicePaginationStateListener
import org.gallarel.rustcomponents.sdk.SearchServiceResult
import org.gallarel.rustcomponents.sdk.SearchServiceResultsListener
import org.gallarel.rustcomponents.sdk.SearchServiceResultsUpdate
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.ThreadListEntriesListener
import org.gallarel.rustcomponents.sdk.ThreadListItem
import org.gallarel.rustcomponents.sdk.ThreadListPaginationStateListener
import org.gallarel.rustcomponents.sdk.ThreadListUpdate
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk_ui.SearchServicePaginationState
import uniffi.matrix_sdk_ui.ThreadListPaginationState
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking

/** Threads (the thread list, thread timelines) and message search on the stand-in's model, one server per test. */
@RunWith(RobolectricTestRunner::class)
class StubThreadsSearchTest {
    /**
     * The counter in the companion object is shared by every instance, and JUnit makes a new
     * instance per test, so the tests get threads1.test, threads2.test and so on.
     */
    private val server = "threads${counter.incrementAndGet()}.test"
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Only this test's server is configured, with two accounts.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun signIn(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** bob's room [name] with alice in it. */
    private fun sharedRoom(alice: Client, bob: Client, name: String): String = runBlocking {
        // Only alice is invited; she joins from her own client before the room id is returned, so
        // both users can open the room at once.
        val params = CreateRoomParameters(name, null, false, false, RoomVisibility.Private, RoomPreset.PRIVATE_CHAT, listOf("@alice:$server"))
        bob.createRoom(params).also { alice.getRoom(it)!!.join() }
    }

    /** A timeline's items, kept up to date from its listener's diffs. */
    private class Items : TimelineListener {
        /**
         * Mirrors the timeline's item list, including non-event items.
         */
        val items = mutableListOf<TimelineItem>()

        /**
         * Applies each diff in order, so every index refers to the list as earlier diffs in the
         * same batch left it; any other diff kind throws, failing the test rather than leaving the
         * mirror out of step.
         */
        override fun onUpdate(diff: List<TimelineDiff>) {
            for (d in diff) when (d) {
                is TimelineDiff.Reset -> { items.clear(); items += d.values }
                is TimelineDiff.PushBack -> items += d.value
                is TimelineDiff.PushFront -> items.add(0, d.value)
                is TimelineDiff.Insert -> items.add(d.index.toInt(), d.value)
                is TimelineDiff.Set -> items[d.index.toInt()] = d.value
                is TimelineDiff.Remove -> items.removeAt(d.index.toInt())
                else -> error("unexpected diff $d")
            }
        }

        /**
         * Non-event items are skipped; the bodies come in timeline order.
         */
        val bodies get() = items.mapNotNull { it.asEvent() }.map { StubTimelineTest.body(it) }

        /**
         * single fails unless exactly one event has that body; the count comes from its thread
         * summary, or 0 if it has none.
         */
        fun replies(body: String) = items.mapNotNull { it.asEvent() }.single { StubTimelineTest.body(it) == body }
            .let { StubTimelineTest.msgLike(it).threadSummary?.numReplies()?.toInt() ?: 0 }
    }

    /**
     * Uses daily date dividers and read-receipt tracking for message-like events; the listener is
     * attached right after the timeline is created, and the pair is returned so callers can both
     * send and read items.
     */
    private fun open(client: Client, roomId: String, focus: TimelineFocus): Pair<Timeline, Items> = runBlocking {
        val config = TimelineConfiguration(focus, TimelineFilter.All, null, DateDividerMode.DAILY, TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
        val timeline = client.getRoom(roomId)!!.timelineWithConfiguration(config)
        val items = Items()
        timeline.addListener(items)
        timeline to items
    }

    private fun send(timeline: Timeline, text: String) = runBlocking { timeline.send(messageEventContentFromMarkdown(text)) }

    /** Sends [text] on the thread of [root] as [client]; the thread's timeline is opened for it. */
    private fun replyInThread(client: Client, roomId: String, root: String, text: String) = send(open(client, roomId, TimelineFocus.Thread(root)).first, text)

    /**
     * The cast fails for an item still known only by a transaction id, so this is meant for events
     * the server has accepted.
     */
    private fun eventId(items: Items, body: String) = items.items.mapNotNull { it.asEvent() }.single { StubTimelineTest.body(it) == body }
        .eventOrTransactionId.let { (it as org.gallarel.rustcomponents.sdk.EventOrTransactionId.EventId).eventId }

    /**
     * Assumes the root is a plain message; any other content kind throws ClassCastException.
     */
    private fun rootBody(item: ThreadListItem) = (item.rootEvent.content as TimelineItemContent.MsgLike).content.kind.let { (it as MsgLikeKind.Message).content.body }

    @Test
    fun threadListPagesItsThreadsAndFollowsTheirReplies() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        val roomId = sharedRoom(alice, bob, "Plans")
        // Threaded events are hidden, so eventId looks only at topic messages and never at
        // replies.
        val (live, items) = open(bob, roomId, TimelineFocus.Live(hideThreadedEvents = true))
        (0..6).forEach { send(live, "Topic $it") }
        // Topics 0 to 5 get a reply each, in order; topic 6 stays without: no thread.
        (0..5).forEach { replyInThread(alice, roomId, eventId(items, "Topic $it"), "Re $it") }

        val service = alice.getRoom(roomId)!!.threadListService()
        val shown = mutableListOf<ThreadListItem>()
        val states = mutableListOf<ThreadListPaginationState>()
        service.subscribeToItemsUpdates(object : ThreadListEntriesListener {
            override fun onUpdate(updates: List<ThreadListUpdate>) {
                for (u in updates) when (u) {
                    is ThreadListUpdate.Reset -> { shown.clear(); shown += u.values }
                    is ThreadListUpdate.Append -> shown += u.values
                    is ThreadListUpdate.Set -> shown[u.index.toInt()] = u.value
                    else -> error("unexpected update $u")
                }
            }
        })
        service.subscribeToPaginationStateUpdates(object : ThreadListPaginationStateListener {
            override fun onUpdate(state: ThreadListPaginationState) { states += state }
        })
        // The list is empty until paginated, and the initial Idle(false) state arrives on
        // subscribing.
        assertTrue(service.items().isEmpty())
        assertEquals(listOf(ThreadListPaginationState.Idle(false)), states)

        // A page of five threads, latest reply first, then the last one and the end.
        runBlocking { service.paginate() }
        assertEquals((5 downTo 1).map { "Topic $it" }, shown.map { rootBody(it) })
        assertEquals(ThreadListPaginationState.Loading, states[1])
        assertEquals(ThreadListPaginationState.Idle(false), states.last())
        // The second page brings the remaining Topic 0 and reaches the end, Idle(true); a further
        // paginate adds nothing, leaving 6 items.
        runBlocking { service.paginate() }
        assertEquals("Topic 0", rootBody(shown.last()))
        assertEquals(ThreadListPaginationState.Idle(true), service.paginationState())
        runBlocking { service.paginate() }
        assertEquals(6, service.items().size)

        // bob's reply in the listed thread of topic 3 reaches alice's list as its new latest event.
        replyInThread(bob, roomId, eventId(items, "Topic 3"), "Re 3 again")
        val topic3 = shown[2]
        assertEquals(2u, topic3.numReplies)
        assertEquals("@bob:$server", topic3.latestEvent!!.sender)
        // The updated thread keeps its position and is not moved to the front, although it now has
        // the latest reply.
        assertEquals(listOf(1u, 1u, 2u, 1u, 1u, 1u), service.items().map { it.numReplies })
        // isOwn is relative to alice: bob's root and bob's new reply are not hers, while topic 5's
        // latest event, alice's "Re 5", is.
        assertTrue(topic3.rootEvent.isOwn.not() && !topic3.latestEvent!!.isOwn && shown[0].latestEvent!!.isOwn)
    }

    @Test
    fun aReplySentOnAThreadTimelineStaysInTheThread() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        val roomId = sharedRoom(alice, bob, "Trips")
        val (bobLive, bobItems) = open(bob, roomId, TimelineFocus.Live(hideThreadedEvents = true))
        send(bobLive, "Trip to the lake?")
        val root = eventId(bobItems, "Trip to the lake?")
        val (aliceLive, aliceItems) = open(alice, roomId, TimelineFocus.Live(hideThreadedEvents = true))

        val (thread, threadItems) = open(alice, roomId, TimelineFocus.Thread(root))
        send(thread, "Count me in")
        // A reply to an event inside the thread, sent through the thread timeline, also stays in
        // the thread.
        runBlocking { thread.sendReply(messageEventContentFromMarkdown("Saturday?"), eventId(threadItems, "Count me in")) }
        // A message sent on alice's live timeline is not threaded and shows on both live
        // timelines.
        send(aliceLive, "Anyone for lunch?")

        // The thread shows its root and replies; the live timelines show the root with its summary, not the replies.
        assertEquals(listOf("Trip to the lake?", "Count me in", "Saturday?"), threadItems.bodies)
        assertEquals(listOf("Trip to the lake?", "Anyone for lunch?"), aliceItems.bodies)
        assertEquals(listOf("Trip to the lake?", "Anyone for lunch?"), bobItems.bodies)
        // bob's live timeline shows the root with a summary of both replies.
        assertEquals(2, bobItems.replies("Trip to the lake?"))
        assertEquals(0, bobItems.replies("Anyone for lunch?"))
        // A timeline that does not hide threaded events shows them, and bob's thread timeline has alice's replies.
        assertEquals(4, open(bob, roomId, TimelineFocus.Live(hideThreadedEvents = false)).second.bodies.size)
        assertEquals(listOf("Trip to the lake?", "Count me in", "Saturday?"), open(bob, roomId, TimelineFocus.Thread(root)).second.bodies)
        // Opening a thread whose root is unknown throws; runCatching turns that into null.
        assertNull(runBlocking { runCatching { open(alice, roomId, TimelineFocus.Thread("\$unknown:$server")) }.getOrNull() })
    }

    @Test
    fun searchFindsMessagesOfTheJoinedRoomsPageByPage() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        val plans = open(bob, sharedRoom(alice, bob, "Plans"), TimelineFocus.Live(hideThreadedEvents = true)).first
        val food = open(bob, sharedRoom(alice, bob, "Food"), TimelineFocus.Live(hideThreadedEvents = true)).first
        // No invite list, so alice is not a member of this room.
        val bobOnly = runBlocking { bob.createRoom(CreateRoomParameters("Secret", null, false, false, RoomVisibility.Private, RoomPreset.PRIVATE_CHAT, null)) }
        for ((timeline, text) in listOf(plans to "Lunch at noon", food to "Pasta or lunch salad?", plans to "Dinner later", food to "LUNCH is ready")) {
            send(timeline, text)
            // Each message waits 2 ms after sending so that timestamps differ and the newest-first
            // order is fixed.
            Thread.sleep(2) // distinct timestamps: the results are newest first
        }
        send(open(bob, bobOnly, TimelineFocus.Live(hideThreadedEvents = true)).first, "lunch alone")
        // Search pages for this server hold two results each.
        StubSearch.pageSize(server, 2)

        val search = alice.searchService()
        val results = mutableListOf<SearchServiceResult>()
        val states = mutableListOf<SearchServicePaginationState>()
        runBlocking {
            search.subscribeToResults(object : SearchServiceResultsListener {
                override fun onUpdate(updates: List<SearchServiceResultsUpdate>) {
                    for (u in updates) when (u) {
                        is SearchServiceResultsUpdate.Reset -> { results.clear(); results += u.values }
                        is SearchServiceResultsUpdate.Clear -> results.clear()
                        is SearchServiceResultsUpdate.Append -> results += u.values
                        else -> error("unexpected update $u")
                    }
                }
            })
        }
        search.subscribeToPaginationStateUpdates(object : SearchServicePaginationStateListener {
            override fun onUpdate(state: SearchServicePaginationState) { states += state }
        })
        // Assumes every result is a plain message result; anything else throws ClassCastException.
        fun bodies() = results.map { r -> (r as SearchServiceResult.Message).result.content.let { (it as TimelineItemContent.MsgLike).content.kind as MsgLikeKind.Message }.content.body }

        // Both rooms' matches, case aside, newest first, two a page; bob's own room is not alice's to search.
        runBlocking { search.setQuery("lunch") }
        assertEquals(listOf("LUNCH is ready", "Pasta or lunch salad?"), bodies())
        val first = results[0] as SearchServiceResult.Message
        assertEquals("@bob:$server", first.result.sender)
        // The result's roomId resolves through alice's client to the Food room.
        assertEquals("Food", alice.getRoom(first.roomId)!!.displayName())
        runBlocking { search.paginate() }
        assertEquals(listOf("LUNCH is ready", "Pasta or lunch salad?", "Lunch at noon"), bodies())
        // The second page returned only one result, yet the end is not reported until a paginate
        // finds nothing more.
        assertEquals(SearchServicePaginationState.Idle(false), search.paginationState())
        runBlocking { search.paginate() }
        assertEquals(SearchServicePaginationState.Idle(true), search.paginationState())
        assertTrue(SearchServicePaginationState.Loading in states)

        // A query without a match clears the results and is at its end at once.
        runBlocking { search.setQuery("xylophone") }
        assertTrue(results.isEmpty())
        assertEquals(SearchServicePaginationState.Idle(true), states.last())
    }

    companion object {
        private val counter = AtomicInteger()
    }
}
