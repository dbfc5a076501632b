/*
 * Drives the UnifiedPush connector against StubDistributor and StubPushGateway, and the
 * homeserver's pushes against a real local HTTP server. register installs the distributor through
 * StubPushHost and registers the app. The connector then hands the endpoint and later messages to
 * RecordingPushService on the main looper, so tests poll with StubPushHost.idleUntil. restore
 * calls StubPushHost.uninstall after every test, so each test starts from a fresh distributor and
 * service. The last test checks the JSON notifications the homeserver sends to an HTTP pusher,
 * using a queue filled by the server's handler thread.
 */
package org.gallarel.rustsdk

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PushFormat
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.unifiedpush.android.connector.FailedReason
import org.unifiedpush.android.connector.PushService
import org.unifiedpush.android.connector.UnifiedPush
import org.unifiedpush.android.connector.data.PushEndpoint
import org.unifiedpush.android.connector.data.PushMessage

/** The push stand-ins: the distributor and its gateway through the UnifiedPush connector, and the homeserver's pushes. */
@RunWith(RobolectricTestRunner::class)
class StubPushTest {
    /** The app's PushService here: it keeps what the connector hands it. */
    class RecordingPushService : PushService() {
        /**
         * Endpoint URLs in the order onNewEndpoint hands them over; register waits until the list
         * has one.
         */
        val endpoints = mutableListOf<String>()
        val messages = mutableListOf<String>()

        override fun onNewEndpoint(endpoint: PushEndpoint, instance: String) {
            endpoints += endpoint.url
        }

        override fun onMessage(message: PushMessage, instance: String) {
            // Message bodies are decoded as UTF-8 so tests can compare them with the strings they
            // posted.
            messages += message.content.toString(Charsets.UTF_8)
        }

        /**
         * Neither an unregistration nor a registration failure is expected in these tests, so
         * either one fails the test.
         */
        override fun onUnregistered(instance: String) = fail("unregistered $instance")

        override fun onRegistrationFailed(reason: FailedReason, instance: String) = fail("registration failed: $reason")
    }

    /**
     * Robolectric's application, shared by start, register and the uninstall in restore.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(app)
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "push.test=alice:secret,bob:hunter2")
    }

    @After
    fun restore() {
        // Uninstalling first waits for the connector to unbind, so its delayed disconnection does
        // not reach the next test before the property is restored.
        StubPushHost.uninstall(app)
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** Registers the app with the stand-in distributor through the connector, as the app does; the service and its endpoint. */
    private fun register(): Pair<RecordingPushService, String> {
        // Installing has to come before the distributor lookup, because getDistributors finds only
        // the package that install registered.
        val service = StubPushHost.install(app, RecordingPushService::class.java)
        assertEquals(listOf(StubDistributor.PACKAGE), UnifiedPush.getDistributors(app))
        UnifiedPush.saveDistributor(app, StubDistributor.PACKAGE)
        // The distributor has to be saved before register is called, so the registration goes to
        // it; "default" is the instance name the test later unregisters.
        UnifiedPush.register(app, "default", "Poppy", null)
        // The endpoint arrives asynchronously on the main looper, so the looper is run until the
        // service has recorded one; single() then requires exactly one.
        assertTrue(StubPushHost.idleUntil { service.endpoints.isNotEmpty() })
        return service to service.endpoints.single()
    }

    private fun post(url: String, body: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        val code = connection.responseCode
        // Codes of 400 and above carry their body on errorStream; a missing stream yields an empty
        // string rather than a null.
        val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        return code to text
    }

    @Test
    fun registrationGivesAnEndpointOnTheGatewayThatAnswersTheMatrixDiscoveryAndCarriesMessagesUntilUnregistered() {
        val (service, endpoint) = register()
        assertTrue(endpoint, endpoint.startsWith(StubPushGateway.url() + "/up/"))
        // The app's gateway lookup: the endpoint's server runs a Matrix gateway.
        val discovery = URL(URL(endpoint), "/_matrix/push/v1/notify").readText()
        assertEquals("matrix", JSONObject(discovery).getJSONObject("unifiedpush").getString("gateway"))

        // The gateway answers 201 when it accepts a message for a registered endpoint.
        assertEquals(201, post(endpoint, "hello").first)
        assertTrue(StubPushHost.idleUntil { service.messages.isNotEmpty() })
        assertEquals(listOf("hello"), service.messages)

        UnifiedPush.unregister(app, "default")
        // Running the main looper lets the connector's unregistration reach the distributor before
        // the late post.
        shadowOf(Looper.getMainLooper()).idle()
        // Once unregistered, the endpoint no longer exists on the gateway, so a post to it gets
        // 404.
        assertEquals(404, post(endpoint, "late").first)
    }

