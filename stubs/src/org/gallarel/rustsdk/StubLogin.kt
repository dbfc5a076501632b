/*
 * Serves the client-side FFI calls of sign-in, looked up by symbol name in the handlers map. Each
 * ClientBuilder method returns a new handle holding a changed copy of BuilderState, and build then
 * resolves the server from the configured homeservers. Password login, SSO and OAuth each end by
 * storing a new Session on the StubClient; SSO and OAuth succeed only with a one-time grant that
 * authorize issued and the callback uses up. A logout or a device deletion revokes the session's
 * token, and from then on the client reads as logged out.
 */
package org.gallarel.rustsdk

import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import org.gallarel.rustcomponents.sdk.ClientBuildException
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeClientDelegate
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeTaskHandle
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientBuildError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeOAuthConfiguration
import org.gallarel.rustcomponents.sdk.FfiConverterTypeOAuthError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeSession
import org.gallarel.rustcomponents.sdk.FfiConverterTypeSlidingSyncVersion
import org.gallarel.rustcomponents.sdk.FfiConverterTypeSsoError
import org.gallarel.rustcomponents.sdk.OAuthException
import org.gallarel.rustcomponents.sdk.Session
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion
import org.gallarel.rustcomponents.sdk.SsoException
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.UniffiWithHandle

/**
 * Sign-in part of the stand-in: homeservers and their accounts, ClientBuilder, Client's login,
 * SSO and OAuth, sessions, and the sync service a signed-in session starts (its room list is [StubRooms]).
 *
 * The homeservers are named by the system property `poppy.stub.homeservers`:
 * `name[|url]=user:password[,user:password...]`, several servers separated by `;`, e.g.
 * `example.test=alice:secret,bob:hunter2;other.test|https://matrix.other.test=carol:pw`. The url
 * (the homeserver URL that login details and sessions give) defaults to the server's address on
 * [StubDevicesServer], which serves its device endpoints over HTTP; a given url is only reported.
 * Default: [DEFAULT_HOMESERVERS]. Any other server is unreachable.
 *
 * There is no browser: [authorize] is the homeserver's sign-in page, giving the redirect that the
 * browser would open after the user signs in on the page that an SSO or OAuth login URL shows.
 */
object StubLogin {
    const val HOMESERVERS_PROPERTY = "poppy.stub.homeservers"
    const val DEFAULT_HOMESERVERS = "example.test=alice:secret"

    class Homeserver(val name: String, val url: String, val passwords: Map<String, String>)

    fun homeservers(): List<Homeserver> =
        System.getProperty(HOMESERVERS_PROPERTY, DEFAULT_HOMESERVERS).split(';').map { it.trim() }.filter { it.isNotEmpty() }.map { entry ->
            val head = entry.substringBefore('=').trim()
            val name = head.substringBefore('|').trim()
            val url = head.substringAfter('|', "").trim().trimEnd('/').ifEmpty { StubDevicesServer.url(name) }
            val accounts = entry.substringAfter('=', "").split(',').map { it.trim() }.filter { it.contains(':') }
            Homeserver(name, url, accounts.associate { it.substringBefore(':') to it.substringAfter(':') })
        }

    /** The server that a server name or homeserver URL names, or null. */
    fun resolve(serverNameOrUrl: String): Homeserver? {
        val input = serverNameOrUrl.trim().trimEnd('/')
        val host = input.removePrefix("https://").removePrefix("http://")
        return homeservers().firstOrNull { it.name == input || it.url == input || it.name == host }
    }

    private val random = SecureRandom()

    private fun token(length: Int = 24): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    // Tokens ended by a logout or by deleting their device; a stored session holding one is refused.
    private val revokedTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Ends [token]: a client holding it is logged out. */
    fun endToken(token: String) = revokedTokens.add(token)

    // One-time grants issued by the sign-in page: SSO login tokens and OAuth codes, to a user ID.
    private val grants = ConcurrentHashMap<String, String>()

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun query(url: String): Map<String, String> =
        (url.substringAfter('?', "").substringBefore('#')).split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The user ID for [user] (a localpart or a full user ID) if [password] is its password on [server]. */
    fun checkPassword(server: Homeserver, user: String, password: String): String? {
        // Localparts are lower case on the server, as Synapse folds them at login.
        val localpart = if (user.startsWith("@")) {
            if (user.substringAfter(':') != server.name) return null
            user.substring(1).substringBefore(':')
        } else {
            user
        }.lowercase()
        val expected = server.passwords[localpart] ?: return null
        return if (password.isNotEmpty() && password == expected) "@$localpart:${server.name}" else null
    }

