/*
 * Signs one account, alice, in on several devices with cross-signing enabled, and runs SAS emoji
 * verification between two of them. Each device's SessionVerificationController reports to a Steps
 * delegate that records callback names and the emoji it receives. The tests compare those records
 * across devices after each request, accept, start, approve or decline call. The first two tests
 * drive the SDK controllers directly, and the last drives the app's VerificationController on top
 * of them. Verified status is read both from the client's encryption state and from the device
 * records that StubRooms keeps on the server.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.SessionVerificationControllerDelegate
import org.gallarel.rustcomponents.sdk.SessionVerificationData
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.VerificationState
import org.gallarel.rustcomponents.sdk.VerificationStateListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EmojiState
import unnamed.VerificationController
import unnamed.VerificationRequestState
import unnamed.VerifiedState

/** Two devices of one account verify each other with SAS emoji through their verification controllers. */
@RunWith(RobolectricTestRunner::class)
class StubVerificationTest {
    /**
     * Homeservers property as found before the test; null means it was unset.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Three servers, each holding only alice's account, one per test, so devices from one test
        // never show up in another.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "verify.test=alice:secret;decline.test=alice:secret;panel.test=alice:secret")
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** A new device of alice on [server], signed in as the app does (cross-signing enabled). */
    private fun signIn(server: String, deviceName: String): Client = runBlocking {
        // A new store directory per call, so each call signs in a new device of alice. The device
        // name becomes its display name, as the request check shows.
        val dir = Files.createTempDirectory("poppy-alice").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).autoEnableCrossSigning(true).build()
            .also { it.login("alice", "secret", deviceName, null) }
    }

    /** What a device's controller delegate hears, in order. */
    private class Steps : SessionVerificationControllerDelegate {
        /**
         * Callback names in arrival order, e.g. "request", "started", "emojis" on the device that
         * accepted.
         */
        val steps = mutableListOf<String>()
        var request: SessionVerificationRequestDetails? = null
        /**
         * Symbol and description pairs from the latest emoji data, compared between devices.
         */
        var emojis = listOf<Pair<String, String>>()
        /**
         * The emoji's indices in the emoji table, in the same order as emojis.
         */
        var indices = listOf<Byte>()

        override fun didAcceptVerificationRequest() { steps += "accepted" }
        override fun didStartSasVerification() { steps += "started" }
        override fun didReceiveVerificationData(data: SessionVerificationData) {
            // Casts without checking: verification data other than emoji throws ClassCastException
            // inside the callback.
            val emoji = data as SessionVerificationData.Emojis
            emojis = emoji.emojis.map { it.symbol() to it.description() }
            indices = emoji.indices.toList()
            steps += "emojis"
        }
        override fun didFail() { steps += "failed" }
        override fun didCancel() { steps += "cancelled" }
        override fun didFinish() { steps += "finished" }
        override fun didReceiveVerificationRequest(details: SessionVerificationRequestDetails) {
            request = details
            steps += "request"
        }
    }

    /**
     * Reads the server's record of this client's device under alice's account; getValue throws if
     * the server has no such device.
     */
    private fun verified(server: String, client: Client) = StubRooms.server(server).account("@alice:$server").devices.getValue(client.deviceId()).verified

    @Test
    fun twoDevicesCompareTheSameEmojiAndBothAreVerified() = runBlocking {
        val phone = signIn("verify.test", "Phone")
        val laptop = signIn("verify.test", "Laptop")
        val tablet = signIn("verify.test", "Tablet")
        // The first device set up cross-signing; the later ones are unverified.
        assertEquals(VerificationState.VERIFIED, phone.encryption().verificationState())
        assertEquals(VerificationState.UNVERIFIED, laptop.encryption().verificationState())
        // Collects changes reported after the listener is added. The laptop is already UNVERIFIED
        // by then, and the test expects only VERIFIED to arrive.
        val laptopStates = mutableListOf<VerificationState>()
        laptop.encryption().verificationStateListener(object : VerificationStateListener {
            override fun onUpdate(status: VerificationState) { laptopStates += status }
        })
        // One delegate per device. The tablet only listens, to show that another device hears the
        // request and loses it once the phone accepts.
        val (onPhone, onLaptop, onTablet) = listOf(Steps(), Steps(), Steps())
        val phoneController = phone.getSessionVerificationController().also { it.setDelegate(onPhone) }
        val laptopController = laptop.getSessionVerificationController().also { it.setDelegate(onLaptop) }
        tablet.getSessionVerificationController().setDelegate(onTablet)

        laptopController.requestDeviceVerification()
        // The phone's delegate must hold the request by the time requestDeviceVerification
        // returns; otherwise checkNotNull fails with this message.
        val request = checkNotNull(onPhone.request) { "the phone heard no request" }
        assertEquals("@alice:verify.test", request.senderProfile.userId)
        assertEquals(laptop.deviceId(), request.deviceId)
        assertEquals("Laptop", request.deviceDisplayName)
        // Other devices of the account receive the same flow ID.
        assertEquals(request.flowId, onTablet.request!!.flowId)

        // The phone acknowledges the flow it heard, by sender and flow ID, before accepting it.
        phoneController.acknowledgeVerificationRequest(request.senderProfile.userId, request.flowId)
        phoneController.acceptVerificationRequest()
        assertEquals(listOf("accepted"), onLaptop.steps)
        // Accepted on the phone: the tablet's request is gone.
        assertEquals(listOf("request", "cancelled"), onTablet.steps)

        // Here the requester starts SAS, and both sides then report "started" followed by
        // "emojis".
        laptopController.startSasVerification()
        assertEquals(listOf("request", "started", "emojis"), onPhone.steps)
        assertEquals(listOf("accepted", "started", "emojis"), onLaptop.steps)
        // Seven emoji, identical on both sides and in the same order, with indices in 0..63.
        assertEquals(7, onLaptop.emojis.size)
        assertEquals(onLaptop.emojis, onPhone.emojis)
        assertEquals(onLaptop.indices, onPhone.indices)
        assertTrue(onLaptop.indices.all { it in 0..63 })
        // The same index is the same emoji of the table.
        onLaptop.indices.zip(onLaptop.emojis).groupBy({ it.first }, { it.second }).values.forEach { assertEquals(1, it.toSet().size) }

        laptopController.approveVerification()
        // One approval is not enough: the laptop finishes only once the phone approves too.
        assertFalse("finished" in onLaptop.steps)
        phoneController.approveVerification()
        assertEquals("finished", onPhone.steps.last())
        assertEquals("finished", onLaptop.steps.last())
        // Only the two devices in the flow end verified on the server; the tablet stays
        // unverified.
        assertTrue(verified("verify.test", phone))
        assertTrue(verified("verify.test", laptop))
        assertFalse(verified("verify.test", tablet))
        assertEquals(VerificationState.VERIFIED, laptop.encryption().verificationState())
        assertEquals(listOf(VerificationState.VERIFIED), laptopStates)
    }

    @Test
    fun emojiThatDoNotMatchCancelTheFlowAndNothingIsVerified() = runBlocking {
        val phone = signIn("decline.test", "Phone")
        val laptop = signIn("decline.test", "Laptop")
        val (onPhone, onLaptop) = listOf(Steps(), Steps())
        val phoneController = phone.getSessionVerificationController().also { it.setDelegate(onPhone) }
        val laptopController = laptop.getSessionVerificationController().also { it.setDelegate(onLaptop) }

        laptopController.requestDeviceVerification()
        phoneController.acknowledgeVerificationRequest("@alice:decline.test", onPhone.request!!.flowId)
        phoneController.acceptVerificationRequest()
        // In this flow the phone, the accepting side, starts SAS.
        phoneController.startSasVerification()
        laptopController.approveVerification()
        // The phone shows other emoji: it declines, and the laptop hears the flow cancelled.
        phoneController.declineVerification()
        assertEquals(listOf("accepted", "started", "emojis", "cancelled"), onLaptop.steps)
        // The declining phone's own delegate records no cancellation.
        assertEquals(listOf("request", "started", "emojis"), onPhone.steps)
        assertFalse(verified("decline.test", laptop))
        assertEquals(VerificationState.UNVERIFIED, laptop.encryption().verificationState())
        // The flow is over: there is nothing left to approve.
        assertThrows(ClientException::class.java) { runBlocking { phoneController.approveVerification() } }
        // runBlocking returns its block's last value and assertThrows returns the exception, so
        // ending on Unit makes the test return Unit, as JUnit requires of a test method.
        Unit
    }

    @Test
    fun theAppsVerificationOnTwoDevicesEndsVerifiedOnBoth() {
        // The app's controller for each device, as a session makes it (the other device is a second client).
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The shared scope uses Dispatchers.Unconfined, which runs coroutines launched in it on
        // the calling thread until they first suspend. The state checks right after each call rely
        // on that.
        val phone = VerificationController(signIn("panel.test", "Phone"), scope)
        val laptop = VerificationController(signIn("panel.test", "Laptop"), scope)
        laptop.requestDevice()
        // The phone's state becomes a request that names the laptop's device.
        assertEquals(laptop.client.deviceId(), (phone.state.value as VerificationRequestState).deviceId)
        // Accepted on the phone, the laptop (the requester) starts SAS: both show the same emoji.
        phone.accept()
        val emojis = (laptop.state.value as EmojiState).emojis.map { it.symbol to it.description }
        assertEquals(emojis, (phone.state.value as EmojiState).emojis.map { it.symbol to it.description })
        laptop.approve()
        phone.approve()
        // VerifiedState is one shared object, so assertSame is enough.
        assertSame(VerifiedState, laptop.state.value)
        assertSame(VerifiedState, phone.state.value)
        assertEquals(VerificationState.VERIFIED, laptop.client.encryption().verificationState())
    }
}
