/*
 * Tests the three entries of the room list's "New chat" menu: join by address, start a chat, and
 * create a room. Each test signs bob in as an SDK client and then signs the app in as alice on a
 * new server name, so the list starts with "No chats yet". Each step drives the UI, then checks
 * the StubRooms model of the server, always while holding its lock. The Choreographer is paused,
 * and the bounded idle() moves its clock so that popups and dialogs draw a few frames each time.
 */
package app.poppy.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.poppy.PoppyApp
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.TestAndroidKeyStore

/**
 * Discovery from the room list's "New chat" menu, driven as alice would through the semantics tree
 * of every window (the menu is a popup, the join and person dialogs are dialogs): join by address,
 * start a chat, create a room. bob acts through the SDK bindings as another client.
 */
@Config(qualifiers = "h891dp")
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    /**
     * bob's own client; it creates the public room that alice joins by address, and the chat in
     * the second test is addressed to him.
     */
    private lateinit var bob: Client

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // The open menu's popup polls its position on every frame: paused, frames wait for idle()'s clock.
        ShadowChoreographer.setPaused(true)
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "joinchat${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Gives this server name the two accounts used here, with the passwords that the sign-ins
        // pass.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the activity finish its first frames before anyone signs in.
        idle()
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
        // The same app object through which setup signs in the app's session.
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        // The app session has no rooms yet, so the tests start from an empty list.
        waitFor("No chats yet")
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * This test's server in the shared StubRooms model; read it only while holding the StubRooms
     * lock.
     */
    private fun model() = StubRooms.server(server)

    @Test
    fun joinByAddressJoinsAndOpensAnUnknownAliasShowsTheErrorAndAJoinedRoomJustOpens() {
        val plans = runBlocking {
            // canonicalAlias "plans" makes the room reachable as #plans on this server, and the
            // public preset lets alice join it without an invite.
            bob.createRoom(CreateRoomParameters(name = "Plans", isEncrypted = false, visibility = RoomVisibility.Public, preset = RoomPreset.PUBLIC_CHAT, canonicalAlias = "plans"))
        }
        menu("Join by address")
        type("Room address", "#nope:$server")
        click("Join")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // An unknown alias shows the server's error as a toast.
        assertEquals("Room alias #nope:$server not found", ShadowToast.getTextOfLatestToast())
        // The join dialog stays open after an error, so the address can be changed and tried
        // again.
        assertTrue(texts().toString(), "Join a room" in texts())

        type("Room address", "#plans:$server")
        click("Join")
        waitFor("2 members")
        // Membership is read from the server model, not from the screen.
        assertEquals(Membership.JOINED, synchronized(StubRooms) { model().rooms[plans]!!.members["@alice:$server"] })

        back()
        waitFor("Plans")
        menu("Join by address")
        // A room id also works as an address; the room is joined already, so it just opens.
        type("Room address", plans)
        click("Join")
        waitFor("2 members")
        // The dialog has closed, because the room opened directly.
        assertTrue(texts().toString(), "Join a room" !in texts())
    }

    @Test
    fun messageCreatesTheDirectChatWithBobThenOpensTheExistingOne() {
        menu("Start a chat")
        type("Name or Matrix ID", "bob")
        click("@bob:$server")
        click("Message")
        // Polls until the app's session knows a direct room with bob, and returns its id.
        val dm = waitForValue { runBlocking { session().client.getDmRoom("@bob:$server") }?.id() }
        waitFor("Encrypted")
        synchronized(StubRooms) {
            val room = model().rooms[dm]!!
            assertTrue(room.params.isDirect)
            assertEquals(RoomPreset.TRUSTED_PRIVATE_CHAT, room.params.preset)
            // bob is only invited; his client has not joined.
            assertEquals(Membership.INVITED, room.members["@bob:$server"])
        }

        back()
        type("Name or Matrix ID", "@bob:$server")
        click("@bob:$server")
        click("Message")
        waitFor("Encrypted")
        // Sending a message a second time reuses the existing direct room: alice is still in
        // exactly one room.
        assertEquals(1, synchronized(StubRooms) { model().roomsOf("@alice:$server").size })
    }

    @Test
    fun createMakesThePublicRoomWithItsAddressAndOpensItWhileABlankNameCannotCreate() {
        menu("New room")
        // A name of spaces only counts as blank, so Create stays disabled.
        type("Room name", "   ")
        assertTrue(disabled("Create"))
        type("Room name", "Book club")
        type("Topic (optional)", "Monthly reads")
        click("Public room")
        type("Address", "books")
        // The toggle starts on; this click turns it off, which isEncrypted being false confirms
        // below.
        click("End-to-end encryption")
        assertTrue(!disabled("Create"))
        click("Create")
        // Only alice is in the new room.
        waitFor("1 members")
        synchronized(StubRooms) {
            val room = model().roomsOf("@alice:$server").single()
            assertEquals("Book club", room.params.name)
            assertEquals("Monthly reads", room.params.topic)
            assertEquals(RoomVisibility.Public, room.params.visibility)
            // The address "books" is stored as a full alias on this server.
            assertEquals("#books:$server", room.params.canonicalAlias)
            assertTrue(!room.params.isEncrypted)
        }
        // The room took the New room screen's place: back is the room list.
        back()
        waitFor("Book club")
        assertTrue(texts().toString(), "Room name" !in texts())
    }

    /** Opens the room list's "New chat" menu and chooses [item]. */
    private fun menu(item: String) {
        click("New chat")
        waitFor(item)
        click(item)
    }

    private fun back() {
        // Goes back the way the system back button does, then idles so that the screen changes.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Idles until [value] gives something, and returns it. */
    private fun <T : Any> waitForValue(value: () -> T?): T {
        // Holds the latest value; the loop stops once it is non-null.
        var found: T? = null
        waitUntil { found = value(); found != null }
        return found!!
    }

    /** Runs what is due, and a few frames (a bounded 48 ms of the paused Choreographer's clock). */
    override fun idle() {
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    /** Whether the clickable node showing [text] is disabled. */
    private fun disabled(text: String): Boolean =
        all(roots()).last { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }.config.contains(SemanticsProperties.Disabled)

    private companion object {
        // Gives each test its own server number, so the shared model never mixes rooms from
        // different tests.
        val counter = AtomicInteger()
    }
}
