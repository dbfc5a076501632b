package app.poppy.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustsdk.StubLogin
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
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/**
 * Sharing, driven from MainActivity: alice shares the SDK's debug logs through the host's share
 * sheet, and text and an image shared from another app go to the room she picks in "Send to…".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h891dp")
class ShareTest : SettingsPagesTest() {
    private var controller: ActivityController<MainActivity>? = null
    private var savedHomeservers: String? = null
    private lateinit var server: String

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        server = "share${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        forgetFileProviderRoots()
    }

    @After
    fun finish() {
        runCatching { controller?.pause()?.stop()?.destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
        forgetFileProviderRoots()
    }

    @Test
    fun theSignInErrorPanelAndSettingsShareTheNewestDebugLogs() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A server that can't be reached: the error panel's "Share logs".
        type("Homeserver", "nowhere.test")
        click("Continue")
        waitFor("Couldn't reach nowhere.test.")
        click("Share logs")
        checkSharedLogs()
        // Signed in: Settings, About Poppy, "Share debug logs".
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        click("Settings")
        click("About Poppy")
        click("Share debug logs")
        checkSharedLogs()
    }

    /** The chooser started last: SEND_MULTIPLE of the newest log files, as FileProvider URIs that open to their bytes. */
    private fun checkSharedLogs() {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val logs = File(app.filesDir, "logs").listFiles()!!.filter { it.length() > 0 }
        assertEquals(logs.size.coerceAtMost(5), uris.size)
        for (uri in uris) {
            assertEquals("content" to "app.poppy.files", uri.scheme to uri.authority)
            // The stand-in SDK keeps appending to its log: what the provider gives is the file's start.
            val shared = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val file = logs.single { it.name == uri.lastPathSegment }.readBytes()
            assertTrue(shared.isNotEmpty() && file.copyOf(shared.size).contentEquals(shared))
            assertTrue(String(shared).contains("INFO matrix_sdk_ffi"))
        }
    }

    @Test
    fun sharedTextAndImageAreSentToThePickedRoomWhichOpens() {
        runBlocking {
            val bob = signIn("bob", "hunter2")
            val alice = signIn("alice", "secret")
            val params = CreateRoomParameters(name = "Trip", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
            alice.getRoom(bob.createRoom(params))!!.join()
        }
        // Text shared from another app starts the app; the picker waits for the sign-in.
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at **this**")
        controller = Robolectric.buildActivity(MainActivity::class.java, text).setup()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("Send to…")
        click("Trip")
        waitFor("2 members")
        waitFor("Look at this")

        // An image shared from another app's content provider, to the running app.
        Robolectric.setupContentProvider(AttachmentsTest.PickedFiles::class.java, AttachmentsTest.PickedFiles.AUTHORITY)
        val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = AttachmentsTest.PickedFiles.add("shared.png", "image/png", image)
        controller!!.newIntent(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
        waitFor("Send to…")
        click("Trip")
        waitFor("2 members")
        // The image shows, loaded from the homeserver, under its file's name (the copy in cache/share: "<time>-shared.png").
        waitUntil {
            all(roots()).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.endsWith("-shared.png") } &&
                n.config.getOrNull(SemanticsProperties.Role) == Role.Image }
        }
        assertTrue("Look at this" in texts())
    }

    private fun signIn(user: String, password: String) = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** Runs what is due and a few frames (the image loads over them). */
    override fun idle() {
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
