/*
 * Robolectric tests that drive the room screen of MainActivity through the Compose semantics tree
 * of every window. Meanwhile bob, a second SDK client, sends messages, reacts and creates the
 * room, and the tests read the homeserver's model in StubRooms directly under a lock on StubRooms.
 * start points a per-test server name at a system property, launches the activity, signs alice in
 * through the app, and has bob create "Plans" with alice joined. Tests open the room by intent,
 * act through click, type and longClick, and poll with waitUntil. Assertions check both what the
 * screen shows and what the server model recorded: messages, typing, pins and reachability.
 */
package app.poppy.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.poppy.PoppyApp
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.Colors
import unnamed.HtmlColors
import unnamed.HtmlRenderer
import unnamed.TestAndroidKeyStore

/** The room screen driven from MainActivity; bob acts through the bindings as another client. */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest {
    /**
     * Kept for the whole test; the activity getter below reads it on each use, so it always
     * returns the controller's current activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The property's value before this test, or null when it was unset; restore writes it back or
     * clears the property, so no test's server name leaks into the next.
     */
    private var savedHomeservers: String? = null
    private lateinit var bob: Client
    private lateinit var roomId: String
    private lateinit var server: String

    /**
     * Order matters: the homeserver property is written before the activity or any client is
     * built, and alice is signed into the app before bob's and the room's setup.
     */
    @Before
    fun start() {
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "room${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        TestAndroidKeyStore.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        // Signs alice in through the app's own container; waiting for "Chats" makes sure the room
        // list is up before bob acts.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Chats")
        bob = runBlocking {
            val dir = Files.createTempDirectory("poppy-bob").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
        }
        // A separate SDK client for alice with its own temporary store, used only to join bob's
        // room; the app's session learns of the join through the shared server.
        val alice = runBlocking {
            val dir = Files.createTempDirectory("poppy-alice").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("alice", "secret", null, null) }
        }
        // Each test starts with a private, unencrypted room named "Plans" that alice has joined,
        // which is why the header later reads "2 members".
        roomId = runBlocking {
            val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
            bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        }
    }

    @After
    fun restore() {
        // runCatching lets teardown carry on when a lifecycle step throws; idling then runs
        // whatever those steps posted to the main looper.
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * bob posts through his own timeline, so the message reaches alice's screen only by way of the
     * server.
     */
    private fun bobSends(text: String) = runBlocking {
        val room = bob.getRoom(roomId)!!
        room.timeline().send(messageEventContentFromMarkdown(text))
    }

    private fun openRoom() {
        // newIntent hands the intent to the already running activity with the room id as an extra;
        // the wait ends once the room's name is shown.
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId))
        waitFor("Plans")
    }

    @Test
    fun openingARoomShowsItsHeaderWithNameAndMemberCount() {
        runBlocking { bob.setDisplayName("Bob Stone") }
        bobSends("Lunch at noon?")
        openRoom()
        waitFor("2 members")
        assertTrue(texts().contains("Message"))
        // bob's message shows with his display name as its sender, under a day separator.
        waitFor("Lunch at noon?")
        waitFor("Bob Stone")
        // A day separator such as "Monday, 3 March" matches: a word ending in "day", a comma, a
        // day number and a month word.
        assertTrue(texts().toString(), texts().any { it.matches(Regex("\\w+day, \\d+ \\w+")) })

        // bob reacts; alice's chip adds her own reaction and takes it back (SendEventAction, mode 1).
        val eventId = synchronized(StubRooms) { StubRooms.server(server).rooms[roomId]!!.messages.last().eventId }
        // bob reacts to the newest message in the server model, so the chip reads "👍 1"; alice's
        // first click makes it 2 and her second takes it back to 1.
        runBlocking { bob.getRoom(roomId)!!.timeline().toggleReaction(EventOrTransactionId.EventId(eventId), "👍") }
        waitFor("👍 1")
        click("👍 1")
        waitFor("👍 2")
        click("👍 2")
        waitFor("👍 1")
    }

    @Test
    fun scrollingUpLoadsOlderMessagesAndJumpToLatestReturns() {
        // 120 messages, more than opening loads, so the oldest appear only after scrolling.
        runBlocking { val timeline = bob.getRoom(roomId)!!.timeline(); (1..120).forEach { timeline.send(messageEventContentFromMarkdown("Note $it")) } }
        openRoom()
        waitFor("Note 120")
        // The first page and the pagination that opening starts hold 70 messages; reaching the top loads the rest.
        waitUntil { scrollToEnd(); "Note 1" in texts() }
        // After scrolling to the oldest note, this button brings the view back to the newest one.
        click("Jump to latest")
        waitFor("Note 120")
    }

    @Test
    fun theComposerKeepsADraftWhenTheRoomIsLeftAndReopened() {
        openRoom()
        type("Message", "Half a thought")
        // Leaving by the back dispatcher returns to the list; the draft must survive this round
        // trip and show again as the field's editable text.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Chats")
        openRoom()
        waitFor("Half a thought")
    }

    /** Scrolls the timeline to its oldest loaded item (the list is drawn newest first, from the bottom). */
    private fun scrollToEnd() {
        val list = all(roots()).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        // count - 1 is the last index; with 70 rows loaded it scrolls to index 69, the oldest
        // item, because the list is drawn newest first.
        val count = list.config[SemanticsProperties.CollectionInfo].rowCount
        list.config[SemanticsActions.ScrollToIndex].action!!(count - 1)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun typingSendsATypingNoticeUnlessThePrivacySettingIsOff() {
        openRoom()
        waitFor("2 members")
        // Copied under the lock, so a comparison sees one consistent snapshot of who is typing.
        fun typing() = synchronized(StubRooms) { StubRooms.server(server).rooms[roomId]!!.typing.toList() }
        type("Message", "Hel")
        waitUntil { typing() == listOf("@alice:$server") }
        // An empty field must withdraw alice's typing notice.
        type("Message", "")
        waitUntil { typing().isEmpty() }
        (RuntimeEnvironment.getApplication() as PoppyApp).appContainer.settings.sendTyping.value = false
        type("Message", "Hello")
        // Waiting for an absence cannot end early, so this idles ten times, 20 ms apart, before
        // checking that no notice was sent.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(typing().isEmpty())
    }

    /** The room's messages on the stand-in homeserver. */
    private fun messages() = synchronized(StubRooms) { StubRooms.server(server).rooms[roomId]!!.messages.toList() }

    private fun send(text: String) {
        type("Message", text)
        click("Send")
    }

    @Test
    fun sendingAMentionOfBobAndAnEmote() {
        openRoom()
        waitFor("2 members")
        // The partial "@bo" brings up a suggestion showing "bob"; the full text is then typed over
        // the field before sending.
        type("Message", "Lunch @bo")
        click("bob")
        type("Message", "Lunch @bob today?")
        click("Send")
        // The plain body carries the mention as a Markdown matrix.to link; the bubble renders the HTML
        // body (TimelineContentKt's TextContent through HtmlFormatter), where the mention shows as the name.
        waitFor("Lunch bob today?")
        // The matrix.to link sits only in the plain body and must not appear on screen.
        assertFalse(texts().any { "matrix.to" in it })
        val mention = messages().last()
        assertEquals("@alice:$server", mention.sender)
        // Either the explicit mentions field or the HTML body naming bob counts as a mention.
        assertTrue(mention.content.body + " / " + mention.content.html + " / " + mention.content.mentions,
            mention.content.mentions?.userIds?.contains("@bob:$server") == true || mention.content.html.orEmpty().contains("@bob:$server"))
        send("/me waves")
        // An emote shows its body (in italics, TimelineContentKt's TextContent).
        waitFor("waves")
        assertEquals(org.gallarel.rustsdk.StubTimelines.Content.Type.EMOTE, messages().last().content.type)
    }

    @Test
    fun aSpoilerWithoutAReasonIsHiddenAndABadMentionLinkStaysALink() {
        val spoiler = Color.Red.value.toLong()
        // Only the last argument is red, so a red span over "a twist" proves that spoiler styling
        // used it.
        val colors = HtmlColors(Colors.BLACK, Colors.BLACK, Colors.BLACK, Colors.BLACK, Colors.BLACK, Colors.BLACK, Colors.BLACK, spoiler)
        val hidden = HtmlRenderer.render("Ends with <span data-mx-spoiler>a twist</span>", colors, null)
        assertTrue(hidden.spanStyles.any { hidden.substring(it.start, it.end) == "a twist" && it.item.color == Color.Red })
        // The href ends in an incomplete percent escape; rendering must still keep the label,
        // giving "see bob".
        assertEquals("see bob", HtmlRenderer.render("see <a href=\"https://matrix.to/#/%E0%A4%A\">bob</a>", colors, null).text)
    }

    @Test
    fun plainShrugAndRoomMentionAreParsedBeforeSending() {
        openRoom()
        waitFor("2 members")
        // /plain escapes Markdown, so the stars are sent as text.
        send("/plain *hi*")
        // In Kotlin source "\\*hi\\*" is \*hi\*: each star escaped so Markdown keeps it literal.
        waitUntil { messages().lastOrNull()?.body == "\\*hi\\*" }
        send("/shrug ok")
        // The Kotlin literal gives the body ok ¯\\\_(ツ)\_/¯; Markdown turns \\ into \ and \_ into
        // _, so the screen shows ok ¯\_(ツ)_/¯.
        waitUntil { messages().last().body == "ok \u00af\\\\\\_(\u30c4)\\_/\u00af" }
        // Its Markdown's backslash escapes show as the characters they escape.
        waitFor("ok \u00af\\_(\u30c4)_/\u00af")
        // "@room" counts only as a word of its own.
        send("x@room @rooms")
        waitUntil { messages().last().body == "x@room @rooms" }
        // Neither "x@room" nor "@rooms" is "@room" standing alone, so no room mention is set.
        assertFalse(messages().last().content.mentions!!.room)
        send("@room lunch")
        waitUntil { messages().last().body == "@room lunch" }
        assertTrue(messages().last().content.mentions!!.room)
    }

    @Test
    fun replyingToBobsMessageQuotesIt() {
        bobSends("Lunch at noon?")
        openRoom()
        waitFor("Lunch at noon?")
        longClick("Lunch at noon?")
        // The long click starts a reply; its banner begins with "Replying to".
        waitForText { it.startsWith("Replying to") }
        send("Sure")
        waitFor("Sure")
        val bobs = messages().first { it.body == "Lunch at noon?" }
        // The reply must point at bob's event id, not just repeat his text.
        assertEquals(bobs.eventId, messages().last().inReplyTo)
    }

    @Test
    fun editingAnOwnMessageMarksItEdited() {
        openRoom()
        send("Helo")
        waitFor("Helo")
        click("Helo")
        click("Edit")
        type("Message", "Hello")
        // Saving sends an edit of the same event, which the server model marks as edited.
        click("Save")
        waitFor("Hello")
        waitFor("(edited)")
        assertTrue(messages().last().edited)
    }

    @Test
    fun reactingFromTheMessageActions() {
        bobSends("Lunch at noon?")
        openRoom()
        waitFor("Lunch at noon?")
        click("Lunch at noon?")
        click("👍")
        waitFor("👍 1")
    }

    @Test
    fun removingAnOwnMessageAfterConfirming() {
        openRoom()
        send("Oops")
        waitFor("Oops")
        click("Oops")
        click("Remove")
        waitFor("Remove message?")
        // Scoped to the dialog so the confirm button is clicked, not the "Remove" item that opened
        // it.
        click("Remove", within = "Remove message?")
        waitFor("Message removed")
        assertTrue(messages().last().redacted)
    }

    @Test
    fun copyingTextAndALinkAndPinningAndUnpinning() {
        bobSends("Lunch at noon?")
        openRoom()
        waitFor("Lunch at noon?")
        click("Lunch at noon?")
        click("Copy text")
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        // The clipboard is polled because the copy may land after the click's idle.
        waitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "Lunch at noon?" }
        click("Lunch at noon?")
        click("Copy link")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Link copied" }
        val eventId = messages().last().eventId
        click("Lunch at noon?")
        click("Pin")
        waitUntil { synchronized(StubRooms) { eventId in StubRooms.server(server).rooms[roomId]!!.pinned } }
        // Pinning reaches the screen only after the server, so the actions are reopened and closed
        // again until "Unpin" is offered.
        waitUntil { click("Lunch at noon?"); val shown = "Unpin" in texts(); if (!shown) click("Close"); shown }
        click("Unpin")
        waitUntil { synchronized(StubRooms) { eventId !in StubRooms.server(server).rooms[roomId]!!.pinned } }
    }

    @Test
    fun aFailedSendIsRetriedOrCancelled() {
        openRoom()
        waitFor("2 members")
        // With the server marked unreachable, the send fails and the message shows a failure state
        // offering Retry and Cancel.
        synchronized(StubRooms) { StubRooms.server(server).reachable = false }
        send("Later")
        waitFor("Failed to send")
        synchronized(StubRooms) { StubRooms.server(server).reachable = true }
        click("Retry")
        waitUntil { messages().any { it.body == "Later" } }
        synchronized(StubRooms) { StubRooms.server(server).reachable = false }
        send("Never")
        waitFor("Failed to send")
        // Cancelling drops the local echo; the server must never receive the message.
        click("Cancel")
        waitUntil { "Never" !in texts() }
        assertFalse(messages().any { it.body == "Never" })
    }

    /**
     * Exact match on a whole text or content description; waitForText takes any predicate instead.
     */
    private fun waitFor(text: String) = waitForText { it == text }

    private fun waitForText(match: (String) -> Boolean) = waitUntil { texts().any(match) }

    /** Lays out pending changes (so that lazy lists show their items) and idles until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about five seconds plus idling, before failing
        // with everything on screen.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached; screen: " + texts())
    }

    private fun type(label: String, value: String) {
        // SetText replaces the field's whole content, so an empty value clears it; the looper is
        // then idled so the change takes effect.
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    private fun click(text: String, within: String? = null) {
        // With within, the scope is the last node that contains both the within text and a
        // clickable descendant showing the text; last throws when no node matches.
        val nodes = within?.let { w -> all(roots()).last { n -> all(n).any { w in it.texts() } && all(n).any { d -> d.config.contains(SemanticsActions.OnClick) && all(d).any { text in it.texts() } } } }
            ?.let(::all) ?: all(roots())
        // Nodes are listed parent first, so the last clickable match is the deepest or the latest
        // window's.
        val node = nodes.lastOrNull { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun longClick(text: String) {
        node(text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Same search as click but for any action key, taking the last node that has the action and
     * shows the text.
     */
    private fun <T : Function<Boolean>> node(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode =
        all(roots()).lastOrNull { it.config.contains(action) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" with $action; screen: " + texts())

    /** The compose roots of every window: the activity's and its dialogs'. */
    private fun composeViews(): List<ViewRootForTest> {
        // Reads WindowManagerGlobal's private view list by reflection to reach every window's
        // root, including dialogs; the list is copied before walking it.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global) as List<View>).toList()
        fun find(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        return windows.flatMap(::find)
    }

    /**
     * Unmerged roots keep child texts on their own nodes, so the scoped searches can tell a row
     * from its buttons.
     */
    private fun roots(): List<SemanticsNode> = composeViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap { all(it) }

    /**
     * EditableText is included so a field's current content, such as a kept draft, counts as shown
     * text.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    private companion object {
        /**
         * Shared by every test in the class in this process, giving room1.test, room2.test and so
         * on, one per test.
         */
        val counter = AtomicInteger()
    }
}
