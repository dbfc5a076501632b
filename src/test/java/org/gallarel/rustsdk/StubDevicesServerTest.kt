/*
 * Tests the stub homeserver's device endpoints over plain HTTP at the homeserver URL that a
 * signed-in SDK session reports, going round the SDK. Each test signs into its own server, named
 * in the property set before each test and restored after, so every device list starts empty.
 * request sends an authenticated JSON call and returns the status and parsed body, whatever the
 * status. devices builds on it to map device ids to their entries. The tests cover the URL layout,
 * listing and token checks, renaming by an encoded path, and the password flow of deletion.
 */
package org.gallarel.rustsdk

import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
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

/** The device endpoints of the stand-in homeserver, over HTTP at the homeserver URL its sessions give. */
@RunWith(RobolectricTestRunner::class)
class StubDevicesServerTest {
    /**
     * Null means the property was unset before the test, and restore then clears it.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test, so that each starts with no devices.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "url.test=alice:secret;list.test=alice:secret,bob:hunter2;rename.test=alice:secret;delete.test=alice:secret")
    }

    @After
    fun restore() {
        // clearProperty runs only when nothing was saved, because setProperty returns the value
        // start set, which is never null.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * A new temporary store for each call, so no two sign-ins share state and each login counts as
     * its own device; a null deviceId leaves the id to the login.
     */
    private fun signIn(server: String, user: String, password: String, deviceName: String?, deviceId: String? = null): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, deviceName, deviceId) }
    }

    /** A request to the client-server API at [client]'s homeserver URL, as the app makes it. */
    private fun request(client: Client, method: String, path: String, body: JSONObject? = null, token: String = client.session().accessToken): Pair<Int, JSONObject> {
        // The path is appended as given, so callers must encode it, as the rename test does with
        // %20.
        val connection = URL(client.session().homeserverUrl + "/_matrix/client/v3" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            // The client's own token unless the caller passes another, which lets the tests try
            // unknown and ended tokens.
            connection.setRequestProperty("Authorization", "Bearer $token")
            // A body is sent only when given; DELETE sends an empty object to draw out the auth
            // challenge.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            // HttpURLConnection throws from inputStream on error statuses, so errorStream is read
            // for them. Every body must parse as a JSON object, an empty success included.
            val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
            return code to JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }

    private fun devices(client: Client): Map<String, JSONObject> {
        val (code, body) = request(client, "GET", "/devices")
        assertEquals(200, code)
        val list = body.getJSONArray("devices")
        // Keyed by device_id; should two entries share an id, the last one wins.
        return (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("device_id") }
    }

    @Test
    fun theHomeserverUrlIsTheServersAddressOnTheLoopback() {
        val alice = signIn("url.test", "alice", "secret", "Phone")
        val url = alice.session().homeserverUrl
        // The URL is expected to be http, ending in the server's name as its last path segment.
        assertTrue(url, url.startsWith("http://") && url.endsWith("/url.test"))
        assertEquals(url, StubLogin.resolve("url.test")!!.url)
        // Another server is another address on the same HTTP server.
        assertEquals(url.removeSuffix("url.test") + "list.test", StubLogin.resolve("list.test")!!.url)
    }

    @Test
    fun eachLoginIsADeviceOfItsAccountAndOnlyAKnownTokenIsServed() {
        val phone = signIn("list.test", "alice", "secret", "Phone")
        // No device name is given, so the listing below must leave display_name out entirely.
        val tablet = signIn("list.test", "alice", "secret", null)
        val bob = signIn("list.test", "bob", "hunter2", "Bob's")
        // Taken after the sign-ins, so a last_seen_ts at or past it can only come from the listing
        // request itself.
        val before = System.currentTimeMillis()

        val listed = devices(phone)
        // Only alice's two devices are listed; bob's device on the same server is not.
        assertEquals(setOf(phone.deviceId(), tablet.deviceId()), listed.keys)
        assertEquals("Phone", listed.getValue(phone.deviceId()).getString("display_name"))
        // No name was given: the device has none.
        assertTrue(!listed.getValue(tablet.deviceId()).has("display_name"))
        // The request itself is the phone's latest activity.
        assertTrue(listed.getValue(phone.deviceId()).getLong("last_seen_ts") >= before)
        assertTrue(listed.getValue(phone.deviceId()).getString("last_seen_ip").isNotEmpty())
        assertEquals(setOf(bob.deviceId()), devices(bob).keys)

        // A token the server never issued is refused with 401 and M_UNKNOWN_TOKEN.
        val (code, body) = request(phone, "GET", "/devices", token = "unknown")
        assertEquals(401, code)
        assertEquals("M_UNKNOWN_TOKEN", body.getString("errcode"))

        // A logout removes the device and ends its token.
        val tabletToken = tablet.session().accessToken
        runBlocking { tablet.logout() }
        assertEquals(setOf(phone.deviceId()), devices(phone).keys)
        assertEquals(401, request(phone, "GET", "/devices", token = tabletToken).first)
    }

    @Test
    fun putRenamesADeviceNamedInThePathEncoded() {
        val phone = signIn("rename.test", "alice", "secret", "Phone")
        // The client picks a device id with a space, so the rename path below must be decoded by
        // the server to find it.
        signIn("rename.test", "alice", "secret", "Tablet", "MY TABLET")

        val (code, body) = request(phone, "PUT", "/devices/MY%20TABLET", JSONObject().put("display_name", "Kitchen tablet"))
        assertEquals(200, code)
        // A successful rename answers with an empty JSON object.
        assertEquals(0, body.length())
        assertEquals("Kitchen tablet", devices(phone).getValue("MY TABLET").getString("display_name"))
        // Only the named device changes; the phone's name stays.
        assertEquals("Phone", devices(phone).getValue(phone.deviceId()).getString("display_name"))

        // An unknown device id gives 404 and M_NOT_FOUND.
        val (missing, error) = request(phone, "PUT", "/devices/NOPE", JSONObject().put("display_name", "x"))
        assertEquals(404, missing)
        assertEquals("M_NOT_FOUND", error.getString("errcode"))
    }

    @Test
    fun deleteAsksForThePasswordThenDeletesTheDeviceAndEndsItsToken() {
        val phone = signIn("delete.test", "alice", "secret", "Phone")
        val tablet = signIn("delete.test", "alice", "secret", "Tablet")
        val tabletId = tablet.deviceId()
        val tabletToken = tablet.session().accessToken

        // Without auth: a new interactive-auth session and its one flow.
        val (askCode, ask) = request(phone, "DELETE", "/devices/$tabletId", JSONObject())
        assertEquals(401, askCode)
        val session = ask.getString("session")
        assertEquals("m.login.password", ask.getJSONArray("flows").getJSONObject(0).getJSONArray("stages").getString(0))
        assertTrue(ask.has("params"))
        // Every unauthenticated request opens a new session, so the second one must differ from
        // the first.
        val second = request(phone, "DELETE", "/devices/$tabletId", JSONObject()).second.getString("session")
        assertTrue(second != session)

        // A password auth for alice that names the first session; only the password differs
        // between the two attempts.
        fun auth(password: String) = JSONObject().put(
            "auth",
            JSONObject().put("type", "m.login.password").put("identifier", JSONObject().put("type", "m.id.user").put("user", "@alice:delete.test"))
                .put("password", password).put("session", session),
        )

        // A wrong password is refused in the same session, as Synapse does.
        val (wrongCode, wrong) = request(phone, "DELETE", "/devices/$tabletId", auth("wrong"))
        assertEquals(401, wrongCode)
        assertEquals("M_FORBIDDEN", wrong.getString("errcode"))
        assertEquals("Invalid password", wrong.getString("error"))
        assertEquals(session, wrong.getString("session"))
        assertEquals("m.login.password", wrong.getJSONArray("flows").getJSONObject(0).getJSONArray("stages").getString(0))
        // The failed attempt leaves the tablet listed.
        assertTrue(tabletId in devices(phone))

        val (okCode, ok) = request(phone, "DELETE", "/devices/$tabletId", auth("secret"))
        assertEquals(200, okCode)
        // The deletion succeeds with an empty JSON object, and only the phone remains.
        assertEquals(0, ok.length())
        assertEquals(setOf(phone.deviceId()), devices(phone).keys)

        // The tablet's token has ended: over HTTP and through the SDK it is logged out.
        val (endedCode, ended) = request(phone, "GET", "/devices", token = tabletToken)
        assertEquals(401, endedCode)
        assertEquals("M_UNKNOWN_TOKEN", ended.getString("errcode"))
        try {
            // Through the SDK the tablet's client is expected to throw ClientException with "not
            // logged in" once its device is gone.
            tablet.userId()
            fail("the deleted device's client must be logged out")
        } catch (e: ClientException) {
            assertTrue(e.message!!.contains("not logged in"))
        }
        // The phone is still signed in.
        assertEquals("@alice:delete.test", phone.userId())
    }
}