    @Test
    fun theMatrixGatewayHandsANotificationToTheAppOfItsPushkeyAndRejectsTheOthers() {
        val (service, endpoint) = register()
        val unknown = StubPushGateway.endpoint("not-registered")
        // Two devices share one notification: the registered endpoint and one the gateway never
        // issued.
        val devices = JSONArray(listOf(endpoint, unknown).map { JSONObject().put("app_id", "app.poppy").put("pushkey", it).put("pushkey_ts", 0).put("data", JSONObject()) })
        val body = JSONObject().put("notification", JSONObject().put("event_id", "\$event").put("room_id", "!room:push.test").put("counts", JSONObject().put("unread", 1)).put("devices", devices)).toString()

        val (code, answer) = post(StubPushGateway.url() + "/_matrix/push/v1/notify", body)
        assertEquals(200, code)
        // Only the unknown pushkey is listed as rejected; the registered one is delivered.
        assertEquals(JSONArray().put(unknown).toString(), JSONObject(answer).getJSONArray("rejected").toString())
        // The plain JSON comes through the connector as it was sent.
        assertTrue(StubPushHost.idleUntil { service.messages.isNotEmpty() })
        assertEquals(listOf(body), service.messages)
    }

    private fun signIn(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl("push.test").sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /**
     * The homeserver's HTTP pusher is a real local server bound to an ephemeral port on loopback,
     * and each request body it receives is queued for the test to read.
     */
    @Test
    fun anInviteAndBobsMessagesArePushedToAlicesHttpPusherWithTheEventIdOnlyUnlessSheMutedTheRoom() {
        val received = LinkedBlockingQueue<String>()
        val loopback = InetAddress.getLoopbackAddress()
        val pusher = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        pusher.createContext("/notify") { exchange ->
            received += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        pusher.start()
        try {
            // An IPv6 loopback address needs brackets inside a URL; an IPv4 one is used as it is.
            val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
            val alice = signIn("alice", "secret")
            val bob = signIn("bob", "hunter2")
            val identifiers = PusherIdentifiers("https://push.example/up/alice", "app.poppy")
            runBlocking {
                alice.setPusher(identifiers, PusherKind.Http(HttpPusherData("http://$host:${pusher.address.port}/notify", PushFormat.EVENT_ID_ONLY, null)), "Poppy", "Phone", null, "en", true)
            }
            val model = StubRooms.server("push.test")
            // Builds the exact notification expected for an event-ID-only HTTP pusher, high
            // priority, with the given unread count, passed through JSONObject so it is serialised
            // the same way as the received body.
            fun expected(eventId: String, roomId: String, unread: Int) = JSONObject(
                """{"notification":{"event_id":"$eventId","room_id":"$roomId","counts":{"unread":$unread},"prio":"high",""" +
                    """"devices":[{"app_id":"app.poppy","pushkey":"https://push.example/up/alice","pushkey_ts":0,"data":{"format":"event_id_only"}}]}}""",
            ).toString()
            // Waits up to ten seconds for the next push and fails with "no push" on timeout.
            fun nextPush() = JSONObject(checkNotNull(received.poll(10, TimeUnit.SECONDS)) { "no push" }).toString()

            val params = CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:push.test"))
            val roomId = runBlocking { bob.createRoom(params) }
            val invite = nextPush()
            // The invite's event ID is not known in advance, so it is taken from the push itself;
            // the invite carries an unread count of zero.
            assertEquals(expected(JSONObject(invite).getJSONObject("notification").getString("event_id"), roomId, 0), invite)
            assertTrue(invite, invite.contains("\"event_id\":\"$"))

            runBlocking { alice.getRoom(roomId)!!.join() }
            val timeline = runBlocking { bob.getRoom(roomId)!!.timeline() }
            runBlocking { timeline.send(messageEventContentFromMarkdown("hi")) }
            // The message's event ID is the last one in the server model's room, and the count is
            // one unread.
            assertEquals(expected(model.rooms.getValue(roomId).messages.last().eventId, roomId, 1), nextPush())

            // Muted, the room pushes nothing: the next push is that of the message after the unmute.
            runBlocking { alice.getNotificationSettings().setRoomNotificationMode(roomId, RoomNotificationMode.MUTE) }
            runBlocking { timeline.send(messageEventContentFromMarkdown("quiet")) }
            runBlocking { alice.getNotificationSettings().setRoomNotificationMode(roomId, RoomNotificationMode.ALL_MESSAGES) }
            runBlocking { timeline.send(messageEventContentFromMarkdown("loud")) }
            // Three unread: "hi", the muted "quiet" and "loud", because the muted message still
            // counts though it was not pushed.
            assertEquals(expected(model.rooms.getValue(roomId).messages.last().eventId, roomId, 3), nextPush())
            // bob, the sender, has no pusher; alice's own messages are not pushed to her.
            runBlocking { alice.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown("mine")) }
            // A short wait that must find nothing: alice's own message produces no push to her.
            assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            // The HTTP server is stopped in finally so its thread and port are released even when
            // an assertion fails.
            pusher.stop(0)
        }
    }
}
