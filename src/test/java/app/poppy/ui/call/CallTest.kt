/*
 * Drives one call start under Robolectric: alice signs in to this test's own stub server, bob
 * creates a room and invites her, she joins it, and the room screen's call button is expected to
 * start CallActivity with the room's call URL. The test then plays the call page itself. It sends
 * widget API messages through the WebView's JavaScript bridge and reads the driver's replies from
 * the last evaluated JavaScript. Finally it checks that destroying the activity stops the driver
 * StubWidgets reports for the room. start and finish wrap each test by swapping the homeservers
 * property and building and destroying the activities.
 */
package app.poppy.ui.call

import android.view.ViewGroup
import android.webkit.WebView
import app.poppy.ui.MainActivity
import app.poppy.ui.SettingsPagesTest
import java.net.URLEncoder
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubWebServer
import org.gallarel.rustsdk.StubWidgets
import org.json.JSONArray
import org.json.JSONObject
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

/** A call started from the room screen: CallActivity loads the SDK's call URL and the widget driver talks with the page. */
@Config(qualifiers = "h891dp")
@RunWith(RobolectricTestRunner::class)
class CallTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Set only once the call button has started an activity, and nulled when the test destroys it
     * itself, so finish only tears down a call still open.
     */
    private var call: ActivityController<CallActivity>? = null
    /**
     * The property's value before the test, put back in finish; null means it was unset, and
     * finish clears it instead.
     */
    private var savedHomeservers: String? = null
    private lateinit var server: String

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's room model is shared by the whole process.
        server = "call${counter.incrementAndGet()}.test"
        // Read before it is overwritten, so finish can restore it; the new value gives this test's
        // server the user:password pairs that alice and bob sign in with below.
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2")
        // setup runs create, start and resume; idling the main looper then runs whatever those
        // posted before the test goes on.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun finish() {
        // Each teardown is wrapped so that a throw in one still lets the other and the property
        // restore run.
        runCatching { call?.pause()?.stop()?.destroy() }
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        // clearProperty runs only when nothing was saved: setProperty returns the previous value,
        // which start set and so is not null, so a restore never falls through to the clear.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    @Test
    fun theCallButtonLoadsTheRoomsCallUrlAndTheDriverAnswersThePage() {
        // The Element Call URL setting points at a loopback page.
        val base = StubWebServer.page("/$server/room", "<html><body>Call</body></html>").removeSuffix("/room")
        // commit writes synchronously, so the setting is in place before the call button reads it.
        app.appContainer.settings.prefs.edit().putString("element_call_url", base).commit()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        waitFor("No chats yet")
        val roomId = runBlocking {
            // Bob gets his own client and a fresh temporary store, so his session shares nothing
            // with alice's.
            val dir = Files.createTempDirectory("poppy-bob").toString()
            val bob = ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login("bob", "hunter2", null, null) }
            // An unencrypted private room with alice invited; createRoom returns its id, and alice
            // then joins it through her own session so that the room screen shows two members.
            bob.createRoom(CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private,
                preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))).also { session().client.getRoom(it)!!.join() }
        }
        click("Plans")
        waitFor("2 members")
        click("Start call")
        // Robolectric records the intent but does not launch it, so the test builds CallActivity
        // from that same intent.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component?.className)
        call = Robolectric.buildActivity(CallActivity::class.java, intent).setup()
        // The WebView is expected to be the first child of the content view, which is how
        // CallActivity is read here.
        val webView = call!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The URL is loaded asynchronously, so the test waits until the shadow has one.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("$base/room#?"))
        // The room id goes in URL-encoded, and the user id as %40alice%3A, which is "@alice:"
        // percent-encoded.
        assertTrue(url, "roomId=${URLEncoder.encode(roomId, "UTF-8")}" in url && "userId=%40alice%3A$server" in url)
        // The widget id runs from "widgetId=" to the next "&" or the end of the URL.
        val widgetId = Regex("widgetId=([^&]+)").find(url)!!.groupValues[1]
        // The driver for this room must be running under exactly this widget id and no other.
        waitUntil { StubWidgets.running(server, roomId) == listOf(widgetId) }

        // The page, as Element Call would: its messages go through the bridge, the driver's come back as postMessage calls.
        val bridge = shadowOf(webView).getJavascriptInterface("poppyWidget")
        // Calls the bridge's postMessage(String) by reflection, as the page's script would, with
        // the message as a JSON string.
        fun post(message: JSONObject) = bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message.toString())
        // The driver answers by evaluating "postMessage(<json>, '*')"; stripping that wrapper
        // leaves the JSON. The result is null until something has been evaluated.
        fun lastToPage() = shadowOf(webView).lastEvaluatedJavascript?.removePrefix("postMessage(")?.removeSuffix(", '*')")?.let(::JSONObject)
        // content_loaded opens the exchange; the driver is then expected to ask the page for its
        // capabilities.
        post(JSONObject().put("api", "fromWidget").put("widgetId", widgetId).put("requestId", "r1").put("action", "content_loaded").put("data", JSONObject()))
        waitUntil { lastToPage()?.optString("action") == "capabilities" }
        // The state key of alice's own call member event: "_", her user id, "_", then this
        // session's device id.
        val ownKey = "_@alice:${server}_${session().deviceId}"
        val asked = listOf("io.element.requires_client", "org.matrix.msc2762.receive.state_event:m.room.member",
            "org.matrix.msc2762.send.state_event:org.matrix.msc3401.call.member#$ownKey")
        // The reply is the driver's own request with a response added, so it keeps its request id;
        // it asks for the three capabilities in asked.
        post(lastToPage()!!.put("response", JSONObject().put("capabilities", JSONArray(asked))))
        waitUntil { lastToPage()?.optString("action") == "notify_capabilities" }
        val data = lastToPage()!!.getJSONObject("data")
        val approved = data.getJSONArray("approved").let { a -> (0 until a.length()).map { a.getString(it) } }
        // The driver is expected to report back exactly what was asked and to approve at least all
        // of it.
        assertEquals(asked.toSet(), data.getJSONArray("requested").let { a -> (0 until a.length()).map { a.getString(it) } }.toSet())
        assertTrue(approved.toString(), asked.all { it in approved })

        // Closing the call drops the driver's handle: the driver stops.
        call!!.pause().stop().destroy()
        // Nulled so that finish does not tear the activity down a second time.
        call = null
        waitUntil { StubWidgets.running(server, roomId).isEmpty() }
    }

    companion object {
        /**
         * Lives in the companion so it outlasts the fresh instance JUnit makes for each test,
         * giving every test a new server name.
         */
        val counter = AtomicInteger()
    }
}
