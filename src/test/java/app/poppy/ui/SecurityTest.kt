/*
 * Tests the Security & encryption page by running MainActivity under Robolectric, signed in as
 * alice, while a second client built directly through the SDK bindings plays her phone. Setup
 * gives each test its own server name and points the login stub's homeserver property at it. It
 * then signs the phone in before the app and opens the page. The phone's verification controller
 * reports into PhoneDelegate, whose steps and emojis the tests poll with waitUntil while clicking
 * through the app's side. The Choreographer stays paused for the whole test, and idle is
 * overridden so each wait advances the looper clock by a bounded amount.
 */
package app.poppy.ui

import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.SessionVerificationControllerDelegate
import org.gallarel.rustcomponents.sdk.SessionVerificationData
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import unnamed.TestAndroidKeyStore

/**
 * The Security & encryption page and session verification, driven from MainActivity as alice
 * would; her phone, signed in first (so the verified device), acts through the bindings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h891dp")
class SecurityTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Whatever the homeserver property held before this test, so finish can put it back; null
     * means it was unset.
     */
    private var savedHomeservers: String? = null
    private lateinit var server: String
    private lateinit var phone: Client
    private val phoneSteps = PhoneDelegate()

    /** What the phone's verification controller hears. */
    private class PhoneDelegate : SessionVerificationControllerDelegate {
        // Each callback replaces the list instead of mutating it, so a reader polling the volatile
        // field sees a whole list in arrival order, e.g. accepted, started, emojis, finished.
        @Volatile var steps = listOf<String>()
        @Volatile var emojis = listOf<String>()
        override fun didAcceptVerificationRequest() { steps = steps + "accepted" }
        override fun didStartSasVerification() { steps = steps + "started" }
        override fun didReceiveVerificationData(data: SessionVerificationData) {
            // Only each emoji's description is kept, since that is the text the tests look for on
            // the app's screen.
            emojis = (data as SessionVerificationData.Emojis).emojis.map { it.description() }
            steps = steps + "emojis"
        }
        override fun didFail() { steps = steps + "failed" }
        override fun didCancel() { steps = steps + "cancelled" }
        override fun didFinish() { steps = steps + "finished" }
        // Kept so a test can acknowledge the request by its sender's user id and flow id.
        @Volatile var request: SessionVerificationRequestDetails? = null
        override fun didReceiveVerificationRequest(details: SessionVerificationRequestDetails) { request = details; steps = steps + "request" }
    }

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // The waiting panel's progress bar animates for ever; with Robolectric's unpaused Choreographer
        // each frame runs at once and idling never ends. Paused, idle() moves the clock a bounded time.
        ShadowChoreographer.setPaused(true)
        // The counter lives in the companion and is shared by every test in the process, so names
        // run security1.test, security2.test, …, and each test gets its own StubRooms server and
        // account.
        server = "security${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Registers alice with password secret on this test's server only, e.g.
        // "security1.test=alice:secret".
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        // The phone signs in first, so it is the account's first device. One temporary directory
        // serves as both paths of its SQLite store.
        phone = runBlocking {
            val dir = Files.createTempDirectory("poppy-phone").toString()
            ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).autoEnableCrossSigning(true).build()
                .also { it.login("alice", "secret", "Phone", null) }
        }
        // The delegate is set before the app signs in, so no request or step from the app's side
        // can reach the phone unheard.
        runBlocking { phone.getSessionVerificationController().setDelegate(phoneSteps) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // Signs in through the app's own container and blocks until done, so session() already
        // returns a LoggedIn session when the clicks start.
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        click("Settings")
        click("Security & encryption")
    }

    @After
    fun finish() {
        // Failures while tearing down the activity are swallowed, so the Choreographer and the
        // property are still restored.
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        ShadowChoreographer.setPaused(false)
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * Takes the same StubRooms lock as the other reads of the shared model.
     */
    private fun account() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server") }

    @Test
    fun recoveryIsSetUpChangedAndEntered() {
        val deviceId = session().deviceId
        waitFor(deviceId)
        // The device key comes from the stub account, so the page must show what the server holds
        // for this device.
        waitUntil { synchronized(StubRooms) { account().deviceKeys[deviceId] } in texts() }
        click("Set up recovery")
        // The key exists only after setup finishes, so both conditions are checked before it is
        // read.
        waitUntil { account().recoveryKey != null && account().recoveryKey in texts() }
        val first = account().recoveryKey!!
        click("I've saved it")
        click("Change recovery key")
        // Changing must yield a different key, and that new key must be the one shown.
        waitUntil { account().recoveryKey != first && account().recoveryKey in texts() }
        click("I've saved it")
        // A wrong key is refused; the current key restores.
        click("Enter recovery key")
        type("Recovery key or passphrase", first)
        click("OK")
        // Any toast other than "Recovered" counts as the refusal of the old key.
        waitUntil { ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() != "Recovered" }
        click("Enter recovery key")
        type("Recovery key or passphrase", account().recoveryKey!!)
        click("OK")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Recovered" }
    }

    @Test
    fun thisDeviceIsVerifiedWithThePhone() {
        click("Verify this session")
        click("Start verification")
        waitUntil { "request" in phoneSteps.steps }
        val request = phoneSteps.request!!
        // Mirrors a user on the phone: acknowledge the app's request, then accept it, which starts
        // the emoji exchange on both sides.
        runBlocking { phone.getSessionVerificationController().run { acknowledgeVerificationRequest(request.senderProfile.userId, request.flowId); acceptVerificationRequest() } }
        // Every description the phone received must appear on this device's screen before they are
        // confirmed as matching.
        waitUntil { phoneSteps.emojis.isNotEmpty() && phoneSteps.emojis.all { it in texts() } }
        click("They match")
        runBlocking { phone.getSessionVerificationController().approveVerification() }
        waitFor("Device verified")
        assertTrue(synchronized(StubRooms) { account().devices.getValue(session().deviceId).verified })
    }

    @Test
    fun aRequestFromThePhoneCanBeIgnoredOrAccepted() {
        click("Verify this session")
        runBlocking { phone.getSessionVerificationController().requestDeviceVerification() }
        waitForText { it.endsWith("wants to verify with this device.") }
        click("Ignore")
        // Ignoring must reach the phone as a cancellation and leave the device unverified.
        waitUntil { "cancelled" in phoneSteps.steps }
        assertFalse(synchronized(StubRooms) { account().devices.getValue(session().deviceId).verified })
        // Asked again, this device accepts; the phone starts the emoji comparison.
        runBlocking { phone.getSessionVerificationController().requestDeviceVerification() }
        waitForText { it.endsWith("wants to verify with this device.") }
        click("Accept")
        waitUntil { "accepted" in phoneSteps.steps }
        // The phone starts the comparison only after it has heard the app's acceptance.
        runBlocking { phone.getSessionVerificationController().startSasVerification() }
        waitUntil { phoneSteps.emojis.isNotEmpty() && phoneSteps.emojis.all { it in texts() } }
        click("They match")
        runBlocking { phone.getSessionVerificationController().approveVerification() }
        waitFor("Device verified")
    }

    private fun waitForText(match: (String) -> Boolean) = waitUntil { texts().any(match) }

    /** Runs what is due and a few frames (a bounded 48 ms). */
    override fun idle() {
        // waitUntil calls this once per step, so its default 100 steps advance the paused looper
        // by at most 4.8 s (100 × 48 ms) beyond the work already due.
        ShadowLooper.idleMainLooper()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
    }

    private companion object {
        /**
         * Shared by all tests in the process; it only ever increments, so server names never
         * repeat.
         */
        val counter = AtomicInteger()
    }
}
