/*
 * Sends and views media end to end on a homeserver name unique to each test. Setup signs the app
 * in as alice and builds separate SDK clients for bob and alice. bob creates a private room,
 * alice's client joins it, and a listener on bob's live timeline records what bob receives. The
 * tests drive the screen by its texts and semantics. They answer each picker request with URIs
 * served by PickedFiles, then check both what the screen shows and the message types bob parsed.
 * The paused Choreographer and the bounded idle() keep endless animations from blocking the waits.
 */
package app.poppy.ui

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.FileInfo
import org.gallarel.rustcomponents.sdk.ImageInfo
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
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubWebServer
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking
import unnamed.TestAndroidKeyStore

/**
 * Attachments and media from the room screen, driven from MainActivity: alice attaches photos, a
 * video and a file through the system's pickers (answered here as the system would, with files of a
 * test content provider); bob, a second client, sees what arrives and sends media of his own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h891dp")
class AttachmentsTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads controller.get() on each access, so helpers always act on the controller's current
     * activity.
     */
    private val activity get() = controller.get()
    /**
     * The homeserver property as it was before the test, restored by finish(); null means it was
     * unset, and finish() clears it again.
     */
    private var savedHomeservers: String? = null
    /**
     * Set in start() from counter, e.g. attach1.test then attach2.test, so accounts and rooms in
     * the process-wide StubRooms model never carry over between tests.
     */
    private lateinit var server: String
    /**
     * A second client with its own temporary store; it creates the room and sends the media that
     * alice sees.
     */
    private lateinit var bob: Client
    private lateinit var roomId: String
    /**
     * Fed by the listener that start() adds to bob's timeline, so the assertions can check the
     * type of the last message bob received.
     */
    private val bobEvents = Events()

    @Before
    fun start() {
        // "Preparing attachments…" animates for ever; paused, idle() moves the clock a bounded time.
        ShadowChoreographer.setPaused(true)
        server = "attach${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Gives this server name the two accounts used below, alice and bob, with the passwords
        // the sign-ins pass.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        TestAndroidKeyStore.install()
        // Registered before the activity is built, so the URIs that pick() returns already resolve
        // through the content resolver when the app queries and opens them.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Signs in the app's own session, which the UI uses; the SDK clients built below are
        // separate sessions.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Chats")
        bob = signIn("bob", "hunter2")
        // Used only to join the room; the app shows the room through its own session, which
        // belongs to the same account.
        val alice = signIn("alice", "secret")
        roomId = runBlocking {
            // Unencrypted, and it invites alice so that her client can join; the room is then "2
            // members", which openRoom() waits for.
            val params = CreateRoomParameters(name = "Trip", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
            // Returns the room id once alice has joined; getRoom(it)!! fails setup if alice's
            // client does not know the new room yet.
            bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        }
        runBlocking {
            // A live timeline that hides threaded events and uses daily date dividers; the
            // listener is added before any test sends, so bobEvents sees each later message.
            val config = TimelineConfiguration(TimelineFocus.Live(hideThreadedEvents = true), TimelineFilter.All, null, DateDividerMode.DAILY,
                TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
            bob.getRoom(roomId)!!.timelineWithConfiguration(config).addListener(bobEvents)
        }
    }

    @After
    fun finish() {
        // runCatching lets teardown go on if the activity is already gone or fails while closing.
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        // Unpauses the Choreographer so that later tests in the same process start with it
        // running.
        ShadowChoreographer.setPaused(false)
        // Restores the saved property or, if there was none, removes it.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    @Test
    fun photosAVideoAFileAndAGalleryAreSentWithCaptionsAndShowWithThumbnails() {
        openRoom()
        // A photo: the photo picker, the preview with its caption, then the image with its thumbnail.
        pick("Photos & videos", MediaStore.ACTION_PICK_IMAGES, PickedFiles.add("photo.png", "image/png", png(64, 48)))
        waitFor("photo.png")
        type("Add a caption…", "The view")
        // within picks the Send that belongs to the "photo.png" preview.
        click("Send", within = "photo.png")
        waitFor("The view")
        // image() needs both the description and a role, so this waits for the image element
        // itself and not just the caption text.
        waitUntil { image("photo.png") }
        // The cast makes the test fail if bob's last event is not an image.
        val photo = bobEvents.lastType() as MessageType.Image
        assertEquals("photo.png", photo.content.filename)
        assertEquals("The view", photo.content.caption)
        // 64 is the width given to png(64, 48); the SDK reports it as a ULong.
        assertEquals(64uL, photo.content.info!!.width)

        // A video and a file, each with its caption.
        pick("Photos & videos", MediaStore.ACTION_PICK_IMAGES, PickedFiles.add("clip.mp4", "video/mp4", ByteArray(2048) { it.toByte() }))
        type("Add a caption…", "A clip")
        click("Send", within = "clip.mp4")
        waitFor("A clip")
        val video = bobEvents.lastType() as MessageType.Video
        assertEquals("clip.mp4" to "video/mp4", video.content.filename to video.content.info!!.mimetype)
        // Only the blurhash's presence is checked, not its value.
        assertNotNull(video.content.info!!.blurhash)
        // "File" must start ACTION_OPEN_DOCUMENT, unlike the photo picker's ACTION_PICK_IMAGES.
        pick("File", Intent.ACTION_OPEN_DOCUMENT, PickedFiles.add("notes.pdf", "application/pdf", "%PDF-1.4 notes".toByteArray()))
        type("Add a caption…", "The notes")
        click("Send", within = "notes.pdf")
        waitFor("notes.pdf")
        waitFor("The notes")
        assertEquals("notes.pdf", (bobEvents.lastType() as MessageType.File).content.filename)

        // Two photos as one gallery, with its caption: a thumbnail of each.
        pick("Photos & videos", MediaStore.ACTION_PICK_IMAGES, PickedFiles.add("one.png", "image/png", png(40, 30)), PickedFiles.add("two.png", "image/png", png(30, 40)))
        waitFor("As one gallery")
        type("Add a caption…", "Two views")
        click("Send", within = "As one gallery")
        // The list keeps its place as messages arrive below it: "Jump to latest" shows the newest.
        waitUntil { if ("Jump to latest" in texts()) click("Jump to latest"); "Two views" in texts() }
        waitUntil { image("one.png") && image("two.png") }
        // One gallery event whose body is the caption and that holds one item for each photo.
        val gallery = bobEvents.lastType() as MessageType.Gallery
        assertEquals("Two views", gallery.content.body)
        assertEquals(2, gallery.content.itemtypes.size)
    }

    @Test
    fun mediaOpensInTheHostsViewerSavesToDownloadsAndLinksShowTheirPreview() {
        // Solid opaque green, 80×60 = 4800 pixels, so the drawn thumbnail can be found by its
        // colour below.
        val picture = png(80, 60, GREEN)
        // The page's og: tags give the title, description and site name that the link preview
        // shows.
        val page = StubWebServer.page("/$server/trip", "<html><head><meta property=\"og:title\" content=\"Trip notes\">" +
            "<meta property=\"og:description\" content=\"Where we went\"><meta property=\"og:site_name\" content=\"Notes\"></head></html>")
        runBlocking {
            val timeline = bob.getRoom(roomId)!!.timeline()
            val image = File.createTempFile("beach", ".png").apply { writeBytes(picture) }
            // 60 and 80 match the 80×60 picture; the size is the PNG's byte count.
            timeline.sendImage(UploadParameters(UploadSource.Data(image.readBytes(), "beach.png"), null, null, null, null), null,
                ImageInfo(60uL, 80uL, "image/png", picture.size.toULong(), null, null, null, false)).join()
            val pdf = "%PDF-1.4 plan".toByteArray()
            // The file is sent with its MIME type and byte count.
            timeline.sendFile(UploadParameters(UploadSource.Data(pdf, "plan.pdf"), null, null, null, null), FileInfo("application/pdf", pdf.size.toULong(), null, null)).join()
            // The page's URL goes into a markdown message, which later shows a link preview.
            timeline.send(messageEventContentFromMarkdown("See $page"))
        }
        openRoom()

        // A file opens in the host's viewer: a chooser for ACTION_VIEW of its content URI through the app's FileProvider.
        click("plan.pdf")
        val view = chosen()
        assertEquals("application/pdf", view.type)
        // The authority of the app's FileProvider, so the viewer gets a content URI and not a file
        // path.
        assertEquals("app.poppy.files", view.data!!.authority)
        // The viewer can only read the URI if this grant flag is set.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // An image opens in the media viewer; Save puts it into Downloads/Poppy, a tap opens it in the host's viewer.
        val saved = ByteArrayOutputStream()
        (1..5).forEach { shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/$it"), saved) }
        waitUntil { image("beach.png") }
        // The room draws the image's thumbnail, loaded through the app's image loader.
        waitUntil { drawnPixels(activity).count { it == GREEN } > 500 }
        click("beach.png")
        waitFor("Save")
        // Waits until the viewer shows the image by its description and is no longer "Loading…",
        // so that Save has bytes to write.
        waitUntil { all(roots()).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("beach.png") == true } && "Loading…" !in texts() }
        click("Save")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to Downloads/Poppy" }
        // The last insert is the save; insertStatements is deprecated, which the suppression
        // covers.
        @Suppress("DEPRECATION") val insert = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals("beach.png", insert.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // The stored relative path is Download/Poppy, while the toast checked above says
        // Downloads/Poppy.
        assertEquals("Download/Poppy", insert.contentValues.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // The saved bytes must equal the original PNG, byte for byte.
        assertTrue(picture.contentEquals(saved.toByteArray()))
        // In the viewer, a tap on the image opens a chooser for the host's viewer.
        click("beach.png")
        assertEquals("image/png", chosen().type)
        click("Back")
        waitFor("plan.pdf")

        // bob's link shows its preview once link previews are on.
        waitForText { it.startsWith("See ") }
        // Checks that no preview shows before the setting is turned on.
        assertFalse("Trip notes" in texts())
        // Sets the setting directly and not through the settings screen; the room shows the
        // preview once it sees the new value.
        app.appContainer.settings.linkPreviews.value = true
        waitFor("Trip notes")
        waitFor("Where we went")
    }

    /**
     * Each client gets a new temporary directory, used for both paths of its SQLite store, so the
     * two clients never share state.
     */
    private fun signIn(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    private fun openRoom() {
        // Delivered to the running activity as a new intent, as a notification would deliver it.
        controller.newIntent(Intent("app.poppy.OPEN_ROOM").putExtra("room_id", roomId))
        // The room's member count, which shows that the room screen is open.
        waitFor("2 members")
    }

    /** Chooses [item] in the attach menu and answers the picker it starts (its action [action]) with [uris]. */
    private fun pick(item: String, action: String, vararg uris: Uri) {
        click("Attach")
        click(item)
        // The next activity the app started for a result, which must be the picker for this menu
        // item.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        // Needs at least one URI: first() throws when uris is empty; any others become further
        // items of the same clip.
        val clip = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Returns the picked files as clipData, as the system pickers do for several selections.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        waitFor("Add a caption…")
    }

    /** The ACTION_VIEW intent of the chooser that the app starts next. */
    private fun chosen(): Intent {
        var started: Intent? = null
        // Each poll takes the next started activity off the queue; it repeats until one shows up.
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser's EXTRA_INTENT holds the ACTION_VIEW intent that the assertions check.
        val view = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        return view
    }

    /** Whether an image described as [name] has loaded. */
    private fun image(name: String) = all(roots()).any { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true && node.config.getOrNull(SemanticsProperties.Role) != null
    }

    private fun waitForText(match: (String) -> Boolean) = waitUntil { texts().any(match) }

    /** Runs what is due and a few frames (a bounded 48 ms). */
    override fun idle() {
        // First runs the tasks already due, then moves the clock 48 ms so that the paused
        // Choreographer draws a few frames.
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    private fun png(width: Int, height: Int, rgb: Int = 0): ByteArray {
        // Fills every pixel with rgb (black by default); TYPE_INT_RGB keeps no alpha.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { (0 until width).forEach { x -> (0 until height).forEach { y -> setRGB(x, y, rgb) } } }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** bob's timeline events, kept up to date from its listener's diffs. */
    private class Events : TimelineListener {
        /**
         * A copy of bob's timeline items that the listener's diffs keep up to date.
         */
        private val items = mutableListOf<TimelineItem>()

        /**
         * Takes the lock so that lastType() never copies the list in the middle of an update.
         */
        override fun onUpdate(diff: List<TimelineDiff>) = synchronized(this) {
            // Diffs are applied in order, since each index refers to the list as it stands after
            // the diffs before it; other diff kinds leave the list as it is.
            for (d in diff) when (d) {
                is TimelineDiff.Reset -> { items.clear(); items += d.values }
                is TimelineDiff.PushBack -> items += d.value
                is TimelineDiff.PushFront -> items.add(0, d.value)
                is TimelineDiff.Insert -> items.add(d.index.toInt(), d.value)
                is TimelineDiff.Set -> items[d.index.toInt()] = d.value
                is TimelineDiff.Remove -> items.removeAt(d.index.toInt())
                else -> {}
            }
        }

        /** The last event's message type (read outside the lock: the SDK calls [onUpdate] holding its own). */
        fun lastType(): MessageType {
            // Copies under the lock, then keeps only the items that asEvent() turns into events,
            // so date dividers and other non-event items are skipped.
            val events = synchronized(this) { items.toList() }.mapNotNull { it.asEvent() }
            // last() throws if there are no events yet, and the casts fail the test if the last
            // event is not a message.
            return ((events.last().content as TimelineItemContent.MsgLike).content.kind as MsgLikeKind.Message).content.msgType
        }
    }

    /**
     * The files that the pickers offer: content://app.poppy.test.picked/<name>, with their names, sizes
     * and types; their bytes are the content resolver's input streams for those URIs.
     */
    class PickedFiles : ContentProvider() {
        /**
         * Has nothing to set up; the files live in the companion's map.
         */
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, files.getValue(uri.lastPathSegment!!).first.size)) }

        /**
         * The MIME type given to add(), which the app uses to tell an image or video from a plain
         * file.
         */
        override fun getType(uri: Uri): String = files.getValue(uri.lastPathSegment!!).second

        /**
         * Read-only: inserts return null, and deletes and updates change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "app.poppy.test.picked"
            /**
             * Held in the companion, so every provider instance and every test sees the same
             * files; adding a name again replaces its entry.
             */
            private val files = ConcurrentHashMap<String, Pair<ByteArray, String>>()

            /** Offers [bytes] as the file [name] of type [mime]; its content URI. */
            fun add(name: String, mime: String, bytes: ByteArray): Uri {
                files[name] = bytes to mime
                val uri = Uri.parse("content://$AUTHORITY/$name")
                // The supplier makes a new stream on each open, so each read starts at the first
                // byte.
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
                return uri
            }
        }
    }

    private companion object {
        /**
         * Gives each test its own server number; it is shared by all tests of this class.
         */
        val counter = AtomicInteger()
        /**
         * The ARGB value of opaque green, which both png() and drawnPixels() use.
         */
        const val GREEN = 0xFF00FF00.toInt()
    }
}
