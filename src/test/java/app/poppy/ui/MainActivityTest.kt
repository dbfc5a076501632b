package app.poppy.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import app.poppy.push.PoppyPushService
import org.gallarel.rustsdk.StubDistributor
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubPushHost
import org.gallarel.rustsdk.StubRooms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import org.unifiedpush.android.connector.UnifiedPush
import unnamed.NotificationContext
import unnamed.PushStatus
import unnamed.SessionState
import unnamed.TestAndroidKeyStore

/**
 * The launcher activity driven as a user would, through the Compose semantics tree. The screen is
 * tall enough for the room list's empty state to show below its banners: a later device of alice
 * is an unverified session ("Verify this session"), recovery is not set up, and notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h891dp")
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    /** The activity goes away after each test, so that its composition (and its lazy lists) stops. */
    @After
    fun finish() {
        StubPushHost.uninstall(RuntimeEnvironment.getApplication())
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun signedOutTheLauncherShowsTheSignInScreen() {
        val texts = texts()
        assertTrue(texts.toString(), "Poppy" in texts)
        assertTrue(texts.toString(), "A fast, private Matrix client" in texts)
        assertTrue(texts.toString(), "Homeserver" in texts)
        assertTrue(texts.toString(), "Continue" in texts)
    }

    @Test
    fun anUnknownServerShowsTheError() {
        type("Homeserver", "nowhere.test")
        click("Continue")
        waitFor("Couldn't reach nowhere.test.")
        // The detail holds the connection test's findings (here: the name does not resolve), shown on demand.
        assertTrue(texts().none { it.startsWith("ServerUnreachable") })
        // A new detail hides it again, so it is opened once the test has ended ("Continue" is enabled again).
        waitForText { "Continue" == it && node("Continue", SemanticsActions.OnClick).config.getOrNull(SemanticsProperties.Disabled) == null }
        click("Show details")
        waitForText { it.startsWith("ServerUnreachable") && "Connection test for nowhere.test\nDNS: FAILED" in it }
    }

    @Test
    fun signingInWithAPasswordOpensTheRooms() {
        chooseServer()
        type("Username or Matrix ID", "alice")
        type("Password", "wrong")
        click("Sign in")
        waitFor("Sign-in failed.")

        type("Password", "secret")
        click("Sign in")
        waitForRooms("No chats yet")
        assertTrue("Chats" in texts())
    }

    @Test
    fun signingInAfterTheStartRegistersPushWithTheChosenDistributor() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        StubPushHost.install(app, PoppyPushService::class.java)
        UnifiedPush.saveDistributor(app, StubDistributor.PACKAGE)
        chooseServer()
        type("Username or Matrix ID", "alice")
        type("Password", "secret")
        click("Sign in")
        assertTrue(StubPushHost.idleUntil { app.appContainer.pushManager.status.value is PushStatus.PushRegistered })
        val endpoint = app.appContainer.settings.getPushEndpoint()
        assertTrue(synchronized(StubRooms) { StubRooms.server("example.test").account("@alice:example.test").pushers.keys.any { it.pushkey == endpoint } })
    }

    @Test
    fun singleSignOnOpensTheBrowserAndTheRedirectFinishesTheSignIn() {
        chooseServer()
        click("Continue with single sign-on")
        val url = waitForBrowser()
        val redirect = StubLogin.authorize(url, "alice", "secret")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        waitForRooms("No chats yet")
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        assertTrue(app.appContainer.matrix.sessionStateFlow.value is SessionState.LoggedIn)
    }

    @Test
    fun oauthOpensTheBrowserAndTheRedirectFinishesTheSignIn() {
        chooseServer()
        click("Continue with OAuth")
        val redirect = StubLogin.authorize(waitForBrowser(), "@alice:example.test", "secret")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        waitForRooms("No chats yet")
    }

    @Test
    fun startingAgainWithAStoredSessionOpensTheRoomsWithoutSigningIn() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin("example.test"), "alice", "secret") } }
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        // The app starts again: a new container (nothing restored yet) and a new launcher activity.
        app.appContainer = NotificationContext(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForRooms("No chats yet")
        assertTrue("Homeserver" !in texts())
    }

    @Test
    fun sharedTextWaitsForTheSignInThenOpensSendTo() {
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello"))
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.incomingShares.value)

        chooseServer()
        type("Username or Matrix ID", "alice")
        type("Password", "secret")
        click("Sign in")
        // The share goes to the "Send to…" room picker (ShareTest sends it on).
        waitForRooms("Send to…")
        assertEquals(null, activity.incomingShares.value)
    }

    @Test
    fun anOpenRoomIntentOpensTheRoomAndBackReturnsToTheRooms() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin("example.test"), "alice", "secret") } }
        waitForRooms("No chats yet")
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", "!room:example.test"))
        waitFor("Room")
        assertTrue("No chats yet" !in texts())

        activity.onBackPressedDispatcher.onBackPressed()
        waitForRooms("No chats yet")
    }

    @Test
    fun signedInTheRoomsShowNoChatsYetAndTheFilterChips() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin("example.test"), "alice", "secret") } }
        // alice's account has no rooms: the list is loaded and empty.
        waitForRooms("No chats yet")
        val texts = texts()
        assertTrue(texts.toString(), "Chats" in texts)
        assertTrue(texts.toString(), listOf("All", "People", "Groups").all { it in texts })
        // Another filter narrows the (empty) list: the empty state says so.
        click("People")
        waitForRooms("Nothing here")
        assertTrue("No chats yet" !in texts())
        click("All")
        waitForRooms("No chats yet")
    }

    private fun chooseServer() {
        type("Homeserver", "example.test")
        click("Continue")
        waitFor("Username or Matrix ID")
    }

    private fun waitForBrowser(): String {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                return it.dataString!!
            }
            Thread.sleep(50)
        }
        throw AssertionError("no browser was opened; screen: " + texts())
    }

    /**
     * Waits for [text] in the room list: measures and lays out pending changes first (as the
     * Compose test rule does), so that the lazy list shows its items.
     */
    private fun waitForRooms(text: String) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (activity.composeView.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            if (text in texts()) return
            Thread.sleep(50)
        }
        throw AssertionError("text not shown; screen: " + texts())
    }

    /** Idles the main looper until [text] shows (the stand-in SDK answers off the main thread). */
    private fun waitFor(text: String) = waitForText { it == text }

    private fun waitForText(match: (String) -> Boolean) {
        // Up to 20 s, for a loaded machine.
        repeat(400) {
            // State written off the main thread (the connection test's report) reaches the
            // composition once the snapshot changes are applied, and a node added by it (the shown
            // detail) joins the semantics tree once laid out, as the Compose test rule's idling does.
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper()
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

    /** The deepest node with [action] whose subtree shows [text]: a button or a labelled field. */
    private fun <T : Function<Boolean>> node(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode =
        all(root()).lastOrNull { it.config.contains(action) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" with $action; screen: " + texts())

    private fun root(): SemanticsNode = (activity.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text and content description in the screen's semantics tree (unmerged). */
    private fun texts(): List<String> = all(root()).flatMap { it.texts() }
}
