package app.poppy.ui

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/** The room screen driven from MainActivity; bob acts through the bindings as another client. */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private var savedHomeservers: String? = null
    private lateinit var bob: Client
    private lateinit var roomId: String

    @Before
    fun start() {
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "rs.test=alice:secret,bob:hunter2")
        TestAndroidKeyStore.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin("rs.test"), "alice", "secret") } }
        waitFor("Rooms")
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl("rs.test").sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
        val alice = runBlocking {
            val dir = Files.createTempDirectory("poppy-alice").toString()
            ClientBuilder().serverNameOrHomeserverUrl("rs.test").sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("alice", "secret", null, null) }
        }
        roomId = runBlocking {
            val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:rs.test"))
            bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        }
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun bobSends(text: String) = runBlocking {
        val room = bob.getRoom(roomId)!!
        room.timeline().send(messageEventContentFromMarkdown(text))
    }

    private fun openRoom() {
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId))
        waitFor("Plans")
    }

    @Test
    fun openingARoomShowsItsHeaderWithNameAndMemberCount() {
        bobSends("Lunch at noon?")
        openRoom()
        waitFor("2 members")
        assertTrue(texts().contains("Message"))
        // bob's message shows with its sender, under a day separator.
        waitFor("Lunch at noon?")
        assertTrue(texts().toString(), texts().any { it.startsWith("@bob") || it == "bob" })
        assertTrue(texts().toString(), texts().any { it.matches(Regex("\\w+day, \\d+ \\w+")) })

        // bob reacts; alice's chip adds her own reaction and takes it back (SendEventAction, mode 1).
        val eventId = synchronized(StubRooms) { StubRooms.server("rs.test").rooms[roomId]!!.messages.last().eventId }
        runBlocking { bob.getRoom(roomId)!!.timeline().toggleReaction(EventOrTransactionId.EventId(eventId), "👍") }
        waitFor("👍 1")
        click("👍 1")
        waitFor("👍 2")
        click("👍 2")
        waitFor("👍 1")
    }

    private fun waitFor(text: String) = waitForText { it == text }

    private fun waitForText(match: (String) -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // Lazy lists compose their rows while measuring: lay out as a frame would.
            (activity.composeView.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            if (texts().any(match)) return
            Thread.sleep(50)
        }
        throw AssertionError("text not shown; screen: " + texts())
    }

    private fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    private fun click(label: String) {
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Function<Boolean>> node(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode =
        all(root()).lastOrNull { it.config.contains(action) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" with $action; screen: " + texts())

    private fun root(): SemanticsNode = (activity.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(): List<String> = all(root()).flatMap { it.texts() }
}
