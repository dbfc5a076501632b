/*
 * Checks a room's details, members, invites, notification mode and settings, driven as alice. Each
 * test signs alice in on a fresh server name that lists four accounts, and logs bob in (and dave
 * when needed) as separate SDK clients with their own temporary stores. Rooms are made through the
 * SDK and opened with an OPEN_ROOM intent. The test then clicks and types in the semantics trees
 * of every window, found through WindowManagerGlobal's view list. The Choreographer stays paused,
 * so idle() moves the main looper's clock on, and waitUntil repeats idle, layout and the check.
 * Outcomes are read from bob's client or from the room model under the StubRooms lock.
 */
package app.poppy.ui

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRoomDetails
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
import unnamed.SessionState
import unnamed.TestAndroidKeyStore

/**
 * A room's details, members, invite, notifications and settings, driven from MainActivity as alice
 * would, through the semantics tree of every window (the sheets and dialogs are windows of their
 * own); bob acts through the SDK bindings as another client.
 */
@Config(qualifiers = "h891dp")
@RunWith(RobolectricTestRunner::class)
class RoomDetailsTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through controller on each use, so it always gives the current activity.
     */
    private val activity get() = controller.get()
    /**
     * The property's previous value, or null when it was unset, restored or cleared in finish.
     */
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private lateinit var bob: Client

    @Before
    fun start() {
        // The sheets and dialogs animate; paused, frames wait for the clock, which idle() moves on.
        ShadowChoreographer.setPaused(true)
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "details-ui${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // carol is only ever invited and never logs in; dave logs in only in the members test.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2,carol:pw,dave:pw")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        // Signs alice in without the sign-in screen, then waits for the room list's "Chats" before
        // bob logs in.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Chats")
        bob = login("bob", "hunter2")
    }

    @After
    fun finish() {
        // runCatching keeps a teardown error, such as one raised when start failed before the
        // controller was built, from replacing the test's own failure.
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        // Unpauses the Choreographer so later test classes get frames without moving the clock.
        ShadowChoreographer.setPaused(false)
        // Restores the saved homeservers value, or clears the property when none was saved.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * Each client gets its own temporary directory, used for both SQLite paths, so stores never
     * mix.
     */
    private fun login(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /**
     * The cast fails the test when the app's session is not logged in.
     */
    private fun aliceClient(): Client =
        ((RuntimeEnvironment.getApplication() as PoppyApp).appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session.client

    /** A room that [creator] makes (name, address, topic) with [invite]d accounts; the [joining] ones join. */
    private fun room(creator: Client, name: String, alias: String? = null, topic: String? = null, invite: List<String>, joining: List<Client>): String =
        runBlocking {
            // Private, unencrypted rooms. Invitees are turned into full ids, for example "bob"
            // into "@bob:details-ui1.test", and the alias is passed as given.
            val id = creator.createRoom(CreateRoomParameters(name = name, topic = topic, isEncrypted = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = invite.map { "@$it:$server" }, canonicalAlias = alias))
            // Each joining client must see the invite, or the !! fails.
            joining.forEach { it.getRoom(id)!!.join() }
            id
        }

    /**
     * Takes no lock itself; callers wrap their reads in synchronized(StubRooms).
     */
    private fun model() = StubRooms.server(server)

    /**
     * null when the user has never been in the room.
     */
    private fun membership(roomId: String, user: String) = synchronized(StubRooms) { model().rooms.getValue(roomId).members["@$user:$server"] }

    /** Opens the room (as a notification would) and its details through the header. */
    private fun openDetails(roomId: String, name: String) {
        // Opens the room through the same intent action a notification would use.
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId))
        waitUntil { name in texts() && texts().any { it.endsWith(" members") } }
        // Clicks whatever member count the header shows, such as "2 members", which opens the
        // details.
        click(texts().first { it.endsWith(" members") })
        waitFor("Room info")
    }

    @Test
    fun detailsShowTheRoomAndEditNameAndTopicCopyTheLinkFavouriteAndLeave() {
        val roomId = room(aliceClient(), "Plans", alias = "plans", topic = "Lunch", invite = listOf("bob"), joining = listOf(bob))
        openDetails(roomId, "Plans")
        // alice made the room and bob joined, so the count is 2.
        waitUntil { "#plans:$server" in texts() && "Lunch" in texts() && "2 members" in texts() }
        assertTrue(texts().toString(), "Plans" in texts())

        click("Edit name")
        waitFor("Room name")
        type("Name", "Plans for Friday")
        click("OK")
        waitFor("Plans for Friday")
        // Read from bob's client, so the new name must have reached the room, not only alice's
        // screen.
        waitUntil { runBlocking { bob.getRoom(roomId)!!.roomInfo().displayName } == "Plans for Friday" }
        click("Edit topic")
        type("Topic", "Lunch at noon")
        click("OK")
        waitFor("Lunch at noon")
        waitUntil { runBlocking { bob.getRoom(roomId)!!.roomInfo().topic } == "Lunch at noon" }

        click("Copy room link")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // The link encodes the alias's '#' as %23, so "#plans:details-ui1.test" becomes
        // ".../#/%23plans:details-ui1.test".
        waitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "https://matrix.to/#/%23plans:$server" }
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())

        toggle("Favourite")
        // The favourite shows up in alice's account on the model.
        waitUntil { synchronized(StubRooms) { roomId in model().account("@alice:$server").favourites } }

        click("Leave room")
        waitFor("Leave room?")
        // Matching is on whole strings, so "Leave" picks the dialog's button and not the "Leave
        // room" row; within keeps it inside the dialog.
        click("Leave", within = "Leave room?")
        waitUntil { membership(roomId, "alice") == Membership.LEFT }
        // After leaving, the app is back on the room list.
        waitFor("Chats")
    }

    @Test
    fun membersShowAndNarrowAndTheSheetMessagesRemovesAndBansAsAlicesPowerAllows() {
        val dave = login("dave", "pw")
        // carol is invited only, while alice and dave join bob's room, so the count is 3; the
        // people list still shows all four.
        val roomId = room(bob, "Team", invite = listOf("alice", "carol", "dave"), joining = listOf(aliceClient(), dave))
        openDetails(roomId, "Team")
        waitFor("3 members")
        click("People")
        waitUntil { listOf("alice", "bob", "carol", "dave").all { it in texts() } }
        // "car" keeps only carol; clearing the field below brings everyone back.
        type("Search members", "car")
        waitUntil { "carol" in texts() && "dave" !in texts() && "bob" !in texts() }
        type("Search members", "")
        waitFor("dave")

        // alice has the level of a new room's members (0): the homeserver refuses both.
        click("carol")
        click("Remove from room")
        waitUntil { ShadowToast.getTextOfLatestToast() == "You cannot kick user @carol:$server." }
        // The refused removal leaves carol invited, and the refused ban below leaves dave joined.
        assertEquals(Membership.INVITED, membership(roomId, "carol"))
        click("dave")
        click("Ban")
        waitUntil { ShadowToast.getTextOfLatestToast() == "You don't have permission to ban" }
        assertEquals(Membership.JOINED, membership(roomId, "dave"))

        // With a moderator's level, carol's invite is withdrawn and dave is banned.
        StubRoomDetails.setPowerLevel(server, roomId, "@alice:$server", 50)
        click("carol")
        click("Remove from room")
        // Withdrawing an invite gives carol the LEFT membership.
        waitUntil { membership(roomId, "carol") == Membership.LEFT }
        click("dave")
        click("Ban")
        waitUntil { membership(roomId, "dave") == Membership.BANNED }

        // "Send message" opens the direct chat with bob, made for it.
        click("bob")
        click("Send message")
        // Errors from getDmRoom count as not found, so waitForValue keeps polling until the direct
        // room exists.
        val dm = waitForValue { runCatching { aliceClient().getDmRoom("@bob:$server") }.getOrNull() }
        waitUntil { "Message" in texts() && "People" !in texts() }
        // The direct chat was made for this click, so bob is only invited to it so far.
        assertEquals(Membership.INVITED, membership(dm.id(), "bob"))
    }

    @Test
    fun invitingBobMakesHimInvitedAndAnInvalidIdShowsTheError() {
        // alice alone; nobody is invited yet.
        val roomId = room(aliceClient(), "Plans", invite = emptyList(), joining = emptyList())
        openDetails(roomId, "Plans")
        click("Invite people")
        waitFor("Invite someone")
        type("Matrix ID", "@bob:$server")
        click("OK")
        waitUntil { membership(roomId, "bob") == Membership.INVITED }

        click("Invite people")
        // An id without '@' and server is refused with a toast, and no invite is sent.
        type("Matrix ID", "bob")
        click("OK")
        waitUntil { ShadowToast.getTextOfLatestToast() == "bob is not a valid user ID" }
    }

    @Test
    fun theRoomsNotificationModeChangesItsLabelAndDefaultRestoresIt() {
        val roomId = room(aliceClient(), "Plans", invite = listOf("bob"), joining = listOf(bob))
        openDetails(roomId, "Plans")
        waitFor("Default (All messages)")
        // null means the room has no mode of its own and follows the default.
        fun mode() = synchronized(StubRooms) { model().account("@alice:$server").modes[roomId] }
        for ((label, mode) in listOf("Mute" to RoomNotificationMode.MUTE, "Mentions and keywords" to RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY,
            "All messages" to RoomNotificationMode.ALL_MESSAGES)) {
            click("Notifications")
            waitFor("Notify me for")
            click(label, within = "Notify me for")
            // Each pick must reach the model, show its label and close the "Notify me for" sheet
            // before the next one starts.
            waitUntil { mode() == mode && label in texts() && "Notify me for" !in texts() }
        }
        click("Notifications")
        click("Default", within = "Notify me for")
        // Choosing Default removes the room's own mode, and the label returns to the default text.
        waitUntil { mode() == null && "Default (All messages)" in texts() }
    }

    @Test
    fun roomSettingsEditTheNameAndTopicAndSetTheNotificationMode() {
        val roomId = room(aliceClient(), "Plans", topic = "Lunch", invite = listOf("bob"), joining = listOf(bob))
        openDetails(roomId, "Plans")
        click("Room settings")
        // The settings screen replaces Room info and shows the topic and the notification options
        // inline.
        waitUntil { "Room info" !in texts() && "Lunch" in texts() && "Notify me for" in texts() }
        click("Edit name")
        type("Name", "Plans for Friday")
        click("OK")
        waitUntil { runBlocking { bob.getRoom(roomId)!!.roomInfo().displayName } == "Plans for Friday" }
        waitFor("Plans for Friday")
        click("Edit topic")
        type("Topic", "Lunch at noon")
        click("OK")
        waitFor("Lunch at noon")
        // Clicked without within, since here the options are on the screen itself.
        click("Mute")
        waitUntil { synchronized(StubRooms) { model().account("@alice:$server").modes[roomId] } == RoomNotificationMode.MUTE }
        click("Default")
        waitUntil { synchronized(StubRooms) { model().account("@alice:$server").modes[roomId] } == null }
    }

    private fun waitFor(text: String) = waitUntil { text in texts() }

    /**
     * Keeps the last value polled in found.
     */
    private fun <T : Any> waitForValue(value: () -> T?): T {
        var found: T? = null
        waitUntil { found = value(); found != null }
        // waitUntil returns only once found is non-null, and throws otherwise, so the !! cannot
        // fail here.
        return found!!
    }

    /** Lays out pending changes (so that lazy lists show their items) and idles until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 100 tries, 50 ms apart, each idling first.
        repeat(100) {
            idle()
            // Lays out every window's compose root so that lazy list items and new dialog content
            // join the trees before the check.
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        // The message lists every text shown, to make a failure readable.
        throw AssertionError("not reached; screen: " + texts())
    }

    /** Runs what is due and a few frames (a bounded 48 ms). */
    private fun idle() {
        ShadowLooper.idleMainLooper()
        // The Choreographer is paused from start on, so frames run only when the looper's clock is
        // moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    private fun click(text: String, within: String? = null) {
        fun clickable(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick)
        // Waits until some clickable node shows the text, since sheets and dialogs appear after a
        // delay.
        waitUntil { all(roots()).any { clickable(it) && all(it).any { d -> text in d.texts() } } }
        // The scope is the last node whose subtree shows the within text and a clickable node
        // showing the text. For click("Mentions and keywords", within = "Group chats") that is the
        // group holding both, not the Direct chats section.
        val scope = within?.let { w ->
            all(roots()).lastOrNull { n -> all(n).any { w in it.texts() } && all(n).any { d -> clickable(d) && all(d).any { text in it.texts() } } }
                ?: throw AssertionError("no \"$text\" in \"$w\"; screen: " + texts())
        }
        val nodes = scope?.let(::all) ?: all(roots())
        // all() lists each node before its children, so among clickable nodes showing the text,
        // the last one is the deepest, such as the button rather than its clickable row.
        val node = nodes.lastOrNull { clickable(it) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        // The click fails with an exception if the node's OnClick has no action.
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Switches the switch of the row showing [row]. */
    private fun toggle(row: String) {
        fun switch(n: SemanticsNode) = n.config.contains(SemanticsProperties.ToggleableState)
        // The last row that shows the label and holds a node with ToggleableState, clicked through
        // that node's OnClick.
        val node = all(roots()).last { n -> all(n).any { row in it.texts() } && all(n).any(::switch) }
        all(node).first(::switch).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        // Waits for the field, since a dialog may still be opening; the label is matched anywhere
        // in the field's subtree.
        waitUntil { all(roots()).any { it.config.contains(SemanticsActions.SetText) && all(it).any { d -> label in d.texts() } } }
        val node = all(roots()).last { it.config.contains(SemanticsActions.SetText) && all(it).any { d -> label in d.texts() } }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    /** The compose roots of every window: the activity's and its popups' and dialogs'. */
    private fun composeViews(): List<ViewRootForTest> {
        // WindowManagerGlobal's private mViews holds the root view of every window, so sheets and
        // dialogs are found along with the activity.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global) as List<View>).toList()
        fun find(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        return windows.flatMap(::find)
    }

    /**
     * Unmerged trees, so each text node is read on its own.
     */
    private fun roots(): List<SemanticsNode> = composeViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap(::all)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    companion object {
        /**
         * One counter for the class, so each test gets its own server name.
         */
        private val counter = AtomicInteger()
    }
}