    /**
     * The homeserver's sign-in page, reached through an SSO or OAuth login URL: with the right
     * credentials it returns the redirect back to the app; with wrong ones it throws, as the page
     * would stay on its form.
     */
    @JvmStatic
    fun authorize(loginUrl: String, user: String, password: String): String {
        val server = homeservers().firstOrNull { loginUrl.startsWith(it.url + "/") }
            ?: throw IllegalArgumentException("no stand-in homeserver serves $loginUrl")
        val userId = checkPassword(server, user, password)
            ?: throw IllegalArgumentException("Invalid username or password")
        val params = query(loginUrl)
        val grant = token()
        grants[grant] = userId
        params["redirectUrl"]?.let { return "$it${if (it.contains('?')) '&' else '?'}loginToken=$grant" }
        val redirect = params["redirect_uri"] ?: throw IllegalArgumentException("$loginUrl has no redirect")
        return "$redirect?code=$grant&state=${enc(params["state"] ?: "")}"
    }

    /** The redirect the page gives when the user declines on the OAuth page. */
    @JvmStatic
    fun decline(loginUrl: String): String {
        val params = query(loginUrl)
        return "${params["redirect_uri"]}?error=access_denied&state=${enc(params["state"] ?: "")}"
    }

    // ---- Objects behind the handles ----

    private data class BuilderState(
        val serverNameOrUrl: String? = null,
        val homeserverUrl: String? = null,
        val dataPath: String? = null,
        val cachePath: String? = null,
        val crossSigning: Boolean = false,
    )

    private data class SqliteStore(val dataPath: String, val cachePath: String?, val passphrase: String? = null)

    class StubClient internal constructor(val server: Homeserver, val crossSigning: Boolean = false) {
        // A session whose token has ended (its device was deleted) is gone: the client is logged out.
        @Volatile var session: Session? = null
            get() = field?.takeIf { it.accessToken !in revokedTokens }
        @Volatile var delegate: Any? = null
        @Volatile internal var oauth: OAuthData? = null
    }

    private class LoginDetails(val server: Homeserver)

    private class SsoHandler(val client: StubClient, val url: String, val redirectUrl: String)

    internal class OAuthData(val client: StubClient, val url: String, val redirectUri: String, val state: String)

    private class SyncServiceBuilder(val client: StubClient)

    class StubSyncService internal constructor(val client: StubClient) {
        /**
         * start and stop only set this flag, and no sync requests are made. The SDK's SyncService,
         * by contrast, begins syncing on start.
         */
        @Volatile var running = false
    }

    /** What a TaskHandle stands for: [onCancel] runs on the first cancel. */
    class Task(private val onCancel: () -> Unit = {}) {
        @Volatile var cancelled = false

        @Synchronized
        fun cancel() {
            if (!cancelled) onCancel()
            cancelled = true
        }
    }

    private fun newTask(): Long = StubDispatcher.newHandle(Task())

    fun taskHandle(task: Task = Task()): TaskHandle = TaskHandle(UniffiWithHandle, StubDispatcher.newHandle(task))

    // ---- Helpers for the handlers ----

    private fun StubCall.clientError(e: ClientException) = fail(1, FfiConverterTypeClientError.lower(e))

    private fun StubCall.builder(change: BuilderState.() -> BuilderState) =
        returnLong(StubDispatcher.newHandle(self<BuilderState>().change()))

    private fun notLoggedIn() = ClientException.Generic("The client is not logged in")

    private fun StubCall.loggedIn(): Session? = self<StubClient>().session.also { if (it == null) clientError(notLoggedIn()) }

    /** A new session of [userId] on [client]'s server, with its new device named [deviceName]. */
    private fun newSession(client: StubClient, userId: String, deviceId: String?, deviceName: String? = null, oauthData: String? = null): Session =
        Session(token(), null, userId, deviceId ?: token(10).uppercase(), client.server.url, oauthData, SlidingSyncVersion.NATIVE)
            .also { StubDevicesServer.signedIn(client.server.name, it, deviceName) }
            .also { StubVerification.signedIn(client, userId, it.deviceId) }

