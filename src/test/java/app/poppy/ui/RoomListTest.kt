package app.poppy.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.poppy.PoppyApp
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.ROOM_LIST_PAGE_SIZE
import unnamed.SessionState
import unnamed.TestAndroidKeyStore

/**
 * The Rooms destination driven as alice would, through the semantics tree of every window (the
 * row menu and the leave dialog are popups); bob acts through the SDK bindings as another client.
 */
// A phone's size: the room list's banner (recovery and notification cards) leaves room for the list,
// and the filter chips (drawn with real fonts) fit its width.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class RoomListTest {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private lateinit var bob: Client

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "rooms${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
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
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun signInAlice() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
    }

    /** bob creates a room and invites alice; with [join] alice's own client joins it. */
    private fun bobsRoom(name: String, join: Boolean = true, isDirect: Boolean = false): String = runBlocking {
        val id = bob.createRoom(CreateRoomParameters(name = name, isEncrypted = false, isDirect = isDirect, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server")))
        if (join) aliceClient().getRoom(id)!!.join()
        id
    }

    private fun aliceClient(): Client =
        ((RuntimeEnvironment.getApplication() as PoppyApp).appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session.client

    private fun send(roomId: String, text: String) = runBlocking { bob.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown(text)) }

    @Test
    fun aliceSeesHerRoomsWithPreviewsNewestFirstAndAChipNarrowsThem() {
        signInAlice()
        waitFor("No chats yet")
        val plans = bobsRoom("Plans")
        val dm = bobsRoom("Bob", isDirect = true)
        send(plans, "Lunch at noon?")
        waitUntil { texts().any { it.endsWith("Lunch at noon?") } }
        send(dm, "Hi alice")
        waitUntil { texts().any { it.endsWith("Hi alice") } }
        val texts = texts()
        assertTrue(texts.toString(), "Chats" in texts)
        // Newest first: the direct chat's message came last.
        assertTrue(texts.toString(), texts.indexOf("Bob") in 0 until texts.indexOf("Plans"))
        click("People")
        waitUntil { "Plans" !in texts() }
        assertTrue(texts().toString(), "Bob" in texts())
        click("Groups")
        waitUntil { "Bob" !in texts() && "Plans" in texts() }
    }

    @Test
    fun bobsInviteShowsAndAcceptJoinsWhileDeclineRemovesIt() {
        signInAlice()
        waitFor("No chats yet")
        val party = bobsRoom("Party", join = false)
        waitFor("Party")
        click("Invites")
        waitFor("Party")
        click("All")
        val other = bobsRoom("Other", join = false)
        waitFor("Other")

        click("Accept", within = "Party")
        waitUntil { runBlocking { aliceClient().getRoom(party)!!.membership() } == Membership.JOINED }
        click("Decline", within = "Other")
        waitUntil { "Other" !in texts() }
        val membership = runBlocking { aliceClient().getRoom(other)?.membership() }
        assertTrue("$membership", membership == null || membership == Membership.LEFT)
    }

    @Test
    fun tappingARowOpensItsRoom() {
        signInAlice()
        waitFor("No chats yet")
        bobsRoom("Plans")
        waitFor("Plans")
        click("Plans")
        waitFor("2 members")
        assertTrue("No chats yet" !in texts())
    }

    @Test
    fun readingARoomClearsItsBadgeWithAReceiptOfTheSettingsType() {
        signInAlice()
        waitFor("No chats yet")
        val plans = bobsRoom("Plans")
        fun read(type: ReceiptType) {
            send(plans, "One")
            send(plans, "Two")
            waitFor("2")
            click("Plans")
            waitFor("Two")
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitUntil { "Chats" in texts() && "2" !in texts() }
            assertEquals(type, synchronized(StubRooms) { StubRooms.server(server).rooms.getValue(plans).receiptTypes["@alice:$server"] })
        }
        read(ReceiptType.READ)
        // "Send read receipts" off (the Appearance & privacy switch): the receipt is private.
        (RuntimeEnvironment.getApplication() as PoppyApp).appContainer.settings.sendReceipts.value = false
        read(ReceiptType.READ_PRIVATE)
    }

    @Test
    fun theRowMenuMarksReadFavouritesMutesAndLeaves() {
        // An open Popup (the row's DropdownMenu) polls its position on every frame
        // (withInfiniteAnimationFrameNanos), and Robolectric's unpaused Choreographer runs each
        // frame at once, advancing the clock: idling the looper then never ends. Paused, frames
        // wait for the clock, which idle() moves on by a bounded time.
        ShadowChoreographer.setPaused(true)
        signInAlice()
        waitFor("No chats yet")
        val plans = bobsRoom("Plans")
        waitFor("Plans")
        // Each choice closes the menu; opened again, it offers the opposite.
        choose("Plans", "Mark as unread")
        choose("Plans", "Mark as read")
        choose("Plans", "Favourite")
        click("Favourites")
        waitFor("Plans")
        click("All")
        choose("Plans", "Remove from favourites")
        choose("Plans", "Mute")
        choose("Plans", "Unmute")
        choose("Plans", "Mute")
        choose("Plans", "Leave")
        waitFor("Leave room?")
        click("Leave", within = "Leave room?")
        waitUntil { "Plans" !in texts() }
        val membership = runBlocking { aliceClient().getRoom(plans)?.membership() }
        assertTrue("$membership", membership == null || membership == Membership.LEFT)
    }

    @Test
    fun scrollingToTheEndShowsTheNextPage() {
        // More rooms than one page (ROOM_LIST_PAGE_SIZE): the oldest are on the second page.
        val count = ROOM_LIST_PAGE_SIZE + 10
        runBlocking {
            for (i in 1..count) bob.createRoom(CreateRoomParameters(name = "Room %03d".format(i), isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server")))
        }
        signInAlice()
        waitFor("Room %03d".format(count))
        val session = ((RuntimeEnvironment.getApplication() as PoppyApp).appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session
        // Near the end the list asks for the next page, whose rooms then show at its end.
        waitUntil { scrollList(); "Room 001" in texts() }
        assertTrue("${session.roomList.summaries.value.size}", session.roomList.summaries.value.size == count)
    }

    /** Opens [row]'s menu, waits for [item] there and chooses it; waits until the menu has closed. */
    private fun choose(row: String, item: String) {
        click("Room actions", within = row)
        waitUntil { item in texts() && "Leave" in texts() }
        click(item)
        waitUntil { "Room actions" in texts() && "Mark as read" !in texts() && "Mark as unread" !in texts() }
    }

    private fun waitFor(text: String) = waitUntil { text in texts() }

    /** Lays out pending changes (so that lazy lists show their items) and idles until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            idle()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached; screen: " + texts())
    }

    /** Runs what is due; with the Choreographer paused, also a few frames (a bounded 48 ms). */
    private fun idle() {
        ShadowLooper.idleMainLooper()
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    private fun click(text: String, within: String? = null) {
        fun clickable(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick)
        fun row(w: String) = all(roots()).lastOrNull { n -> all(n).any { w in it.texts() } && all(n).any { text in it.texts() } && all(n).any { d -> clickable(d) && all(d).any { text in it.texts() } } }
        // A row below the list's visible end is scrolled to first (the banner takes room on a small screen).
        val scope = within?.let { w -> row(w) ?: run { scrollList(); row(w) } ?: throw AssertionError("no \"$text\" in \"$w\"; screen: " + texts()) }
        val nodes = scope?.let(::all) ?: all(roots())
        val node = nodes.lastOrNull { clickable(it) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Scrolls the room list (the vertically scrollable node) towards its end. */
    private fun scrollList() {
        val list = all(roots()).last { it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
        list.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        idle()
        composeViews().forEach { it.measureAndLayoutForTest() }
    }

    /** The compose roots of every window: the activity's and its popups' and dialogs'. */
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
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    private companion object {
        val counter = AtomicInteger()
    }
}
