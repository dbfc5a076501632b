/*
 * Checks the Notifications settings page. Each test gets its own server name, signs alice in
 * through the app's matrix container and opens Settings before its body runs. The first test reads
 * the page's option groups and switches from the semantics tree and checks each change against
 * alice's rules on the room model, the JobScheduler, the stored preference and the activities
 * started. The second installs a push host and checks that picking a distributor registers a
 * pusher keyed by the saved endpoint, and that the test notification comes back. Every read of
 * StubRooms synchronizes on it.
 */
package app.poppy.ui

import android.app.job.JobScheduler
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.poppy.push.PollingJobService
import app.poppy.push.PoppyPushService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.ALL_MESSAGES
import org.gallarel.rustcomponents.sdk.RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY
import org.gallarel.rustsdk.StubDistributor
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubPushHost
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.unifiedpush.android.connector.UnifiedPush
import unnamed.TestAndroidKeyStore

/** The Notifications page (Settings → Notifications), driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    /**
     * Looked up on each use; the !! fails the test if the service is missing.
     */
    private val scheduler get() = app.getSystemService(JobScheduler::class.java)!!

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "notif${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Only alice is listed for this test's server.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // Signs in without the sign-in screen, then waits for alice's full id on the Settings
        // page, so each test starts from a loaded page.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        click("Settings")
        waitFor("@alice:$server")
    }

    @After
    fun finish() {
        // Removes the push host the second test installs; it runs after both tests.
        StubPushHost.uninstall(app)
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * alice's account on this test's server, read while holding the StubRooms lock.
     */
    private fun account() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server") }

    /**
     * The nested lock in account() is the same monitor, which Java allows. false and true select
     * the group and one-to-one rule respectively.
     */
    private fun defaultMode(isOneToOne: Boolean) = synchronized(StubRooms) {
        // The page sets both the encrypted and the unencrypted rule; they must agree.
        account().defaultMode(true, isOneToOne).also { assertEquals(it, account().defaultMode(false, isOneToOne)) }
    }

    @Test
    fun theNotificationsPageShowsAndChangesTheRulesPollingAndDistributor() {
        // The settings page shows a Notifications entry, which opens the page under test.
        click("Notifications")
        // The rules as the homeserver has them: all messages by default, mentions and invites on.
        waitUntil { selected("Group chats") == "All messages" && selected("Direct chats") == "All messages" }
        // switchOn gives null when no such row exists, so assertEquals(true, …) also fails for a
        // missing row.
        assertEquals(true, switchOn("Mentions of me"))
        assertEquals(true, switchOn("Invitations"))
        assertEquals(false, switchOn("Background polling"))

        // within picks the "Group chats" section, since both sections offer the same labels.
        click("Mentions and keywords", within = "Group chats")
        waitUntil { defaultMode(false) == MENTIONS_AND_KEYWORDS_ONLY }
        // Changing group chats must leave the one-to-one default untouched.
        assertEquals(ALL_MESSAGES, defaultMode(true))
        click("Mentions and keywords", within = "Direct chats")
        waitUntil { defaultMode(true) == MENTIONS_AND_KEYWORDS_ONLY }
        click("All messages", within = "Group chats")
        // Waits for both the model and the shown selection, since the page updates after the rule
        // is written.
        waitUntil { defaultMode(false) == ALL_MESSAGES && selected("Group chats") == "All messages" }
        // The earlier direct-chat change must survive the group chat change.
        assertEquals("Mentions and keywords", selected("Direct chats"))

        toggle("Mentions of me")
        // Waits for the rule on the model and the switch on screen to both turn off.
        waitUntil { !account().userMentionEnabled && switchOn("Mentions of me") == false }
        toggle("Invitations")
        waitUntil { !account().inviteForMeEnabled && switchOn("Invitations") == false }
        assertFalse(account().userMentionEnabled)

        // Background polling schedules the polling job; off cancels it.
        toggle("Background polling")
        // Polls until the toggle has scheduled the job under that id.
        waitUntil { scheduler.getPendingJob(4242) != null }
        assertEquals(ComponentName(app, PollingJobService::class.java), scheduler.getPendingJob(4242)!!.service)
        // Besides the job, the choice is stored under the "polling" preference.
        assertTrue(app.appContainer.settings.prefs.getBoolean("polling", false))
        toggle("Background polling")
        waitUntil { scheduler.getPendingJob(4242) == null }
        // The fallback true makes this fail if the key was removed instead of set to false.
        assertFalse(app.appContainer.settings.prefs.getBoolean("polling", true))

        click("System notification settings")
        // nextStartedActivity takes the intent off the shadow's queue, so each later check sees
        // only newer starts.
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // No distributor on the device: the page says so; its button opens the distributors page.
        waitFor("No UnifiedPush distributor found")
        // With no distributor, the notice's button opens the distributors page.
        click("Install ntfy")
        assertEquals(Uri.parse("https://unifiedpush.org/users/distributors/"), shadowOf(controller.get()).nextStartedActivity.data)
        click("Not now")
        // "Not now" dismisses the notice.
        waitUntil { "No UnifiedPush distributor found" !in texts() }
    }

    @Test
    fun theDistributorPickedOnThePageRegistersAndTheSelfTestComesBackThroughIt() {
        // The push host is installed before the page opens, and the notification permission is
        // granted so that the test notification can be posted.
        StubPushHost.install(app, PoppyPushService::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        click("Notifications")
        // Before any pick, the distributor reads "Unknown" and the status "Push is off".
        waitUntil { "Unknown" in texts() && "Push is off" in texts() }
        // The pick is saved and registered at once: the status and the homeserver's pusher follow.
        click("Push distributor")
        click("Stand-in distributor")
        // Waits for both the status text and a pusher on alice's account, since registration
        // finishes after the click.
        waitUntil { texts().any { it.startsWith("Registered through Stand-in distributor") } && account().pushers.isNotEmpty() }
        assertEquals(StubDistributor.PACKAGE, UnifiedPush.getSavedDistributor(app))
        // single() fails if more than one pusher was registered; its pushkey must equal the
        // endpoint the app saved.
        assertEquals(app.appContainer.settings.getPushEndpoint(), account().pushers.keys.single().pushkey)
        assertFalse("No UnifiedPush distributor found" in texts())

        click("Send test notification")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polls the shadow NotificationManager until the test notification has been posted.
        waitUntil { notifications.getNotification(null, 2) != null }
        assertEquals("Push notifications are working \uD83D\uDC3E", notifications.getNotification(null, 2).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The toast confirms that the notification came back through the distributor.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Push works: the test notification came back through your distributor." }
    }

    /** The text of the selected option in the section titled [section]. */
    private fun selected(section: String): String? {
        // Finds the last node, in the order all(roots()) gives, whose subtree shows the section
        // title and holds nodes with a Selected property. Options not chosen carry Selected false,
        // not null, hence the != null test. For "Group chats" this is the node that holds its
        // title and its options.
        val group = all(roots()).last { n -> all(n).any { section in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.Selected) != null } }
        // Takes the first option with Selected true and returns the first text under it, or null
        // when none is selected.
        return all(group).firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }?.let { n -> all(n).flatMap { it.texts() }.firstOrNull() }
    }

    /** Whether the switch of the row showing [label] is on (null: no such switch). */
    private fun switchOn(label: String): Boolean? {
        // Finds a row the same way, by its label and a node carrying ToggleableState; null when no
        // row matches.
        val row = all(roots()).lastOrNull { n -> all(n).any { label in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
            ?: return null
        // Only On counts as on; Off and Indeterminate both give false.
        return all(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsProperties.ToggleableState] ==
            androidx.compose.ui.state.ToggleableState.On
    }

    private companion object {
        /**
         * Shared by the class's tests so each gets a distinct server name.
         */
        val counter = AtomicInteger()
    }
}
