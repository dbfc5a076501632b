/*
 * Checks voice messages, polls and location sharing, driven from MainActivity as alice, with each
 * result read back from bob's separate SDK client. start() does the setup in order: it grants
 * recording and fine-location permissions, signs alice in within the app, signs bob and a second
 * alice client in, has bob create "Plans" for alice to join, attaches the Events mirror to bob's
 * timeline, and opens the room. Tests then act in the room and poll bobEvents until the matching
 * event arrives. The Choreographer stays paused, so each idle() advances the clock by a fixed 48
 * ms.
 */
package app.poppy.ui

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.poppy.core.location.LiveLocationService
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking
import org.gallarel.rustsdk.StubLocations
import org.gallarel.rustsdk.StubLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.TestAndroidKeyStore

/**
 * Voice messages, polls, the current location and live location, driven from MainActivity as alice
 * would (the host gives the recorder's file, the player's media and the location fixes); bob sees
 * each through the bindings as another client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h891dp")
class VoicePollLocationTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    /**
     * Set once bob's room exists; used for the open-room intent, bob's timeline and the
     * StubLocations lookups.
     */
    private lateinit var roomId: String
    private lateinit var bob: Client
    /**
     * Attached to bob's timeline in start(); tests read it while diffs keep arriving.
     */
    private val bobEvents = Events()

    /** The event items of bob's timeline of the room, kept up to date from its listener's diffs. */
    private class Events : TimelineListener {
        // Holds every timeline item, virtual ones included; events filters them down to events.
        // Guarded by this object's monitor.
        private val items = mutableListOf<TimelineItem>()

        // Shares its monitor with the events getter, so a read never sees a batch half applied.
        @Synchronized
        override fun onUpdate(diff: List<TimelineDiff>) {
            // Diffs apply in order, and each index refers to the list as the earlier diffs left
            // it: Reset [a, b], PushBack c, Remove 0 gives [b, c]. Any other diff kind throws, so
            // the mirror cannot drift out of step unnoticed.
            for (d in diff) when (d) {
                is TimelineDiff.Reset -> { items.clear(); items += d.values }
                is TimelineDiff.PushBack -> items += d.value
                is TimelineDiff.PushFront -> items.add(0, d.value)
                is TimelineDiff.Insert -> items.add(d.index.toInt(), d.value)
                is TimelineDiff.Set -> items[d.index.toInt()] = d.value
                is TimelineDiff.Remove -> items.removeAt(d.index.toInt())
                else -> error("unexpected diff $d")
            }
        }

        // Copied under the lock, read outside it: the stand-in holds its model while it calls onUpdate.
        val events: List<EventTimelineItem> get() = synchronized(this) { items.toList() }.mapNotNull { it.asEvent() }

        // The kind of the newest event, or null when there are no events or the newest one is not
        // message-like; callers cast it to the kind they wait for.
        fun last(): MsgLikeKind? = (events.lastOrNull()?.content as? TimelineItemContent.MsgLike)?.content?.kind
    }

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // The voice player's spinner animates for ever; paused, idle() moves the clock a bounded time.
        ShadowChoreographer.setPaused(true)
        server = "voice${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        // Granted before the activity is built, so no permission request is in the way.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // alice's in-app session; "Chats" shows that the room list is up.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Chats")
        bob = signIn("bob", "hunter2")
        // A second client for alice, used here only to join bob's room.
        val alice = signIn("alice", "secret")
        roomId = runBlocking {
            val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
            // bob invites alice, and her SDK client joins, so the app's session sees the room as
            // joined.
            bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        }
        runBlocking {
            // A live timeline of all events; the listener receives the diffs for everything the
            // app sends.
            val config = TimelineConfiguration(TimelineFocus.Live(hideThreadedEvents = true), TimelineFilter.All, null, DateDividerMode.DAILY,
                TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
            bob.getRoom(roomId)!!.timelineWithConfiguration(config).addListener(bobEvents)
        }
        // Delivered to the running activity, which opens the room whose title is awaited next.
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId))
        waitFor("Plans")
    }

    @After
    fun restore() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        // Clears the media info provider that the voice test installs.
        ShadowMediaPlayer.resetStaticState()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * Runs what is due, then moves the paused clock on by 48 ms, about three 16 ms frames.
     */
    override fun idle() {
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    private fun signIn(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        // Each client keeps its store in a fresh temporary directory.
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** A fix of [provider] at [latitude], [longitude] with 12 m accuracy, taken [atMillis] after now. */
    private fun fix(provider: String, latitude: Double, longitude: Double, atMillis: Long = 0) = Location(provider).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 12f
        // With atMillis = 31_000 the fix is stamped 31 s after now; elapsedRealtimeNanos stays the
        // current one.
        time = System.currentTimeMillis() + atMillis
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun aVoiceMessageIsRecordedSentAndPlayedBack() {
        // Released at once, the recording is too short to keep.
        click("Record voice message")
        // Sent immediately after starting, the recording is below the minimum length.
        click("Send voice message")
        assertEquals("Hold on a little longer to record", ShadowToast.getTextOfLatestToast())
        click("Record voice message")
        // The recorder's output, as the system writes it.
        File(app.cacheDir, "voice").listFiles()!!.single().writeBytes(byteArrayOf(79, 103, 103, 83, 0, 2, 1, 2, 3))
        // The recording's length is the wall clock's; its levels are sampled on the main looper's.
        Thread.sleep(1200)
        // Moves the main looper's clock a second, so level samples are taken for the waveform.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click("Send voice message")
        waitUntil { (bobEvents.last() as? MsgLikeKind.Message)?.content?.msgType is MessageType.Audio }
        val voice = ((bobEvents.last() as MsgLikeKind.Message).content.msgType as MessageType.Audio).content
        assertNotNull(voice.voice)
        assertEquals("audio/ogg", voice.info!!.mimetype)
        // At least the 1200 ms slept above, since the length follows the wall clock.
        assertTrue(voice.info!!.duration!! >= Duration.ofMillis(1200))
        assertTrue(voice.audio!!.waveform.isNotEmpty())
        // The voice message shows with its length, and plays from the homeserver's bytes.
        waitFor("0:01")
        // Any media reports a duration of 1500 ms and is ready without delay; the 2 s idle below
        // outlasts it, so playback ends and Play comes back.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        click("Play")
        waitFor("Pause")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { "Play" in texts() && "Pause" !in texts() }
    }

    @Test
    fun aPollIsCreatedVotedOnAsBobSeesAndEnded() {
        click("Attach")
        click("Poll")
        waitFor("Create poll")
        type("Question", "Lunch?")
        type("Option 1", "Pizza")
        type("Option 2", "Sushi")
        click("Create")
        waitFor("Lunch?")
        waitUntil { bobEvents.last() is MsgLikeKind.Poll }
        // Votes are keyed by answer id, not by text, so the id of Pizza is taken from bob's copy.
        val pizza = (bobEvents.last() as MsgLikeKind.Poll).answers.first { it.text == "Pizza" }.id
        click("Pizza")
        waitUntil { (bobEvents.last() as MsgLikeKind.Poll).votes[pizza] == listOf("@alice:$server") }
        click("End poll")
        // Restricted to the "End poll?" dialog, because the poll carries a button with the same
        // label.
        click("End poll", within = "End poll?")
        waitUntil { texts().any { it.startsWith("Final results") } }
        // Set once the end event reaches bob's timeline.
        assertNotNull((bobEvents.last() as MsgLikeKind.Poll).endTime)
    }

    @Test
    fun theCurrentLocationIsSentAndShowsItsPlace() {
        // Simulated before the sheet is opened, so a fix exists when the location is sent.
        shadowOf(controller.get().getSystemService(LocationManager::class.java)).simulateLocation(fix(LocationManager.GPS_PROVIDER, 51.5, -0.12))
        click("Attach")
        click("Location")
        click("Send current location")
        // Shown with five decimals, while the geo URI below carries six and the 12 m accuracy:
        // 51.5 becomes "51.500000".
        waitFor("51.50000, -0.12000")
        assertTrue("Location" in texts())
        waitUntil { (bobEvents.last() as? MsgLikeKind.Message)?.content?.msgType is MessageType.Location }
        val location = ((bobEvents.last() as MsgLikeKind.Message).content.msgType as MessageType.Location).content
        assertEquals("geo:51.500000,-0.120000;u=12", location.geoUri)
    }

    @Test
    fun aReceivedLocationWhoseCoordinatesAreNoNumbersShowsWithoutThem() {
        // "51.5.1" cannot be parsed as a number.
        runBlocking { bob.getRoom(roomId)!!.timeline().sendLocation("Here", "geo:51.5.1,-0.12", null, null, null, null) }
        waitFor("Waiting for first update\u2026")
        assertTrue("Location" in texts())
    }

    @Test
    fun aLiveShareRunsInTheForegroundSendsEachFixAndStops() {
        click("Attach")
        click("Location")
        click("Share live location")
        // The host starts the service that the room asked for.
        val start = shadowOf(app).nextStartedService
        assertEquals(LiveLocationService::class.java.name, start.component!!.className)
        assertEquals(roomId, start.getStringExtra("room"))
        val service = Robolectric.buildService(LiveLocationService::class.java, start).create()
        val locations = shadowOf(service.get().getSystemService(LocationManager::class.java))
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 52.520008, 13.404954))
        // Started only after the first fix is simulated, so the service has a fix when it begins.
        service.startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Sharing live location", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("With Plans", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Stop", notification.actions.single().title)
        // Null when the room has no live share, or more than one.
        fun lastShared() = StubLocations.liveShares(server, roomId).singleOrNull()?.lastLocation?.location?.geoUri
        waitUntil { lastShared() == "geo:52.520008,13.404954;u=12" }
        assertTrue(bobEvents.events.any { (it.content as? TimelineItemContent.MsgLike)?.content?.kind is MsgLikeKind.LiveLocation })
        // A later fix, half a minute on and some way off, goes out too.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 52.521, 13.406, 31_000))
        waitUntil { lastShared() == "geo:52.521000,13.406000;u=12" }
        // Stop, from the room: the host hands the service its STOP action.
        click("Attach")
        click("Location")
        click("Stop sharing")
        val stop = shadowOf(app).nextStartedService
        assertEquals("app.poppy.location.STOP", stop.action)
        // A second start id, 2, carrying the STOP action.
        service.withIntent(stop).startCommand(0, 2)
        // Both the server's shares and the service's state must drop the room.
        waitUntil { StubLocations.liveShares(server, roomId).isEmpty() && roomId !in LiveLocationService.state.value }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
