/*
 * Runs two signed-in clients, alice and bob, against one of five homeservers that StubLogin reads
 * from a system property, and checks what reaches each client's live timeline. Each test signs
 * both clients in with signIn. It then has bob create a room that alice joins with sharedRoom, and
 * opens a timeline per client with open. That timeline's Items listener mirrors it by applying
 * every diff. The assertions read those mirrored lists right after each send, edit or other call
 * returns, so they rely on the diffs having arrived by then. Each test uses its own server name,
 * t1.test to t5.test.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.ComposerDraftType
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.EditedContent
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.EventSendState
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeContent
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.PaginationStatusListener
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SendTarget
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import org.gallarel.rustcomponents.sdk.TypingNotificationsListener
import org.gallarel.rustcomponents.sdk.VirtualTimelineItem
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdownAsEmote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk.PaginationStatus
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking

/** Two clients on one stand-in homeserver: what one sends reaches the other's open timeline through its listener. */
@RunWith(RobolectricTestRunner::class)
class StubTimelineTest {
    /**
     * Value of the homeservers property before the test, or null if it was unset.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test, so that each starts with no rooms.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, (1..5).joinToString(";") { "t$it.test=alice:secret,bob:hunter2" })
    }

    @After
    fun restore() {
        // If the property was unset before, it is cleared rather than left pointing at the test
        // servers, so the process-wide setting ends as it began.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** Applies the listener's diffs to [items], as a room screen would. */
    private class Items : TimelineListener {
        /**
         * The mirrored timeline in the order the diffs leave it, virtual items such as the
         * timeline start and date dividers included.
         */
        val items = mutableListOf<TimelineItem>()

        override fun onUpdate(diff: List<TimelineDiff>) {
            // Indices arrive as unsigned values and are narrowed with toInt. Any diff kind not
            // handled here fails the test at once rather than leaving the mirror out of step.
            for (d in diff) when (d) {
                is TimelineDiff.Reset -> { items.clear(); items += d.values }
                is TimelineDiff.PushBack -> items += d.value
                is TimelineDiff.PushFront -> items.add(0, d.value)
                is TimelineDiff.Insert -> items.add(d.index.toInt(), d.value)
                is TimelineDiff.Set -> items[d.index.toInt()] = d.value
                is TimelineDiff.Remove -> items.removeAt(d.index.toInt())
                else -> fail("unexpected diff $d")
            }
        }

        /**
         * Only event items: asEvent gives null for virtual items, and mapNotNull drops them.
         */
        val events: List<EventTimelineItem> get() = items.mapNotNull { it.asEvent() }

        /**
         * Bodies of the event items in timeline order, read through body(), so a redacted event
         * reads "(redacted)".
         */
        val bodies: List<String> get() = events.map { body(it) }

        /**
         * single throws unless exactly one event has this body, so each test keeps its bodies
         * distinct. After an edit, the item is found by its new body.
         */
        fun event(body: String) = events.single { body(it) == body }
    }

    /**
     * A client's opened timeline paired with the listener that mirrors it.
     */
    private class Open(val timeline: Timeline, val items: Items)

    /**
     * Each sign-in gets a new temporary directory, passed as both paths of the SQLite store, so no
     * two clients share a store. Login passes null for its last two arguments.
     */
    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** bob's room with alice in it, and the ID of the room. */
    private fun sharedRoom(alice: Client, bob: Client): String = runBlocking {
        // The server name is whatever follows the first ':' of alice's user ID, e.g.
        // "@alice:t1.test" gives "t1.test", so the invite names alice on the same server.
        val server = alice.userId().substringAfter(':')
        val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
        // alice's client must already know the room when createRoom returns, or getRoom gives null
        // and !! throws. The value returned is the room ID from createRoom.
        bob.createRoom(params).also { alice.getRoom(it)!!.join() }
    }

