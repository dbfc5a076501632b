package app.poppy.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SessionState
import unnamed.TestAndroidKeyStore
import unnamed.ThemeMode

/** The Settings destination and its pages, driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication() as PoppyApp

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "settings${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        click("Settings")
        waitFor("@alice:$server")
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun account() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server") }

    @Test
    fun theHubShowsTheProfileAndChangesNameAndPhoto() {
        waitFor("alice")
        click("alice")
        type("Display name", "  Alice A ")
        click("Save")
        waitFor("Alice A")
        assertEquals("Alice A", account().displayName)
        // An empty name is sent as such; the homeserver then drops the name and the card shows the user id.
        click("Alice A")
        type("Display name", " ")
        click("Save")
        waitUntil { account().displayName == null && texts().count { it == "@alice:$server" } == 2 }

        click("  Change photo")
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { account().avatarUrl?.startsWith("mxc://") == true }
        waitUntil { session().ownProfile.value.avatarUrl == account().avatarUrl }
    }

    @Test
    fun theAccountPageOpensInTheBrowserOrIsMissing() {
        click("Account")
        click("Manage in browser")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your server doesn't offer an account page" }
        synchronized(StubRooms) { StubRooms.server(server).accountUrl = "https://account.$server/" }
        click("Manage in browser")
        waitUntil { shadowOf(controller.get()).nextStartedActivity?.data == Uri.parse("https://account.$server/") }
    }

    @Test
    fun appearanceChoicesAreStoredAndSurviveARestart() {
        click("Appearance & privacy")
        click("Dark")
        toggle("Send typing notifications")
        waitUntil { app.appContainer.settings.theme.value == ThemeMode.DARK && !app.appContainer.settings.sendTyping.value }
        controller.pause().stop().destroy()
        val settings = unnamed.SettingsStore(app)
        assertEquals(ThemeMode.DARK, settings.theme.value)
        assertFalse(settings.sendTyping.value)
    }

    @Test
    fun aboutShowsTheVersionTheSdkAndTheSourceLink() {
        click("About Poppy")
        waitFor("Version 0.5.5")
        assertTrue(texts().toString(), texts().contains(org.gallarel.rustcomponents.sdk.sdkGitSha().take(12)))
        click("Source code")
        assertEquals(Uri.parse("https://source.example/poppy"), shadowOf(controller.get()).nextStartedActivity.data)
    }

    @Test
    fun signingOutDeletesThePusherAndForgetsTheSession() {
        // A pusher as push registration leaves it: on the homeserver, and its endpoint in the settings.
        val endpoint = "https://push.$server/alice"
        runBlocking {
            session().client.setPusher(PusherIdentifiers(endpoint, app.packageName), PusherKind.Http(HttpPusherData(endpoint, null, null)), "Poppy", "alice", null, "en", false)
        }
        app.appContainer.settings.setPushEndpoint(endpoint)
        click("Sign out")
        waitFor("Sign out?")
        click("Sign out", within = "Sign out?")
        waitFor("Homeserver")
        assertTrue(account().pushers.isEmpty())
        assertNull(app.appContainer.settings.getPushEndpoint())
        // The next start finds no stored account.
        runBlocking { app.appContainer.matrix.restoreSession() }
        assertTrue(app.appContainer.matrix.sessionStateFlow.value is SessionState.LoggedOut)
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

    private fun toggle(label: String) {
        waitFor(label)
        val row = all(roots()).last { n -> all(n).any { label in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val switch = all(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertNotNull(switch.config.getOrNull(SemanticsProperties.ToggleableState))
        switch.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    private fun click(text: String, within: String? = null) {
        waitFor(within ?: text)
        val nodes = within?.let { w -> all(roots()).last { n -> all(n).any { w in it.texts() } && all(n).any { d -> d.config.contains(SemanticsActions.OnClick) && all(d).any { text in it.texts() } } } }
            ?.let(::all) ?: all(roots())
        val node = nodes.lastOrNull { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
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
