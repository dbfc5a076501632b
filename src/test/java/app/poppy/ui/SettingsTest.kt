/*
 * Tests the Settings destination by running MainActivity under Robolectric, signing alice in
 * against a fresh server name, and driving the pages through the semantics texts of the shared
 * helpers. Each test checks its results in up to three places: the screen's texts, the StubRooms
 * account for that server read under its lock, and the app's own settings or session state. The
 * homeserver property must be set before the activity is built and the login runs. Teardown
 * restores the property so later test classes see its earlier value.
 */
package app.poppy.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustsdk.StubLogin
import org.gallarel.rustsdk.StubRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SessionState
import unnamed.TestAndroidKeyStore
import unnamed.ThemeMode

/** The Settings destination and its pages, driven from MainActivity as alice would. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SettingsPagesTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private var savedHomeservers: String? = null
    private lateinit var server: String

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        // A server per test: the stand-in's model is shared by the whole process.
        server = "settings${counter.incrementAndGet()}.test"
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        runBlocking { app.appContainer.matrix.run { loginWithPassword(beginLogin(server), "alice", "secret") } }
        click("Settings")
        // The user id on screen confirms the hub belongs to the account just signed in.
        waitFor("@alice:$server")
    }

    @After
    fun finish() {
        runCatching { controller.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun account() = synchronized(StubRooms) { StubRooms.server(server).account("@alice:$server") }

    @Test
    fun theHubShowsTheProfileAndChangesNameAndPhoto() {
        waitFor("alice")
        click("alice")
        // The assertion below expects "Alice A", so the surrounding spaces must be trimmed before
        // the name is stored.
        type("Display name", "  Alice A ")
        click("Save")
        waitFor("Alice A")
        assertEquals("Alice A", account().displayName)
        // An empty name is sent as such; the homeserver then drops the name and the card shows the user id.
        click("Alice A")
        type("Display name", " ")
        click("Save")
        // Expects two matches: with no display name, the card shows the user id where the name
        // was, besides the id line already shown.
        waitUntil { account().displayName == null && texts().count { it == "@alice:$server" } == 2 }

        // click matches the node text exactly, so the two leading spaces are part of the label.
        click("  Change photo")
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val image = File.createTempFile("avatar", ".png").apply { outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answers the picker with a 64×64 red PNG written to a temporary file, as a gallery would.
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { account().avatarUrl?.startsWith("mxc://") == true }
        // The session's own profile flow must catch up with the URL the upload stored on the
        // server.
        waitUntil { session().ownProfile.value.avatarUrl == account().avatarUrl }
        // The card draws the photo, loaded through the app's image loader, in place of the letter.
        waitUntil { drawnPixels(controller.get()).count { it == Color.RED } > 500 }
    }

    @Test
    fun theAccountPageOpensInTheBrowserOrIsMissing() {
        click("Account")
        click("Manage in browser")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your server doesn't offer an account page" }
        // The server gains an account page, so the same button now opens a browser instead of
        // showing the toast.
        synchronized(StubRooms) { StubRooms.server(server).accountUrl = "https://account.$server/" }
        click("Manage in browser")
        waitUntil { shadowOf(controller.get()).nextStartedActivity?.data == Uri.parse("https://account.$server/") }
    }

    @Test
    fun appearanceChoicesAreStoredAndSurviveARestart() {
        click("Appearance & privacy")
        click("Dark")
        toggle("Send typing notifications")
        // Both choices must reach the settings flows before the activity is destroyed.
        waitUntil { app.appContainer.settings.theme.value == ThemeMode.DARK && !app.appContainer.settings.sendTyping.value }
        controller.pause().stop().destroy()
        // A new store over the same app reads what was persisted, not the instance the UI changed.
        val settings = unnamed.SettingsStore(app)
        assertEquals(ThemeMode.DARK, settings.theme.value)
        assertFalse(settings.sendTyping.value)
    }

    @Test
    fun aboutShowsTheVersionTheSdkAndTheSourceLink() {
        click("About Poppy")
        waitFor("Version 0.5.5")
        // The SDK's git hash, cut to its first 12 characters, must be on screen; the message lists
        // the screen on failure.
        assertTrue(texts().toString(), texts().contains(org.gallarel.rustcomponents.sdk.sdkGitSha().take(12)))
        click("Source code")
        assertEquals(Uri.parse("https://source.example/poppy"), shadowOf(controller.get()).nextStartedActivity.data)
    }

    @Test
    fun aboutOpensTheLicencesOfEveryLibraryTheBuildShips() {
        click("About Poppy")
        click("Open-source licences")
        // Waits until the About page has gone and the licence list is shown.
        waitUntil { "Version 0.5.5" !in texts() && "net.java.dev.jna:jna" in texts() }
        // Each dependency of the build (pom.xml's, but those provided or for tests) shows with its version and licence.
        val pom = File("pom.xml").readText()
        // Returns the first non-greedy match on a single line, e.g. "<version>1.2</version>" gives
        // "1.2"; a missing tag makes !! throw.
        fun tag(xml: String, name: String) = Regex("<$name>(.*?)</$name>").find(xml)!!.groupValues[1]
        val dependencies = Regex("<dependency>(.*?)</dependency>", RegexOption.DOT_MATCHES_ALL)
            .findAll(pom.substringAfter("</dependencyManagement>").substringBefore("<build>")).map { it.groupValues[1] }
        for (dependency in dependencies.filterNot { Regex("<scope>(test|provided)").containsMatchIn(it) }) {
            // Replaces a ${name} placeholder with the value of the <name> tag anywhere in the pom.
            val version = tag(dependency, "version").replace(Regex("\\$\\{(.+?)}")) { tag(pom, it.groupValues[1]) }
            // The row starts at the "groupId:artifactId" text, and the next text must begin with
            // the version followed by " · ".
            val row = texts().dropWhile { it != "${tag(dependency, "groupId")}:${tag(dependency, "artifactId")}" }
            assertTrue("$dependency: $row", row.getOrNull(1)?.startsWith("$version · ") == true)
        }
        assertTrue(texts().contains("5.17.0 · LGPL-2.1-or-later OR Apache-2.0"))
    }

    @Test
    fun signingOutDeletesThePusherAndForgetsTheSession() {
        // A pusher as push registration leaves it: on the homeserver, and its endpoint in the settings.
        val endpoint = "https://push.$server/alice"
        runBlocking {
            // Registers the pusher directly on the client, using the endpoint as both pushkey and
            // URL and the package name as app id.
            session().client.setPusher(PusherIdentifiers(endpoint, app.packageName), PusherKind.Http(HttpPusherData(endpoint, null, null)), "Poppy", "alice", null, "en", false)
        }
        app.appContainer.settings.setPushEndpoint(endpoint)
        click("Sign out")
        waitFor("Sign out?")
        // Restricting the click to the node showing "Sign out?" picks the dialog's button, not the
        // page's own Sign out row.
        click("Sign out", within = "Sign out?")
        // The login screen's "Homeserver" field shows that the session was dropped.
        waitFor("Homeserver")
        assertTrue(account().pushers.isEmpty())
        assertNull(app.appContainer.settings.getPushEndpoint())
        // The next start finds no stored account.
        runBlocking { app.appContainer.matrix.restoreSession() }
        assertTrue(app.appContainer.matrix.sessionStateFlow.value is SessionState.LoggedOut)
    }

    private companion object {
        val counter = AtomicInteger()
    }
}
