package app.poppy.ui

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.poppy.PoppyApp
import app.poppy.push.PollingJobService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.ALL_MESSAGES
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.TestAndroidKeyStore

/** The Notifications page (Settings → Notifications), driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication() as PoppyApp
    private val scheduler get() = app.getSystemService(JobScheduler::class.java)!!

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "notif${counter.incrementAndGet()}.test"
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

    private fun defaultMode(isOneToOne: Boolean) = synchronized(StubRooms) {
        // The page sets both the encrypted and the unencrypted rule; they must agree.
        account().defaultMode(true, isOneToOne).also { assertEquals(it, account().defaultMode(false, isOneToOne)) }
    }

    @Test
    fun theNotificationsPageShowsAndChangesTheRulesPollingAndDistributor() {
        click("Notifications")
        // The rules as the homeserver has them: all messages by default, mentions and invites on.
        waitUntil { selected("Group chats") == "All messages" && selected("Direct chats") == "All messages" }
        assertEquals(true, switchOn("Mentions of me"))
        assertEquals(true, switchOn("Invitations"))
        assertEquals(false, switchOn("Background polling"))

        click("Mentions and keywords", within = "Group chats")
        waitUntil { defaultMode(false) == MENTIONS_AND_KEYWORDS_ONLY }
        assertEquals(ALL_MESSAGES, defaultMode(true))
        click("Mentions and keywords", within = "Direct chats")
        waitUntil { defaultMode(true) == MENTIONS_AND_KEYWORDS_ONLY }
        click("All messages", within = "Group chats")
        waitUntil { defaultMode(false) == ALL_MESSAGES && selected("Group chats") == "All messages" }
        assertEquals("Mentions and keywords", selected("Direct chats"))

        toggle("Mentions of me")
        waitUntil { !account().userMentionEnabled && switchOn("Mentions of me") == false }
        toggle("Invitations")
        waitUntil { !account().inviteForMeEnabled && switchOn("Invitations") == false }
        assertFalse(account().userMentionEnabled)

        // Background polling schedules the polling job; off cancels it.
        toggle("Background polling")
        waitUntil { scheduler.getPendingJob(4242) != null }
        assertEquals(ComponentName(app, PollingJobService::class.java), scheduler.getPendingJob(4242)!!.service)
        assertTrue(app.appContainer.settings.prefs.getBoolean("polling", false))
        toggle("Background polling")
        waitUntil { scheduler.getPendingJob(4242) == null }
        assertFalse(app.appContainer.settings.prefs.getBoolean("polling", true))

        click("System notification settings")
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // No distributor on the device: the page says so; its button opens the distributors page.
        waitFor("No UnifiedPush distributor found")
        click("Install ntfy")
        assertEquals(Uri.parse("https://unifiedpush.org/users/distributors/"), shadowOf(controller.get()).nextStartedActivity.data)
        click("Not now")
        waitUntil { "No UnifiedPush distributor found" !in texts() }
    }

    @Test
    fun theChosenDistributorShowsByName() {
        val receiver = ComponentName("io.heckel.ntfy", "io.heckel.ntfy.up.RegisterReceiver")
        val pm = shadowOf(app.packageManager)
        val application = ApplicationInfo().apply { packageName = receiver.packageName; nonLocalizedLabel = "ntfy" }
        pm.installPackage(PackageInfo().apply { packageName = receiver.packageName; applicationInfo = application })
        // UnifiedPush counts the exported receivers of its REGISTER action.
        pm.addOrUpdateReceiver(ActivityInfo().apply {
            name = receiver.className
            packageName = receiver.packageName
            applicationInfo = application
            exported = true
        })
        pm.addIntentFilterForReceiver(receiver, IntentFilter("org.unifiedpush.android.distributor.REGISTER"))
        // As a choice of it leaves it (the page to choose one is another job's).
        org.unifiedpush.android.connector.UnifiedPush.saveDistributor(app, receiver.packageName)
        click("Notifications")
        waitFor("Push distributor")
        waitFor("ntfy")
        assertFalse("No UnifiedPush distributor found" in texts())
    }

    /** The text of the selected option in the section titled [section]. */
    private fun selected(section: String): String? {
        val group = all(roots()).last { n -> all(n).any { section in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.Selected) != null } }
        return all(group).firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }?.let { n -> all(n).flatMap { it.texts() }.firstOrNull() }
    }

    /** Whether the switch of the row showing [label] is on (null: no such switch). */
    private fun switchOn(label: String): Boolean? {
        val row = all(roots()).lastOrNull { n -> all(n).any { label in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
            ?: return null
        return all(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsProperties.ToggleableState] ==
            androidx.compose.ui.state.ToggleableState.On
    }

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
