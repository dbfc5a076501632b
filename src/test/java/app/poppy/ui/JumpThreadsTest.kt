package app.poppy.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.poppy.PoppyApp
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
import org.robolectric.RuntimeEnvironment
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
class JumpThreadsTest {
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
        val app = RuntimeEnvironment.getApplication() as PoppyApp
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

    private fun waitFor(text: String) = waitForText { it == text }

    private fun waitForText(match: (String) -> Boolean) = waitUntil { texts().any(match) }

    /** Lays out pending changes (so that lazy lists show their items) and idles until [done], up to 20 s (a jump pages back through five pages). */
    private fun waitUntil(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached; screen: " + texts())
    }

    private fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    private fun click(text: String, within: String? = null) {
        val nodes = within?.let { w -> all(roots()).last { n -> all(n).any { w in it.texts() } && all(n).any { d -> d.config.contains(SemanticsActions.OnClick) && all(d).any { text in it.texts() } } } }
            ?.let(::all) ?: all(roots())
        val node = nodes.lastOrNull { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun longClick(text: String) {
        node(text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Function<Boolean>> node(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode =
        all(roots()).lastOrNull { it.config.contains(action) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" with $action; screen: " + texts())

    /** The compose roots of every window: the activity's and its dialogs'. */
    private fun composeViews(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global) as List<View>).toList()
        fun find(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        return windows.flatMap(::find)
    }

    private fun roots(): List<SemanticsNode> = composeViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap { all(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    private companion object {
        val counter = AtomicInteger()
    }
}
