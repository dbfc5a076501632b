package app.poppy.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking
import unnamed.TestAndroidKeyStore

/**
 * Jumping to an event (a reply quote, a permalink) and threads (the room's thread list, a thread's
 * timeline), driven from MainActivity; bob acts through the bindings as another client.
 */
@RunWith(RobolectricTestRunner::class)
class JumpThreadsTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private var savedHomeservers: String? = null
    private lateinit var bob: Client
    private lateinit var roomId: String
    private lateinit var server: String

    @Before
    fun start() {
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "jump${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        TestAndroidKeyStore.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Chats")
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
        val alice = runBlocking {
            val dir = Files.createTempDirectory("poppy-alice").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("alice", "secret", null, null) }
        }
        roomId = runBlocking {
            val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
            bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        }
    }

    @After
    fun restore() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** The room's messages on the stand-in homeserver. */
    private fun messages() = synchronized(StubRooms) { StubRooms.server(server).rooms[roomId]!!.messages.toList() }

    private fun eventId(body: String) = messages().single { it.body == body }.eventId

    /** Opens the room as a notification or a permalink would (OPEN_ROOM, at [eventId] when given). */
    private fun openRoom(eventId: String? = null) {
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId).apply { eventId?.let { putExtra("event_id", it) } })
        waitFor("Plans")
    }

    @Test
    fun aReplyQuoteOrAPermalinkJumpsToTheMessageAndHighlightsIt() {
        runBlocking {
            val timeline = bob.getRoom(roomId)!!.timeline()
            timeline.send(messageEventContentFromMarkdown("Origin"))
            (1..100).forEach { timeline.send(messageEventContentFromMarkdown("Note $it")) }
        }
        runBlocking { bob.getRoom(roomId)!!.timeline().sendReply(messageEventContentFromMarkdown("About the origin"), eventId("Origin")) }
        openRoom()
        waitFor("About the origin")
        // The quote is far older than the pages loaded on opening: tapping it loads older pages, scrolls to it and highlights it.
        click("Origin")
        waitUntil { "Origin" in texts() && "About the origin" !in texts() }
        val origin = textColor("Origin")
        assertNotEquals(textColor(texts().first { it.startsWith("Note ") }), origin)
        // The model: the timeline loaded its older pages, down to the room's start.
        assertTrue(rowCount() > 100)

        // A permalink (OPEN_ROOM with an event) opens the room at the message.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Chats")
        openRoom(eventId("Origin"))
        waitUntil { "Origin" in texts() && "About the origin" !in texts() }

        // An event the room doesn't have: the room opens and says so.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Chats")
        openRoom("\$missing")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Couldn't find that message" }
    }

    @Test
    fun theThreadListOpensAThreadWhoseRepliesStayInIt() {
        runBlocking { bob.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown("Topic A")) }
        openRoom()
        waitFor("Topic A")
        click("Threads")
        waitFor("No threads in this room yet.")
        click("Close")
        waitUntil { "No threads in this room yet." !in texts() }

        // bob answers Topic A in its thread: the list shows the thread.
        val root = eventId("Topic A")
        runBlocking {
            val config = TimelineConfiguration(TimelineFocus.Thread(root), TimelineFilter.All, null, DateDividerMode.DAILY,
                TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
            bob.getRoom(roomId)!!.timelineWithConfiguration(config).send(messageEventContentFromMarkdown("Reply A1"))
        }
        click("Threads")
        waitFor("1 reply · Reply A1")
        click("Topic A", within = "1 reply · Reply A1")

        // The thread's timeline: the "Thread" header, the root and its reply; alice's reply stays in the thread.
        waitFor("Thread")
        waitFor("Reply A1")
        type("Message", "Reply A2")
        click("Send")
        waitUntil { messages().any { it.body == "Reply A2" } }
        waitFor("Reply A2")
        assertEquals(root, messages().single { it.body == "Reply A2" }.threadRoot)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("2 replies")
        assertFalse("Reply A2" in texts())
    }

    /** The colour of the text [text] as laid out. */
    private fun textColor(text: String) = all(roots()).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        .let { node -> ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first().layoutInput.style.color }

    /** The timeline's number of rows. */
    private fun rowCount() = all(roots()).first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsProperties.CollectionInfo].rowCount

    // A jump pages back through five pages: up to 20 s.
    override val waitSteps = 400

    private companion object {
        val counter = AtomicInteger()
    }
}
