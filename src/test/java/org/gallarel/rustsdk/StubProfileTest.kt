/*
 * Checks the client's own-profile, account URL and pusher calls against the in-process homeserver
 * model that StubLogin and StubRooms provide. Each test signs in with a fresh temporary store and
 * acts through the client. It then reads the result back through another client call or straight
 * from the account record that StubRooms.server holds. The homeservers and their users come from a
 * system property that start sets and restore puts back, so start has to run before any signIn.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.AccountManagementAction
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.ProfileListener
import org.gallarel.rustcomponents.sdk.PushFormat
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.UserProfile
import org.gallarel.rustcomponents.sdk.sdkGitSha
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the Settings screens ask of the stand-in homeserver: the own profile, the account URL and pushers. */
@RunWith(RobolectricTestRunner::class)
class StubProfileTest {
    /**
     * The property's value from before the test, or null if it was unset; restore uses it to put
     * the process back as it found it.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        // Android.init runs before any client is built, because every test builds one.
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // Two servers separated by ';', each with the user:password pairs that signIn later uses;
        // account.test has only alice.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "profile.test=alice:secret,bob:hunter2;account.test=alice:secret")
    }

    @After
    fun restore() {
        // A property that was unset before the test is cleared instead of being set to an empty
        // value, so later tests see it absent.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * Each call gets its own temporary directory as both store paths, so two clients of the same
     * account keep separate local state and agree only through the server.
     */
    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    @Test
    fun theOwnProfileKeepsNameAndAvatarAndItsListenerHearsEachChange() {
        val alice = signIn("profile.test", "alice", "secret")
        val profiles = mutableListOf<UserProfile>()
        // The listener appends every profile it is handed, so the list records the order and
        // number of notifications.
        val subscription = alice.subscribeToOwnProfile(object : ProfileListener {
            override fun call(profile: UserProfile) {
                profiles += profile
            }
        })
        // At once the current profile: the name starts as the localpart.
        assertEquals(listOf(UserProfile("@alice:profile.test", "alice", null, null, null)), profiles)
        runBlocking {
            alice.setDisplayName("Alice Liddell")
            assertEquals("Alice Liddell", alice.displayName())
            // Another client of the account gets it from the server.
            assertEquals("Alice Liddell", signIn("profile.test", "alice", "secret").displayName())
            alice.uploadAvatar("image/png", byteArrayOf(1, 2, 3))
            // The upload gives the account a content URL whose server part is the homeserver's
            // name; the next lines look the uploaded bytes up under that URL.
            val url = alice.avatarUrl()!!
            assertTrue(url.startsWith("mxc://profile.test/"))
            assertEquals(listOf<Byte>(1, 2, 3), StubRooms.server("profile.test").media.getValue(url).toList())
            // After the upload the last notification carries both the new name and the avatar URL.
            assertEquals(UserProfile("@alice:profile.test", "Alice Liddell", url, null, null), profiles.last())
            alice.removeAvatar()
            assertNull(alice.avatarUrl())
        }
        // Four notifications: the first profile, the name change, the avatar upload and the avatar
        // removal.
        assertEquals(4, profiles.size)
        // A cancelled subscription hears no more.
        subscription.cancel()
        runBlocking { alice.setDisplayName("") }
        assertEquals(4, profiles.size)
        // An empty display name leaves the server's account record with no display name at all,
        // although the cancelled listener no longer hears of it.
        assertNull(StubRooms.server("profile.test").account("@alice:profile.test").displayName)
        assertTrue(sdkGitSha().startsWith("stand-in"))
    }

    @Test
    fun theAccountUrlIsTheServersAndPushersAreKeptUntilDeleted() {
        val alice = signIn("account.test", "alice", "secret")
        val server = StubRooms.server("account.test")
        runBlocking {
            // With no account URL set on the server model the client reports none; the line after
            // sets one directly on the model.
            assertNull(alice.accountUrl(null))
            server.accountUrl = "https://account.account.test/"
            assertEquals("https://account.account.test/", alice.accountUrl(AccountManagementAction.Profile))

            val pusher = PusherIdentifiers("https://push.example/endpoint", "app.poppy")
            val kind = PusherKind.Http(HttpPusherData("https://push.example/_matrix/push/v1/notify", PushFormat.EVENT_ID_ONLY, null))
            alice.setPusher(pusher, kind, "Poppy", "Phone", null, "en", true)
            // The server keeps pushers in a map keyed by the pushkey and app ID pair, so the whole
            // map can be compared.
            assertEquals(mapOf(pusher to kind), server.account("@alice:account.test").pushers)
            // A pusher of the same pushkey and app ID replaces it.
            val moved = PusherKind.Http(HttpPusherData("https://push.example/other/notify", PushFormat.EVENT_ID_ONLY, null))
            alice.setPusher(pusher, moved, "Poppy", "Phone", null, "en", true)
            assertEquals(mapOf(pusher to moved), server.account("@alice:account.test").pushers)
            alice.deletePusher(pusher)
            // Deleting by the same identifiers leaves the map empty rather than removing the
            // entry.
            assertEquals(emptyMap<PusherIdentifiers, PusherKind>(), server.account("@alice:account.test").pushers)
            alice.logout()
        }
    }
}
