/*
 * Tests the device list of alice's account. Setup gives each test its own server name and signs
 * the app in. The test then signs in a second client as "Alice's laptop" and, through Settings,
 * renames that device and then signs it out. After each step, devices() reads alice's devices from
 * the StubRooms model to check the server-side effect. Signing out first fails with a wrong
 * password, then works with the right one.
 */
package app.poppy.ui

import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.TestAndroidKeyStore

/** Your devices (Settings → Security & encryption → Your devices), driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "devices${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Only alice's account exists on this server.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // Signs in the app's session, whose device is the one shown as "This device".
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * A copy taken while holding the StubRooms lock, so the test never reads the map while the
     * client side changes it.
     */
    private fun devices() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server").devices.toMap() }

    @Test
    fun listsRenamesAndSignsOutAnotherDevice() {
        // Alice's second device: another client of the same account.
        val dir = Files.createTempDirectory("poppy-laptop").toString()
        // The third argument to login() gives the new device its display name, which the list
        // shows.
        val laptop = runBlocking {
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build()
                .also { it.login("alice", "secret", "Alice's laptop", null) }
        }
        val laptopId = laptop.session().deviceId
        // The name that the server holds for the app's own device; !! fails the test if it has
        // none.
        val phone = devices().getValue(session().deviceId).displayName!!

        click("Settings")
        click("Security & encryption")
        click("Your devices")
        waitFor("Alice's laptop")
        // The message shows every text on screen when the assertion fails.
        assertTrue(texts().toString(), phone in texts() && "This device" in texts())

        click("Alice's laptop")
        click("Rename")
        type("Name", "Old laptop")
        click("Save")
        waitUntil { "Old laptop" in texts() && "Alice's laptop" !in texts() }
        // The rename has to reach the server's device record, not just the list on screen.
        assertEquals("Old laptop", devices().getValue(laptopId).displayName)

        click("Old laptop")
        click("Sign out this device")
        waitFor("Confirm it's you")
        type("Password", "wrong")
        click("Sign out")
        // The wrong password must leave the laptop signed in.
        waitFor("Invalid password")
        assertTrue(laptopId in devices())

        type("Password", "secret")
        click("Sign out")
        // Waits for both the dialog and the device's row to disappear.
        waitUntil { "Old laptop" !in texts() && "Confirm it's you" !in texts() }
        // Only the app's own device is left.
        assertEquals(setOf(session().deviceId), devices().keys)
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
