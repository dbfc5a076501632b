/*
 * Checks message search across rooms, driven from alice's room list through the semantics tree.
 * Each test gets its own server name; the homeservers property is set before the activity and
 * bob's client are built, and finish puts it back. bob is a separate SDK client with its own
 * temporary store: he creates the rooms, alice's client joins them, and bob sends the messages.
 * The test then types queries and checks the hits, a second page of results, the empty result and
 * that tapping a hit opens its room.
 */
package app.poppy.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubSearch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/**
 * Message search driven as alice would from the room list's top bar, through the semantics tree;
 * bob acts through the SDK bindings as another client.
 */
@Config(qualifiers = "h891dp")
@RunWith(RobolectricTestRunner::class)
class MessageSearchTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The property's previous value, or null when it was unset, so that finish can restore or
     * clear it.
     */
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private lateinit var bob: Client

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "msearch${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Lists alice and bob with the passwords that signInAlice and bob's login below use; it
        // must be set before either logs in.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // bob's client uses its own temporary directory for both SQLite paths, so its store stays
        // apart from the app's.
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        // Restores the saved value, or removes the property when there was none, so this test's
        // server does not leak into later test classes.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun signInAlice() {
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
    }

    /** bob creates a room and invites alice; with [join] alice's own client joins it. */
    private fun bobsRoom(name: String, join: Boolean = true, isDirect: Boolean = false): String = runBlocking {
        // Private, unencrypted rooms with alice invited. Without join she stays invited, and the
        // room id is returned for send.
        val id = bob.createRoom(CreateRoomParameters(name = name, isEncrypted = false, isDirect = isDirect, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server")))
        if (join) aliceClient().getRoom(id)!!.join()
        id
    }

    private fun aliceClient(): Client =
        session().client

    /**
     * bob posts through his own room timeline as markdown content, so alice receives the message
     * like any other member's.
     */
    private fun send(roomId: String, text: String) = runBlocking { bob.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown(text)) }

    @Test
    fun searchFindsMessagesOfTwoRoomsLoadsMoreShowsTheEmptyTextAndAHitOpensItsRoom() {
        signInAlice()
        waitFor("No chats yet")
        // Two results a page: the three matches come in two pages.
        StubSearch.pageSize(server, 2)
        // Three of the four messages contain "picnic" (one capitalised), so with two results a
        // page they fill a second page; "Weather looks fine" must never match.
        val plans = bobsRoom("Plans")
        val garden = bobsRoom("Garden")
        send(plans, "The picnic is on Sunday")
        send(garden, "Bring plates for the picnic")
        send(plans, "Weather looks fine")
        send(garden, "Picnic blanket found")
        // Waiting for the second room's name means the room list has both rooms before search
        // opens.
        waitFor("Garden")
        click("Search messages")
        waitFor("Search messages")
        type("picnic")
        // Passes only once all three hits show, which needs the second page to have loaded.
        waitUntil { listOf("The picnic is on Sunday", "Bring plates for the picnic", "Picnic blanket found").all { it in texts() } }
        assertTrue(texts().toString(), "Weather looks fine" !in texts())
        assertTrue(texts().toString(), "Plans" in texts() && "Garden" in texts())
        // A query with no match shows the empty text; the following query replaces it with its own
        // hit.
        type("volcano")
        waitFor("No messages found. Older encrypted history is indexed in the background while Larkspur is open.")
        type("blanket")
        waitFor("Picnic blanket found")
        click("Picnic blanket found")
        // "2 members" shows that the hit's room (alice and bob) opened, and the next check that
        // the search screen is gone.
        waitFor("2 members")
        assertTrue(texts().toString(), "Search messages" !in texts())
    }

    /** Types [value] into the query field. */
    private fun type(value: String) {
        // The last node in all(roots()) that offers SetText is taken as the query field.
        val node = all(roots()).last { it.config.contains(SemanticsActions.SetText) }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    /** Runs what is due; with the Choreographer paused, also a few frames (a bounded 48 ms). */
    override fun idle() {
        // Runs the tasks already due on the main looper.
        ShadowLooper.idleMainLooper()
        // When the Choreographer is paused, frames wait for the clock, so the main looper's clock
        // is moved on by 48 ms to let the frames due in that time run. The step is bounded rather
        // than idling without end.
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    private companion object {
        /**
         * One counter for the whole class, so each test gets a distinct server name.
         */
        val counter = AtomicInteger()
    }
}
