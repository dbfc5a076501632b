package app.poppy.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/**
 * Discovery from the room list, driven from MainActivity as alice would: a space of the spaces
 * strip, and Explore's public rooms; bob makes the spaces and rooms through the SDK bindings as
 * another client.
 */
// A phone's height, as RoomListTest's: the list shows below the banner's cards.
@Config(qualifiers = "h891dp")
@RunWith(RobolectricTestRunner::class)
class SpacesExploreTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private lateinit var bob: Client

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // An open Popup (the "New chat" menu) polls its position on every frame, and Robolectric's
        // unpaused Choreographer runs each frame at once: idling would never end. Paused, frames
        // wait for the clock, which idle() moves on by a bounded time.
        ShadowChoreographer.setPaused(true)
        // A server per test: the stand-in's model is shared by the whole process.
        server = "spaces${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("No chats yet")
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** bob's room (a space with [isSpace]); invited, alice joins it unless [join] is false; a public one needs no invite. */
    private fun bobsRoom(name: String, isSpace: Boolean = false, join: Boolean = true, public: Boolean = false, topic: String? = null): String = runBlocking {
        val id = bob.createRoom(
            CreateRoomParameters(
                name = name, topic = topic, isEncrypted = false,
                visibility = if (public) RoomVisibility.Public else RoomVisibility.Private,
                preset = if (public) RoomPreset.PUBLIC_CHAT else RoomPreset.PRIVATE_CHAT,
                invite = listOf("@alice:$server").takeUnless { public }, isSpace = isSpace,
            ),
        )
        if (join) session().client.getRoom(id)!!.join()
        id
    }

    @Test
    fun aSpaceShowsInTheStripAndOpeningItListsItsRoomsAndNarrowsTheRoomList() {
        val team = bobsRoom("Team", isSpace = true)
        val lobby = bobsRoom("Lobby")
        bobsRoom("Elsewhere")
        StubRooms.server(server).addChild(team, lobby)
        val empty = bobsRoom("Quiet corner", isSpace = true)
        waitUntil { "Team" in texts() && "Quiet corner" in texts() && "Elsewhere" in texts() }

        click("Team")
        // The space's screen: its room, not the others of the room list, which narrows to it.
        waitUntil { "Lobby" in texts() && "Elsewhere" !in texts() }
        waitUntil { session().roomList.identifierFilter.value?.identifiers == listOf(lobby) }
        // Back on the room list: only the space's rooms, the space's chip selected.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitUntil { "Lobby" in texts() && "Elsewhere" !in texts() }
        assertEquals(listOf("Lobby"), session().roomList.summaries.value.map { it.displayName })

        click("Quiet corner")
        waitFor("This space has no rooms you can see.")
        waitUntil { session().roomList.identifierFilter.value?.spaceId == empty }
    }

    @Test
    fun exploreShowsPublicRoomsASearchNarrowsThemMoreLoadAtTheEndAndJoinOpensTheRoom() {
        for (i in 1..25) bobsRoom("Public %02d".format(i), join = false, public = true)
        val cooking = bobsRoom("Cooking club", join = false, public = true, topic = "Recipes and more")
        bobsRoom("Secret", join = false)

        openExplore()
        waitFor("Public 01")
        assertTrue(texts().toString(), "Secret" !in texts())
        // The first page holds 20 rooms; the list's end loads the next ones.
        waitUntil { scrollList(); "Cooking club" in texts() }

        type("Search public rooms", "cook")
        waitUntil { "Public 01" !in texts() && "Cooking club" in texts() }
        // Not joined yet: a tap asks first, and Join joins and opens the room.
        click("Cooking club")
        click("Join")
        waitFor("2 members")
        assertEquals(Membership.JOINED, runBlocking { session().client.getRoom(cooking)!!.membership() })
    }

    override fun idle() {
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    /** Opens Explore as alice would, from the room list's "New chat" menu. */
    private fun openExplore() {
        click("New chat")
        click("Explore public rooms")
        waitFor("Explore rooms")
    }

    /** Scrolls the screen's list (the vertically scrollable node) towards its end. */
    private fun scrollList() {
        val list = all(roots()).last { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
        list.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        idle()
        composeViews().forEach { it.measureAndLayoutForTest() }
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