    private fun open(client: Client, roomId: String): Open = runBlocking {
        // Live timeline without threaded events, showing every event kind, with a date divider per
        // day and read receipts tracked for message-like events.
        val config = TimelineConfiguration(TimelineFocus.Live(hideThreadedEvents = true), TimelineFilter.All, null, DateDividerMode.DAILY, TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
        val timeline = client.getRoom(roomId)!!.timelineWithConfiguration(config)
        val items = Items()
        // The listener is attached after the timeline is built, and the tests read only what it
        // has collected.
        timeline.addListener(items)
        Open(timeline, items)
    }

    /**
     * The text is sent as Markdown content, so markup also yields a formatted HTML body, as the
     * first test checks.
     */
    private fun send(open: Open, text: String) = runBlocking { open.timeline.send(messageEventContentFromMarkdown(text)) }

    companion object {
        /**
         * Casts without checking: an item whose content is not MsgLike throws ClassCastException.
         */
        fun msgLike(item: EventTimelineItem): MsgLikeContent = (item.content as TimelineItemContent.MsgLike).content

        /**
         * Messages give their plain body and redactions the fixed "(redacted)". Any other kind
         * falls back to its toString, so it can still be listed and compared.
         */
        fun body(item: EventTimelineItem): String = when (val kind = msgLike(item).kind) {
            is MsgLikeKind.Message -> kind.content.body
            is MsgLikeKind.Redacted -> "(redacted)"
            else -> kind.toString()
        }
    }

    @Test
    fun messagesReachTheOtherClientsOpenTimeline() {
        val alice = signIn("t1.test", "alice", "secret")
        val bob = signIn("t1.test", "bob", "hunter2")
        val roomId = sharedRoom(alice, bob)
        val aliceView = open(alice, roomId)
        val bobView = open(bob, roomId)

        send(bobView, "Lunch at *noon*?")
        // The start of the room, the day's divider, then bob's message as he wrote it, with its HTML.
        val items = aliceView.items.items
        // Only indices 0 and 1 are fixed; the message itself is then looked up by body, not by
        // position.
        assertTrue(items[0].asVirtual() is VirtualTimelineItem.TimelineStart)
        assertTrue(items[1].asVirtual() is VirtualTimelineItem.DateDivider)
        val lunch = aliceView.items.event("Lunch at *noon*?")
        assertEquals("@bob:t1.test", lunch.sender)
        assertFalse(lunch.isOwn)
        // alice did not send this event, so her view holds it with no local send state.
        assertNull(lunch.localSendState)
        // The timestamp is in milliseconds and must fall within the last 60 000 of them.
        assertTrue(lunch.timestamp.toLong() > System.currentTimeMillis() - 60_000)
        val text = ((msgLike(lunch).kind as MsgLikeKind.Message).content.msgType as MessageType.Text).content
        // Markdown "*noon*" becomes "<em>noon</em>" in the formatted body, while the plain body
        // keeps the asterisks.
        assertEquals("Lunch at <em>noon</em>?", text.formatted!!.body)

        send(aliceView, "Sure")
        // An emote made from Markdown still has the plain body "waves", and its type is Emote, as
        // checked on bob's side below.
        runBlocking { aliceView.timeline.send(messageEventContentFromMarkdownAsEmote("waves")) }
        // bob's view lists the three events in send order; bodies leaves the virtual items out.
        assertEquals(listOf("Lunch at *noon*?", "Sure", "waves"), bobView.items.bodies)
        val sure = bobView.items.event("Sure")
        assertEquals("@alice:t1.test", sure.sender)
        assertTrue(aliceView.items.event("Sure").isOwn && aliceView.items.event("Sure").isEditable)
        assertTrue((msgLike(bobView.items.event("waves")).kind as MsgLikeKind.Message).content.msgType is MessageType.Emote)
        // Event IDs are unique, and each is an item's event ID.
        val ids = bobView.items.events.map { (it.eventOrTransactionId as EventOrTransactionId.EventId).eventId }
        assertEquals(3, ids.toSet().size)
    }

    @Test
    fun replyEditReactionAndRedactionReachBothTimelines() {
        val alice = signIn("t2.test", "alice", "secret")
        val bob = signIn("t2.test", "bob", "hunter2")
        val roomId = sharedRoom(alice, bob)
        val aliceView = open(alice, roomId)
        val bobView = open(bob, roomId)
        send(bobView, "Coffee?")
        // Coffee's server event ID as alice sees it, used as the reply target and for the
        // permalink.
        val coffee = (aliceView.items.event("Coffee?").eventOrTransactionId as EventOrTransactionId.EventId).eventId

        runBlocking { aliceView.timeline.sendReply(messageEventContentFromMarkdown("Yes please"), coffee) }
        // inReplyTo!! throws if bob's copy of the reply has no reply link.
        val reply = msgLike(bobView.items.event("Yes please")).inReplyTo!!
        assertEquals(coffee, reply.eventId())
        // The cast to Ready fails unless the quoted event's details are already loaded in bob's
        // timeline.
        val quoted = reply.event() as EmbeddedEventDetails.Ready
        assertEquals("@bob:t2.test", quoted.sender)

        // The reply's ID in alice's view, by now an event ID, used for the edit, the reactions and
        // the redaction.
        val mine = aliceView.items.event("Yes please").eventOrTransactionId
        runBlocking { aliceView.timeline.edit(mine, EditedContent.RoomMessage(messageEventContentFromMarkdown("Yes, a large one"))) }
        // bob's item is found by its new body; the old body no longer matches any event.
        val edited = bobView.items.event("Yes, a large one")
        assertTrue((msgLike(edited).kind as MsgLikeKind.Message).content.isEdited)
        // Only the sender edits a message.
        try {
            // Only a ClientException from bob's edit passes the test: the empty catch is the
            // expected path, and a normal return reaches fail.
            runBlocking { bobView.timeline.edit(mine, EditedContent.RoomMessage(messageEventContentFromMarkdown("No"))) }
            fail("bob edited alice's message")
        } catch (e: ClientException) {
        }

        // The first toggle adds bob's reaction under the one key, with bob as its only sender.
        runBlocking { bobView.timeline.toggleReaction(mine, "👍") }
        val reactions = aliceView.items.event("Yes, a large one").reactions
        assertEquals("👍", reactions.single().key)
        assertEquals(listOf("@bob:t2.test"), reactions.single().senders.map { it.senderId })
        // Toggling the same key again removes it, leaving the message with no reactions.
        runBlocking { bobView.timeline.toggleReaction(mine, "👍") }
        assertTrue(aliceView.items.event("Yes, a large one").reactions.isEmpty())

        // Redacting alice's reply turns its body into "(redacted)" in both views, while "Coffee?"
        // is left as it was.
        runBlocking { aliceView.timeline.redactEvent(mine, null) }
        for (view in listOf(aliceView, bobView)) {
            assertEquals(listOf("Coffee?", "(redacted)"), view.items.bodies)
        }
        // The room's permalink for an event is expected to be the room ID and coffee's event ID
        // joined after a fixed prefix.
        runBlocking { assertEquals("https://matrix.to/#/$roomId/$coffee", alice.getRoom(roomId)!!.matrixToEventPermalink(coffee)) }
    }

    @Test
    fun paginateBackwardsLoadsOlderMessagesUntilTheStart() {
        val alice = signIn("t3.test", "alice", "secret")
        val bob = signIn("t3.test", "bob", "hunter2")
        val roomId = sharedRoom(alice, bob)
        val bobView = open(bob, roomId)
        // All 45 messages are sent before alice opens her timeline, so she gets them only through
        // the initial load and back-pagination.
        for (i in 1..45) send(bobView, "message $i")

        val aliceView = open(alice, roomId)
        // Every status the back-pagination listener reports, in order.
        val statuses = mutableListOf<PaginationStatus>()
        runBlocking {
            aliceView.timeline.subscribeToBackPaginationStatus(object : PaginationStatusListener {
                override fun onUpdate(status: PaginationStatus) {
                    statuses += status
                }
            })
        }
        // The newest messages first; older ones come in pages.
        assertEquals((26..45).map { "message $it" }, aliceView.items.bodies)
        // Just after subscribing, the listener reports Idle(false): not paginating, and the start
        // not yet reached.
        assertEquals(listOf<PaginationStatus>(PaginationStatus.Idle(false)), statuses)
        // A page of 20 brings in messages 6 to 25 and returns false because the start is not
        // reached yet.
        assertFalse(runBlocking { aliceView.timeline.paginateBackwards(20u) })
        assertEquals((6..45).map { "message $it" }, aliceView.items.bodies)
        // Only messages 1 to 5 remain, so this page is short and returns true.
        assertTrue(runBlocking { aliceView.timeline.paginateBackwards(20u) })
        assertEquals((1..45).map { "message $it" }, aliceView.items.bodies)
        // With the start reached, the timeline-start item heads the list.
        assertTrue(aliceView.items.items[0].asVirtual() is VirtualTimelineItem.TimelineStart)
        assertEquals(PaginationStatus.Idle(true), statuses.last())
        // Paginating is reported somewhere between the two Idle states.
        assertTrue(PaginationStatus.Paginating in statuses)
        aliceView.timeline.destroy()
    }

    @Test
    fun aSendWhileUnreachableFailsRetrySendsItAndAbortRemovesIt() {
        val alice = signIn("t4.test", "alice", "secret")
        val bob = signIn("t4.test", "bob", "hunter2")
        val roomId = sharedRoom(alice, bob)
        val aliceView = open(alice, roomId)
        val bobView = open(bob, roomId)
        // This test's homeserver, whose reachable flag is switched below to make sends fail and
        // then succeed.
        val server = StubRooms.server("t4.test")

        server.reachable = false
        // The send fails, but the local echo stays in alice's timeline as SendingFailed with only
        // a transaction ID, and bob's view gets no event.
        send(aliceView, "Are you there?")
        val failed = aliceView.items.event("Are you there?")
        assertTrue(failed.localSendState is EventSendState.SendingFailed)
        assertTrue(failed.eventOrTransactionId is EventOrTransactionId.TransactionId)
        assertEquals(emptyList<String>(), bobView.items.bodies)
        // Still unreachable: a retry fails again.
        runBlocking { aliceView.timeline.retrySend(failed.eventOrTransactionId, SendTarget()) }
        assertTrue(aliceView.items.event("Are you there?").localSendState is EventSendState.SendingFailed)

        server.reachable = true
        // With the server back, retrying the same transaction ID sends the message. The item loses
        // its local state and gains an event ID, and bob now sees it.
        runBlocking { aliceView.timeline.retrySend(failed.eventOrTransactionId, SendTarget()) }
        val sent = aliceView.items.event("Are you there?")
        assertNull(sent.localSendState)
        assertTrue(sent.eventOrTransactionId is EventOrTransactionId.EventId)
        assertEquals(listOf("Are you there?"), bobView.items.bodies)

        server.reachable = false
        send(aliceView, "Hello?")
        val second = aliceView.items.event("Hello?").eventOrTransactionId
        // abortSend on the unsent item returns true and removes it from alice's view.
        assertTrue(runBlocking { aliceView.timeline.abortSend(second, SendTarget()) })
        server.reachable = true
        // Neither view shows "Hello?", even after reachable is set back, so the aborted message
        // never reached the server.
        assertEquals(listOf("Are you there?"), aliceView.items.bodies)
        assertEquals(listOf("Are you there?"), bobView.items.bodies)
    }

    @Test
    fun typingNoticesDraftsMembersAndPinnedEvents() {
        val alice = signIn("t5.test", "alice", "secret")
        val bob = signIn("t5.test", "bob", "hunter2")
        val roomId = sharedRoom(alice, bob)
        val aliceRoom = alice.getRoom(roomId)!!
        val bobRoom = bob.getRoom(roomId)!!
        // Each call adds the full list of user IDs typing at that moment.
        val typing = mutableListOf<List<String>>()
        aliceRoom.subscribeToTypingNotifications(object : TypingNotificationsListener {
            override fun call(typingUserIds: List<String>) {
                typing += typingUserIds
            }
        })
        runBlocking {
            // The expected list below has one entry per notice from bob, so alice's own notice
            // causes no call to her listener.
            aliceRoom.typingNotice(true)
            bobRoom.typingNotice(true)
            bobRoom.typingNotice(false)
        }
        // alice hears of bob only.
        assertEquals(listOf(listOf("@bob:t5.test"), emptyList()), typing)

        runBlocking {
            // The \$ stops Kotlin treating $event as a template. Drafts are compared by value with
            // assertEquals.
            val draft = ComposerDraft("half a thought", null, ComposerDraftType.Reply("\$event"), emptyList())
            aliceRoom.saveComposerDraft(draft, null)
            assertEquals(draft, aliceRoom.loadComposerDraft(null))
            // Drafts belong to each client: bob's draft for the same room is still null.
            assertNull(bobRoom.loadComposerDraft(null))
            aliceRoom.clearComposerDraft(null)
            assertNull(aliceRoom.loadComposerDraft(null))

            // A chunk of at most 10 members; !! fails if the iterator gives null.
            val members = aliceRoom.members().nextChunk(10u)!!
            assertEquals(setOf("@alice:t5.test", "@bob:t5.test"), members.map { it.userId }.toSet())
            // Exactly alice and bob, both joined, since alice joined in sharedRoom.
            assertTrue(members.all { it.membership == MembershipState.Join })

            val bobView = open(bob, roomId)
            send(bobView, "Read this first")
            val eventId = (bobView.items.event("Read this first").eventOrTransactionId as EventOrTransactionId.EventId).eventId
            // Pinning through bob's timeline returns true and shows up in alice's room info;
            // unpinning empties the list again.
            assertTrue(bobView.timeline.pinEvent(eventId))
            assertEquals(listOf(eventId), aliceRoom.roomInfo().pinnedEventIds)
            assertTrue(bobView.timeline.unpinEvent(eventId))
            assertEquals(emptyList<String>(), aliceRoom.roomInfo().pinnedEventIds)
        }
    }
}