    private fun build(state: BuilderState): Long {
        val input = state.serverNameOrUrl ?: state.homeserverUrl
            ?: return StubDispatcher.failedFuture(FfiConverterTypeClientBuildError.lower(ClientBuildException.Generic("no server name or homeserver URL was given")))
        val host = input.trim().removePrefix("https://").removePrefix("http://").trimEnd('/')
        if (host.isEmpty() || host.any { it.isWhitespace() || it in "@#?" }) {
            return StubDispatcher.failedFuture(FfiConverterTypeClientBuildError.lower(ClientBuildException.InvalidServerName("Invalid server name: $input")))
        }
        // The server is looked up only among the configured homeservers, with no network
        // discovery. The error text copies the SDK's failed .well-known request, but no such
        // request is sent here.
        val server = resolve(input)
            ?: return StubDispatcher.failedFuture(
                FfiConverterTypeClientBuildError.lower(
                    ClientBuildException.ServerUnreachable("error sending request for url (https://$host/.well-known/matrix/client): dns error: failed to lookup address information: Name or service not known"),
                ),
            )
        return StubDispatcher.future(StubDispatcher.newHandle(StubClient(server, state.crossSigning)))
    }

    private fun login(call: StubCall): Long {
        val client = call.self<StubClient>()
        val user = call.string(1)
        val password = call.string(2)
        val deviceName = call.optionalString(3)
        val deviceId = call.optionalString(4)
        val userId = checkPassword(client.server, user, password)
            ?: return StubDispatcher.failedFuture(
                FfiConverterTypeClientError.lower(ClientException.MatrixApi(ErrorKind.Forbidden, "M_FORBIDDEN", "Invalid username or password")),
            )
        client.session = newSession(client, userId, deviceId, deviceName)
        return StubDispatcher.future(Unit)
    }

    private fun restoreSession(call: StubCall): Long {
        val client = call.self<StubClient>()
        val session = FfiConverterTypeSession.lift(call.buffer(1))
        val known = resolve(session.homeserverUrl)?.name == client.server.name
        val localpart = session.userId.removePrefix("@").substringBefore(':')
        // Here the token is checked at restore time against revoked tokens, the server name and
        // the configured accounts, so a failing session is refused with M_UNKNOWN_TOKEN at once.
        if (session.accessToken in revokedTokens || session.userId.substringAfter(':') != client.server.name || localpart !in client.server.passwords || !known) {
            return StubDispatcher.failedFuture(
                FfiConverterTypeClientError.lower(ClientException.MatrixApi(ErrorKind.UnknownToken(false), "M_UNKNOWN_TOKEN", "Invalid access token passed.")),
            )
        }
        client.session = session
        StubDevicesServer.restored(client.server.name, session)
        return StubDispatcher.future(Unit)
    }

    private fun startSso(call: StubCall): Long {
        val client = call.self<StubClient>()
        val redirectUrl = call.string(1)
        val idpId = call.optionalString(2)
        val idp = idpId?.let { "/${enc(it)}" } ?: ""
        val url = "${client.server.url}/_matrix/client/v3/login/sso/redirect$idp?redirectUrl=${enc(redirectUrl)}"
        return StubDispatcher.future(StubDispatcher.newHandle(SsoHandler(client, url, redirectUrl)))
    }

    private fun finishSso(call: StubCall): Long {
        val handler = call.self<SsoHandler>()
        val callbackUrl = call.string(1)
        val ssoError = { message: String -> StubDispatcher.failedFuture(FfiConverterTypeSsoError.lower(SsoException.Generic(message))) }
        if (!callbackUrl.startsWith(handler.redirectUrl)) return ssoError("The callback URL does not match the redirect URL")
        val loginToken = query(callbackUrl)["loginToken"] ?: return StubDispatcher.failedFuture(FfiConverterTypeSsoError.lower(SsoException.Cancelled("The login was cancelled")))
        val userId = grants.remove(loginToken) ?: return ssoError("Invalid login token")
        handler.client.session = newSession(handler.client, userId, null)
        return StubDispatcher.future(Unit)
    }

    private fun urlForOauth(call: StubCall): Long {
        val client = call.self<StubClient>()
        val config = FfiConverterTypeOAuthConfiguration.lift(call.buffer(1))
        // The remaining OAuth arguments are freed without being read, so they have no effect on
        // the authorization URL built here.
        for (i in 2..5) StubDispatcher.free(call.buffer(i))
        val state = token(16)
        // The client_id is the configured client name, or "client" when none is set, and no client
        // registration takes place. The SDK, by contrast, registers the client with the server
        // before it builds this URL.
        val url = "${client.server.url}/oauth2/authorize?response_type=code&client_id=${enc(config.clientName ?: "client")}" +
            "&redirect_uri=${enc(config.redirectUri)}&scope=${enc("urn:matrix:client:api:*")}&state=$state"
        val data = OAuthData(client, url, config.redirectUri, state)
        client.oauth = data
        return StubDispatcher.future(StubDispatcher.newHandle(data))
    }

