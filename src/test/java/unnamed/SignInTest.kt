/*
 * Drives the app container's MatrixManager through each sign-in path against the homeserver that
 * StubLogin resolves for example.test: begin, password, SSO, OAuth, restore and logout. Each
 * suspend call runs through run, which then drains the main looper, so the checks on
 * sessionStateFlow, pendingLogin and the session store see the outcome. The SSO and OAuth tests
 * get their redirect from StubLogin.authorize in place of a browser and hand it to finishLogin.
 */
package unnamed

import app.poppy.PoppyApp
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuildException
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustsdk.StubLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The sign-in jobs at the MatrixManager level, against the stand-in's default homeserver example.test. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var app: PoppyApp
    private lateinit var matrix: MatrixManager
    /**
     * resolve gives null for an unknown server, and !! then throws.
     */
    private val homeserverUrl get() = StubLogin.resolve("example.test")!!.url

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        app = RuntimeEnvironment.getApplication() as PoppyApp
        // Runs the app's startup work on the main thread before the state is read.
        ShadowLooper.idleMainLooper()
        matrix = app.appContainer.matrix
        assertEquals(SessionState.LoggedOut, matrix.sessionStateFlow.value)
    }

    /**
     * Runs a suspend call to completion, then the main-thread work it posted, so assertions see
     * the updated state.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }.also { ShadowLooper.idleMainLooper() }

    private fun assertSignedInAsAlice(manager: MatrixManager = matrix) {
        val session = (manager.sessionStateFlow.value as SessionState.LoggedIn).session
        assertEquals("@alice:example.test", session.userId)
        // The signed-in session has started its sync and loaded its (empty) room list.
        assertNotNull(session.syncService)
        assertTrue(session.roomList.isLoaded.value)
        // Exactly one stored account, and it is alice's.
        assertEquals("@alice:example.test", manager.sessionStore.loadAccounts().single().session.userId)
    }

    @Test
    fun beginLoginOnAKnownServerGivesItsLoginOptions() {
        // The trailing slash is accepted, and the pending login returned is the same object the
        // manager keeps.
        val pending = run { matrix.beginLogin("example.test/") }
        assertSame(pending, matrix.pendingLogin)
        // The homeserver URL is the stand-in server's address on its loopback HTTP server.
        assertEquals(homeserverUrl, pending.loginDetails.url())
        assertTrue(homeserverUrl.startsWith("http://") && homeserverUrl.endsWith("/example.test"))
        assertTrue(pending.loginDetails.supportsPasswordLogin())
        assertTrue(pending.loginDetails.supportsSsoLogin())
        assertTrue(pending.loginDetails.supportsOauthLogin())
    }

    @Test
    fun beginLoginOnAnUnknownServerFailsAsUnreachable() {
        try {
            run { matrix.beginLogin("nowhere.test") }
            fail("an unknown server must not be reached")
        } catch (e: ClientBuildException.ServerUnreachable) {
            // The error message names the server that was asked for.
            assertTrue(e.message!!.contains("nowhere.test"))
        }
        assertNull(matrix.pendingLogin)
    }

    @Test
    fun passwordLoginSignsInAndStoresTheAccount() {
        // A username padded with spaces still signs in as @alice:example.test, and the finished
        // login clears the pending one.
        run { matrix.loginWithPassword(matrix.beginLogin("example.test"), " alice ", "secret") }
        assertSignedInAsAlice()
        assertNull(matrix.pendingLogin)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheSdkError() {
        val pending = run { matrix.beginLogin("example.test") }
        try {
            run { matrix.loginWithPassword(pending, "alice", "wrong") }
            fail("a wrong password must be refused")
        } catch (e: ClientException.MatrixApi) {
            assertEquals(ErrorKind.Forbidden, e.kind)
            assertEquals("M_FORBIDDEN", e.code)
        }
        assertEquals(SessionState.LoggedOut, matrix.sessionStateFlow.value)
        // After a refusal the same pending login remains for another attempt, and nothing is
        // stored.
        assertSame(pending, matrix.pendingLogin)
        assertTrue(matrix.sessionStore.loadAccounts().isEmpty())
    }

    @Test
    fun ssoUrlThenTheRedirectFinishesTheLogin() {
        val url = run { matrix.getSsoUrl(matrix.beginLogin("example.test")) }
        assertTrue(url.startsWith("$homeserverUrl/_matrix/client/v3/login/sso/redirect?"))
        // The browser signs in on the server's page, which redirects back into the app.
        val redirect = StubLogin.authorize(url, "alice", "secret")
        assertTrue(redirect.startsWith("io.github.exampledev.poppy:/oauth?loginToken="))
        // finishLogin takes the redirect URL and returns true once it completes the login.
        assertTrue(run { matrix.finishLogin(redirect) })
        assertSignedInAsAlice()
    }

    @Test
    fun oauthUrlThenTheRedirectFinishesTheLogin() {
        val url = run { matrix.getOauthLoginUrl(matrix.beginLogin("example.test")) }
        assertTrue(url.startsWith("$homeserverUrl/oauth2/authorize?"))
        // Here the username is given as a full user ID.
        val redirect = StubLogin.authorize(url, "@alice:example.test", "secret")
        assertTrue(redirect.startsWith("io.github.exampledev.poppy:/oauth?code="))
        assertTrue(run { matrix.finishLogin(redirect) })
        assertSignedInAsAlice()
        // An OAuth sign-in also stores its OAuth data with the account.
        assertNotNull(matrix.sessionStore.loadAccounts().single().session.oauthData)
    }

    @Test
    fun aStoredSessionIsRestoredByANewContainerAndLogoutEndsIt() {
        run { matrix.loginWithPassword(matrix.beginLogin("example.test"), "alice", "secret") }
        val token = matrix.sessionStore.loadAccounts().single().session.accessToken

        // The app starts again: a new container restores the stored session without signing in.
        val restarted = NotificationContext(app).matrix
        // A new manager starts in Initial, not LoggedOut, until restoreSession reads the store.
        assertEquals(SessionState.Initial, restarted.sessionStateFlow.value)
        run { restarted.restoreSession() }
        assertSignedInAsAlice(restarted)
        // The restored client uses the stored access token, so no new login took place.
        assertEquals(token, restarted.getClient()!!.session().accessToken)

        run { restarted.logout() }
        assertEquals(SessionState.LoggedOut, restarted.sessionStateFlow.value)
        // Logout also removes the stored account.
        assertTrue(restarted.sessionStore.loadAccounts().isEmpty())
    }
}
