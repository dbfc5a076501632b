/*
 * Checks the update flow in Settings → Updates from MainActivity. Each test points one feed
 * preference at a URL, which is a release published on StubUpdateFeed or a port with nothing
 * listening, and then calls openUpdates, which signs alice in on a server of her own and presses
 * Check now. The tests then read what the page shows and what the app starts. The shared counter
 * makes every server name and feed path unique. The FileProvider roots are forgotten before and
 * after each test.
 */
package app.poppy.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubUpdateFeed
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/** Settings → Updates, driven from MainActivity as alice would, against feeds on StubUpdateFeed. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : SettingsPagesTest() {
    /**
     * Built only inside openUpdates, so it stays null if a test fails before that point; finish
     * uses safe calls to handle that case.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * The property as it was before openUpdates changed it; null means it was unset, and finish
     * then clears it.
     */
    private var savedHomeservers: String? = null

    /** Points the feed [key] at [url], signs alice in on a server of her own, then [onRoomList] and Settings → Updates → Check now. */
    private fun openUpdates(key: String, url: String, onRoomList: () -> Unit = {}) {
        // commit() writes the URL before the activity is built, so the room list's own check
        // already uses this feed.
        app.appContainer.settings.prefs.edit().putString(key, url).commit()
        TestAndroidKeyStore.install()
        // The counter is also drawn by the tests themselves: the first test takes n = 1, so its
        // server becomes "upd2.test".
        val server = "upd${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        // Runs on the room list, before Settings is opened; the first test uses it to see and
        // dismiss the automatic banner.
        onRoomList()
        click("Settings")
        // Waiting for alice's ID shows that Settings is open and signed in before Updates is
        // tapped.
        waitFor("@alice:$server")
        click("Updates")
        click("Check now")
    }

    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun finish() {
        forgetFileProviderRoots()
        // Resumes the feed even when a test ended while it was held.
        StubUpdateFeed.resume()
        // runCatching keeps a failing teardown of the activity from skipping the restore below.
        runCatching { controller?.pause()?.stop()?.destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    @Test
    fun aNewerReleaseDownloadsWithProgressAndAsksTheHostToInstallIt() {
        // 600,000 bytes, twice the figure passed to hold below.
        val apk = Random.nextBytes(600_000)
        val n = counter.incrementAndGet()
        // hold comes first, and resume only after some progress shows, so the download is seen
        // part way.
        StubUpdateFeed.hold(300_000)
        // The tag "v9.9.9" shows as "Poppy 9.9.9", without the leading v.
        openUpdates("update_github_url", StubUpdateFeed.publish("/gh$n/releases/latest", "v9.9.9", "Faster sync", "poppy-9.9.9-universal.apk", apk)) {
            // The room list's automatic check shows the banner; Later hides it.
            waitFor("Poppy 9.9.9 is available")
            click("Later")
            waitUntil { "Poppy 9.9.9 is available" !in texts() }
        }
        // Later hid only the banner; Check now in Settings shows the release again.
        waitFor("Poppy 9.9.9 is available")
        waitFor("Faster sync")
        click("Download and install")
        waitFor("Downloading Poppy 9.9.9…")
        // Nodes without range info count as 0, so only a bar that has moved passes.
        waitUntil { all(roots()).any { (it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current ?: 0f) > 0f } }
        StubUpdateFeed.resume()
        var install: Intent? = null
        // nextStartedActivity stays null until the install intent is started, so this polls for
        // it.
        waitUntil { install = shadowOf(app).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The content URI is the app's FileProvider's for the downloaded file, which holds the feed's bytes.
        val file = File(app.cacheDir, "updates/poppy-9.9.9-universal.apk")
        assertEquals(FileProvider.getUriForFile(app, "app.poppy.files", file), install!!.data)
        assertArrayEquals(apk, file.readBytes())
    }

    @Test
    fun theSameVersionIsTheLatest() {
        val n = counter.incrementAndGet()
        openUpdates("update_gitea_url", StubUpdateFeed.publish("/gitea$n/releases/latest", "v0.5.5", "", "poppy-0.5.5-universal.apk", ByteArray(10), gitea = true))
        waitFor("You're on the latest version (0.5.5).")
    }

    @Test
    fun anUnreachableFeedShowsItsError() {
        // Binding port 0 picks a free loopback port; use() closes it again, so nothing listens
        // there.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // An IPv6 literal needs brackets in a URL, e.g. "[::1]".
        val host = InetAddress.getLoopbackAddress().let { if (it is Inet6Address) "[${it.hostAddress}]" else it.hostAddress }
        openUpdates("update_github_url", "http://$host:$port/releases/latest")
        waitUntil { texts().any { "Connection refused" in it } }
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
