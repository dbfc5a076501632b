package app.poppy.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import android.app.job.JobParameters
import android.app.job.JobScheduler
import app.poppy.PoppyApp
import app.poppy.ui.MainActivity
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubDistributor
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubPushGateway
import org.gallarel.rustsdk.StubPushHost
import org.gallarel.rustsdk.StubRooms
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.unifiedpush.android.connector.FailedReason
import org.unifiedpush.android.connector.UnifiedPush
import unnamed.PushStatus
import unnamed.UnifiedPushSetupTask
import unnamed.postNotification
import unnamed.SessionState
import unnamed.TestAndroidKeyStore

/**
 * Push and notifications as the host drives them: the stand-in distributor and gateway deliver
 * pushes to PoppyPushService, the notification actions are intents to NotificationActionReceiver,
 * and the job scheduler runs PollingJobService; bob acts through the SDK bindings as another client.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var app: PoppyApp
    /**
     * The homeservers property as it was before the test; finish puts it back, or clears it when
     * there was none.
     */
    private var savedHomeservers: String? = null
    private lateinit var server: String
    /**
     * Bob's own client with its own temporary store, apart from alice's session inside the app.
     */
    private lateinit var bob: Client

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test, and none that other tests use: the stand-in's model is shared by the process.
        server = "pushed${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Both accounts live on this test's server, as user:password pairs: alice with secret and
        // bob with hunter2, the passwords the two logins below use.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        app = RuntimeEnvironment.getApplication() as PoppyApp
        // Lets the app post notifications where POST_NOTIFICATIONS is a runtime permission;
        // without it, nothing the tests wait for would be shown.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Logging in through the app's matrix service makes sessionStateFlow LoggedIn, which
        // alice() depends on.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        bob = runBlocking {
            // One fresh temporary directory serves as both paths of bob's sqlite store.
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
    }

    @After
    fun finish() {
        StubPushHost.uninstall(app)
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * Throws ClassCastException if alice's session is not LoggedIn at the time of the call.
     */
    private fun alice(): Client = (app.appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session.client

    /** bob's room with alice joined. */
    private fun bobsRoom(name: String): String = runBlocking {
        // Bob invites alice on creation; the !! below fails if alice's client does not know the
        // room yet.
        val id = bob.createRoom(CreateRoomParameters(name = name, isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server")))
        alice().getRoom(id)!!.join()
        id
    }

    private fun send(roomId: String, text: String) = runBlocking { bob.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown(text)) }

    private fun manager() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Each round idles the main looper so posted work runs, then sleeps 20 ms; after 10 s the test
     * fails with "timed out". A condition already true returns at once without idling.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The job's parameters as the scheduler hands them (their constructor is hidden). */
    private fun jobParameters(): JobParameters {
        // Takes the constructor with the most parameters and fills each one: int parameters get 0,
        // boolean parameters get false, and every other type gets null.
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
        val args = constructor.parameterTypes.map { if (it == Int::class.java) 0 else if (it == Boolean::class.java) false else null }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    /** The room's message notification (tag "room"), once shown. */
    private fun roomNotification(roomId: String): Notification {
        // Message notifications use tag "room" with the room id's hashCode as their id;
        // getNotification stays null until one is posted.
        waitUntil { manager().getNotification("room", roomId.hashCode()) != null }
        return manager().getNotification("room", roomId.hashCode())
    }

    /** The polling job's run, as the scheduler starts it. */
    private fun poll() {
        // setupService creates the service; onStartJob is then called directly, with no scheduler
        // involved.
        Robolectric.setupService(PollingJobService::class.java).onStartJob(jobParameters())
    }

    private fun account() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server") }

    /** The push setup that the app's start runs (UnifiedPushSetupTask kind 0, as PoppyApp launches it). */
    private fun setUp() {
        // Launched on the app container's scope, so it returns at once; callers wait for the push
        // status it sets.
        app.appContainer.scope.launch { UnifiedPushSetupTask(app.appContainer, null, 0.toByte()).invoke(this) }
    }

    /** The stand-in distributor is installed and chosen; the start's setup registers with it. */
    private fun register(): PoppyPushService {
        val service = StubPushHost.install(app, PoppyPushService::class.java)
        UnifiedPush.saveDistributor(app, StubDistributor.PACKAGE)
        setUp()
        waitUntil { app.appContainer.pushManager.status.value is PushStatus.PushRegistered }
        return service
    }

    @Test
    fun aNewEndpointSetsThePusherWhileAFailureOrAnUnregistrationShowsInTheStatus() {
        val service = register()
        val endpoint = app.appContainer.settings.getPushEndpoint()!!
        assertTrue(endpoint, endpoint.startsWith(StubPushGateway.url()))
        // single() fails unless exactly one pusher exists for alice.
        val (identifiers, kind) = synchronized(StubRooms) { account().pushers.entries.single().toPair() }
        // The pusher's key is the endpoint, and its app id is the package name.
        assertEquals(PusherIdentifiers(endpoint, app.packageName), identifiers)
        // The endpoint's server answered the gateway discovery, so it is the pusher's gateway.
        val gateway = "${StubPushGateway.url()}/_matrix/push/v1/notify"
        assertEquals(gateway, (kind as PusherKind.Http).data.url)
        assertEquals(gateway, app.appContainer.settings.prefs.getString("push_gateway", null))

        // The failure shows in the status straight away, with no wait needed.
        service.onRegistrationFailed(FailedReason.NETWORK, "default")
        assertEquals(PushStatus.PushError("The distributor could not reach its server"), app.appContainer.pushManager.status.value)
        service.onUnregistered("default")
        // Unregistration removes the pusher on the server asynchronously, so both the pusher list
        // and the status are polled together.
        waitUntil { synchronized(StubRooms) { account().pushers.isEmpty() } && app.appContainer.pushManager.status.value == PushStatus.PushUnavailable }
        assertEquals(null, app.appContainer.settings.getPushEndpoint())
    }

    @Test
    fun bobsMessageAndInviteNotifyUnlessTheRoomIsOpenAndAPushWithNothingUnreadClearsThem() {
        register()
        val room = bobsRoom("Plans")
        send(room, "Lunch at noon?")
        val message = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(roomNotification(room))!!.messages.single()
        assertEquals("Lunch at noon?", message.text)
        assertEquals("bob", message.person!!.name)
        assertEquals(listOf("Reply", "Mark as read"), roomNotification(room).actions.map { it.title })

        // Alice is invited but does not join, so this room gets an invite notification (tag
        // "invite") instead of a message notification.
        val invited = runBlocking { bob.createRoom(CreateRoomParameters(name = "Party", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))) }
        waitUntil { manager().getNotification("invite", invited.hashCode()) != null }
        val invite = manager().getNotification("invite", invited.hashCode())
        assertEquals("invites", invite.channelId)
        assertEquals("bob invited you", invite.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The app in front with the room open (its notification's intent opens it): the room's
        // messages don't notify, another room's do.
        val other = bobsRoom("Games")
        // The OPEN_ROOM intent with a room_id extra opens the room; setup takes the activity
        // through create, start and resume.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(MainActivity.OPEN_ROOM).putExtra("room_id", room)).setup()
        try {
            waitUntil { app.appContainer.currentRoomId == room }
            send(room, "Are you there?")
            send(other, "Chess tonight?")
            // Checked only after the other room's notification shows: the open room still keeps
            // just its first message, so "Are you there?" was not added.
            roomNotification(other)
            assertEquals(1, app.appContainer.messageNotifier.roomMessages.getValue(room).size)
        } finally {
            // Runs even when an assertion fails, so the room does not stay open for the rest of
            // the test.
            screen.pause().stop().destroy()
        }

        // Read elsewhere: the homeserver's push names no event and nothing is unread.
        val endpoint = app.appContainer.settings.getPushEndpoint()!!
        // A push with counts.unread 0 and no event id, addressed to this app's package and
        // pushkey.
        val body = JSONObject().put("notification", JSONObject().put("counts", JSONObject().put("unread", 0))
            .put("devices", JSONArray().put(JSONObject().put("app_id", app.packageName).put("pushkey", endpoint))))
        postNotification("${StubPushGateway.url()}/_matrix/push/v1/notify", body.toString())
        // Every notification goes, including the invite.
        waitUntil { manager().allNotifications.isEmpty() }
    }

    @Test
    fun replyFromTheNotificationSendsTheTextAndMarksReadWhileMarkAsReadAndDismissClearIt() {
        val room = bobsRoom("Plans")
        send(room, "Lunch at noon?")
        // No distributor is registered in this test, so the polling job is run by hand to bring
        // the message in.
        poll()
        val reply = roomNotification(room).actions.first { it.title == "Reply" }
        val fillIn = Intent()
        // The reply text is put under "reply_text", the key of the action's remote input.
        RemoteInput.addResultsToIntent(reply.remoteInputs, fillIn, Bundle().apply { putCharSequence("reply_text", "On my way") })
        reply.actionIntent.send(app, 0, fillIn)
        val messages = StubRooms.server(server).rooms.getValue(room).messages
        waitUntil { messages.last().body == "On my way" }
        assertEquals("@alice:$server", messages.last().sender)
        // The reply also marks the room read: alice's unread count reaches 0.
        waitUntil { runBlocking { alice().getRoom(room)!!.roomInfo().numUnreadMessages } == 0uL }
        // The notification stays, with the reply as alice's message; Mark as read cancels it.
        roomNotification(room).actions.first { it.title == "Mark as read" }.actionIntent.send()
        waitUntil { manager().getNotification("room", room.hashCode()) == null }
        // Dismissing a room's notification drops the messages kept for it.
        send(room, "Still coming?")
        // A second poll notifies the new message, so the room's messages are kept again.
        poll()
        val dismiss = roomNotification(room).deleteIntent
        assertTrue(app.appContainer.messageNotifier.roomMessages.containsKey(room))
        dismiss.send()
        waitUntil { !app.appContainer.messageNotifier.roomMessages.containsKey(room) }
    }

    @Test
    fun withoutADistributorThePollingJobIsScheduledAndNotifiesWhatIsNew() {
        // With polling on and no distributor, the start's push setup schedules the job.
        app.appContainer.settings.prefs.edit().putBoolean("polling", true).apply()
        setUp()
        waitUntil { app.appContainer.pushManager.status.value == PushStatus.PollingActive }
        // 4242 is the job id the setup schedules under; null here would fail on the !!.
        val job = shadowOf(app.getSystemService(JobScheduler::class.java)).getPendingJob(4242)
        assertEquals(PollingJobService::class.java.name, job!!.service.className)
        val room = bobsRoom("Plans")
        send(room, "Lunch at noon?")
        send(room, "Or at one?")
        poll()
        // One run hands each unread message of the room to the notifier.
        val shown = { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(roomNotification(room))!!.messages.map { it.text } }
        waitUntil { shown().size == 2 }
        assertEquals(listOf("Lunch at noon?", "Or at one?"), shown())
    }

    companion object {
        /**
         * Shared by every test in the process: the first test gets pushed1.test, the next
         * pushed2.test, and so on.
         */
        private val counter = AtomicInteger()
    }
}