    private fun loginWithOauthCallback(call: StubCall): Long {
        val client = call.self<StubClient>()
        val callbackUrl = call.string(1)
        val oauthError = { e: OAuthException -> StubDispatcher.failedFuture(FfiConverterTypeOAuthError.lower(e)) }
        val pending = client.oauth ?: return oauthError(OAuthException.Generic("No OAuth authorization is in progress"))
        if (!callbackUrl.startsWith(pending.redirectUri)) return oauthError(OAuthException.Generic("The callback URL does not match the redirect URI"))
        val params = query(callbackUrl)
        if (params["state"] != pending.state) return oauthError(OAuthException.Generic("The state of the callback does not match"))
        if (params["error"] == "access_denied") return oauthError(OAuthException.Cancelled("The user cancelled the authorization"))
        val userId = params["code"]?.let { grants.remove(it) } ?: return oauthError(OAuthException.Generic("Invalid authorization code"))
        client.oauth = null
        // The OAuth data is a fixed JSON pair with a random client_id, and it holds no tokens or
        // registration from any server.
        val oauthData = """{"issuer":"${client.server.url}/","client_id":"${token(12)}"}"""
        client.session = newSession(client, userId, null, oauthData = oauthData)
        return StubDispatcher.future(Unit)
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    val handlers: Map<String, (StubCall) -> Unit> = mapOf(
        // ClientBuilder and the SQLite store
        "${FN}constructor_clientbuilder_new" to { call -> call.returnLong(StubDispatcher.newHandle(BuilderState())) },
        "${FN}method_clientbuilder_server_name_or_homeserver_url" to { call -> val v = call.string(1); call.builder { copy(serverNameOrUrl = v) } },
        "${FN}method_clientbuilder_server_name" to { call -> val v = call.string(1); call.builder { copy(serverNameOrUrl = v) } },
        "${FN}method_clientbuilder_homeserver_url" to { call -> val v = call.string(1); call.builder { copy(homeserverUrl = v) } },
        "${FN}method_clientbuilder_session_paths" to { call ->
            val data = call.string(1)
            val cache = call.string(2)
            call.builder { copy(dataPath = data, cachePath = cache) }
        },
        "${FN}method_clientbuilder_sqlite_store" to { call ->
            val store = StubDispatcher.handle<SqliteStore>(call.long(1))
            call.builder { copy(dataPath = store.dataPath, cachePath = store.cachePath) }
        },
        "${FN}method_clientbuilder_sliding_sync_version_builder" to { call -> StubDispatcher.free(call.buffer(1)); call.builder { this } },
        "${FN}method_clientbuilder_backup_download_strategy" to { call -> StubDispatcher.free(call.buffer(1)); call.builder { this } },
        "${FN}method_clientbuilder_user_agent" to { call -> call.string(1); call.builder { this } },
        "${FN}method_clientbuilder_with_search_index_store" to { call -> call.string(1); call.optionalString(2); call.builder { this } },
        "${FN}method_clientbuilder_auto_enable_backups" to { call -> call.builder { this } },
        "${FN}method_clientbuilder_auto_enable_cross_signing" to { call -> val on = call.byte(1) != 0.toByte(); call.builder { copy(crossSigning = on) } },
        "${FN}method_clientbuilder_enable_share_history_on_invite" to { call -> call.builder { this } },
        "${FN}method_clientbuilder_threads_enabled" to { call -> call.builder { this } },
        "${FN}method_clientbuilder_set_session_delegate" to { call -> call.builder { this } },
        "${FN}method_clientbuilder_build" to { call -> call.returnLong(build(call.self())) },
        "${FN}constructor_sqlitestorebuilder_new" to { call -> call.returnLong(StubDispatcher.newHandle(SqliteStore(call.string(0), call.string(1)))) },
        "${FN}method_sqlitestorebuilder_passphrase" to { call ->
            val passphrase = call.optionalString(1)
            call.returnLong(StubDispatcher.newHandle(call.self<SqliteStore>().copy(passphrase = passphrase)))
        },
        // Login options
        "${FN}method_client_homeserver_login_details" to { call ->
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(LoginDetails(call.self<StubClient>().server))))
        },
        "${FN}method_homeserverlogindetails_url" to { call -> call.returnString(call.self<LoginDetails>().server.url) },
        "${FN}method_homeserverlogindetails_supports_password_login" to { call -> call.returnBool(true) },
        "${FN}method_homeserverlogindetails_supports_sso_login" to { call -> call.returnBool(true) },
        "${FN}method_homeserverlogindetails_supports_oauth_login" to { call -> call.returnBool(true) },
        "${FN}method_homeserverlogindetails_sliding_sync_version" to { call ->
            call.returnBuffer(FfiConverterTypeSlidingSyncVersion.lower(SlidingSyncVersion.NATIVE))
        },
        // Login, SSO, OAuth, sessions
        "${FN}method_client_login" to { call -> call.returnLong(login(call)) },
        "${FN}method_client_start_sso_login" to { call -> call.returnLong(startSso(call)) },
        "${FN}method_ssohandler_url" to { call -> call.returnString(call.self<SsoHandler>().url) },
        "${FN}method_ssohandler_finish" to { call -> call.returnLong(finishSso(call)) },
        "${FN}method_client_url_for_oauth" to { call -> call.returnLong(urlForOauth(call)) },
        "uniffi_matrix_sdk_fn_method_oauthauthorizationdata_login_url" to { call -> call.returnString(call.self<OAuthData>().url) },
        "${FN}method_client_abort_oauth_auth" to { call ->
            val client = call.self<StubClient>()
            if (client.oauth === StubDispatcher.handle<Any>(call.long(1))) client.oauth = null
            call.returnLong(StubDispatcher.future(Unit))
        },
        "${FN}method_client_login_with_oauth_callback" to { call -> call.returnLong(loginWithOauthCallback(call)) },
        "${FN}method_client_restore_session" to { call -> call.returnLong(restoreSession(call)) },
        "${FN}method_client_session" to { call -> call.loggedIn()?.let { call.returnBuffer(FfiConverterTypeSession.lower(it)) } },
        "${FN}method_client_user_id" to { call -> call.loggedIn()?.let { call.returnString(it.userId) } },
        "${FN}method_client_device_id" to { call -> call.loggedIn()?.let { call.returnString(it.deviceId) } },
        "${FN}method_client_logout" to { call ->
            val client = call.self<StubClient>()
            val session = client.session
            if (session == null) {
                call.returnLong(StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(notLoggedIn())))
            } else {
                revokedTokens.add(session.accessToken)
                StubDevicesServer.signedOut(client.server.name, session)
                client.session = null
                call.returnLong(StubDispatcher.future(Unit))
            }
        },
        "${FN}method_client_set_delegate" to { call ->
            val delegate = FfiConverterOptionalTypeClientDelegate.INSTANCE.lift(call.buffer(1))
            call.self<StubClient>().delegate = delegate
            call.returnBuffer(FfiConverterOptionalTypeTaskHandle.INSTANCE.lower(delegate?.let { taskHandle() }))
        },
        // What a signed-in session starts: search backfill, sync (encryption is StubSecurity's, the own profile
        // StubProfile's, the verification state StubVerification's).
        "${FN}method_client_run_search_backfill" to { call ->
            StubDispatcher.free(call.buffer(1))
            // Returns a new task handle and does nothing else, so no search index is filled.
            // Cancelling this task runs the empty default onCancel.
            call.returnLong(newTask())
        },
        "${FN}method_client_sync_service" to { call -> call.returnLong(StubDispatcher.newHandle(SyncServiceBuilder(call.self()))) },
        "${FN}method_syncservicebuilder_with_share_pos" to { call -> call.returnLong(StubDispatcher.newHandle(call.self<SyncServiceBuilder>())) },
        "${FN}method_syncservicebuilder_finish" to { call ->
            val client = call.self<SyncServiceBuilder>().client
            call.returnLong(
                if (client.session == null) StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(notLoggedIn()))
                else StubDispatcher.future(StubDispatcher.newHandle(StubSyncService(client))),
            )
        },
        "${FN}method_syncservice_state" to { call -> call.returnLong(newTask()) },
        "${FN}method_syncservice_start" to { call -> call.self<StubSyncService>().running = true; call.returnLong(StubDispatcher.future(Unit)) },
        "${FN}method_syncservice_stop" to { call -> call.self<StubSyncService>().running = false; call.returnLong(StubDispatcher.future(Unit)) },
        "${FN}method_taskhandle_cancel" to { call -> call.self<Task>().cancel() },
    )
}
