package app.poppy.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.SessionState
import unnamed.TestAndroidKeyStore

/** Your devices (Settings → Security & encryption → Your devices), driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication() as PoppyApp

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "devices${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun devices() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server").devices.toMap() }

    @Test
    fun listsRenamesAndSignsOutAnotherDevice() {
        // Alice's second device: another client of the same account.
        val dir = Files.createTempDirectory("poppy-laptop").toString()
        val laptop = runBlocking {
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build()
                .also { it.login("alice", "secret", "Alice's laptop", null) }
        }
        val laptopId = laptop.session().deviceId
        val phone = devices().getValue(session().deviceId).displayName!!

        click("Settings")
        click("Security & encryption")
        click("Your devices")
        waitFor("Alice's laptop")
        assertTrue(texts().toString(), phone in texts() && "This device" in texts())

        click("Alice's laptop")
        click("Rename")
        type("Name", "Old laptop")
        click("Save")
        waitUntil { "Old laptop" in texts() && "Alice's laptop" !in texts() }
        assertEquals("Old laptop", devices().getValue(laptopId).displayName)

        click("Old laptop")
        click("Sign out this device")
        waitFor("Confirm it's you")
        type("Password", "wrong")
        click("Sign out")
        waitFor("Invalid password")
        assertTrue(laptopId in devices())

        type("Password", "secret")
        click("Sign out")
        waitUntil { "Old laptop" !in texts() && "Confirm it's you" !in texts() }
        assertEquals(setOf(session().deviceId), devices().keys)
    }

    private fun session() = (app.appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session

    private fun waitFor(text: String) = waitUntil { text in texts() }

    /** Lays out pending changes and idles until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached; screen: " + texts())
    }

    private fun type(label: String, value: String) {
        waitFor(label)
        val node = all(roots()).last { it.config.contains(SemanticsActions.SetText) && all(it).any { d -> label in d.texts() } }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the deepest clickable node showing [text]. */
    private fun click(text: String) {
        waitFor(text)
        val node = all(roots()).lastOrNull { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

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

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap(::all)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    private companion object {
        val counter = AtomicInteger()
    }
}
