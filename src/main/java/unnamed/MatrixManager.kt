/*
 * Manages one signed-in account on top of the Matrix Rust SDK, from the first login step through
 * restore, logout and local cleanup. beginLogin builds an SDK client in fresh per-attempt
 * directories with a random store passphrase and keeps it as pendingLogin. Password login, or an
 * OAuth or SSO callback passed to finishLogin, then hands that client to storeSession, which
 * persists it through the account store. setClient wraps a client in a MatrixSession and publishes
 * it on sessionFlow. restoreSession, storeSession and clearSession serialize on one mutex, and
 * getActiveSession reads whatever state that flow currently holds.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.OAuthConfiguration
import org.gallarel.rustcomponents.sdk.SlidingSyncVersionBuilder
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TaskHandle
import uniffi.matrix_sdk.BackupDownloadStrategy

class MatrixManager(
    private val context: Context,
    val scope: CoroutineScope,
    val sessionStore: AccountStore,
) {
    @Volatile
    var closed: Boolean = false

    /**
     * Starts as Initial; setClient moves it to LoggedIn, while restoreSession and clearSession can
     * move it to LoggedOut. sessionStateFlow is the read-only view of the same flow.
     */
    val sessionFlow = MutableStateFlow<SessionState>(SessionState.Initial)
    val sessionStateFlow: StateFlow<SessionState> = sessionFlow

    /**
     * Holds the client of a login that is not yet persisted; beginLogin sets it and storeSession
     * clears it.
     */
    var pendingLogin: PendingLogin? = null

    var syncState: SyncState? = null

    // Delegates
    private val sessionMutex = Mutex()
    /**
     * Both delegates keep a reference to this manager; sessionDelegate goes to every builder,
     * clientDelegate is attached in setClient.
     */
    private val sessionDelegate = SessionDelegate(this)
    private val clientDelegate = MatrixClientDelegate(this)

    fun createClientBuilder(
        dataPath: String,
        cachePath: String,
        passphrase: String,
    ): ClientBuilder {
        // The same passphrase also encrypts the search index store below, so both are reopened
        // with the one value kept in the account record.
        val storeBuilder =
            SqliteStoreBuilder(dataPath, cachePath)
                .passphrase(passphrase)

        // Search index store path
        val searchIndexPath = java.io.File(dataPath, "search-index")
        // The index lives under dataPath, so deleting dataPath in clearSession removes it as well.
        searchIndexPath.mkdirs()

        // The returned builder has no server yet; restore adds homeserverUrl and a new login adds
        // serverNameOrHomeserverUrl before build().
        return ClientBuilder()
            .sqliteStore(storeBuilder)
            .withSearchIndexStore(searchIndexPath.absolutePath, passphrase)
            .slidingSyncVersionBuilder(SlidingSyncVersionBuilder.DISCOVER_NATIVE)
            .autoEnableCrossSigning(true)
            .autoEnableBackups(true)
            .backupDownloadStrategy(BackupDownloadStrategy.AFTER_DECRYPTION_FAILURE)
            .enableShareHistoryOnInvite(true)
            .threadsEnabled(true, false)
            .userAgent("Poppy/0.5.5 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
            .setSessionDelegate(sessionDelegate)
    }

    /** Abort a pending OAuth authorization, if any. */
    suspend fun abortOauthAuth() {
        val pending = pendingLogin ?: return
        pending.oauthAuthorizationData?.let {
            try {
                // Errors are ignored so the two fields below are cleared in every case.
                pending.client.abortOauthAuth(it)
            } catch (_: Throwable) {
            }
        }
        // With both cleared, a later finishLogin call returns false instead of completing a stale
        // flow.
        pending.oauthAuthorizationData = null
        pending.ssoHandler = null
    }

    suspend fun clearSession() =
        sessionMutex.withLock {
            // Get session from state and clean up tasks
            val session = getActiveSession()
            if (session != null) {
                val userId = session.userId
                // The record is read before it is removed because it holds the directory paths;
                // without a record the files are left in place.
                val account = sessionStore.findAccountByUserId(userId)
                session.cancelTasks()
                sessionStore.removeAccountByUserId(userId)

                // Clear storage directories
                account?.let {
                    java.io.File(it.dataPath).deleteRecursively()
                    java.io.File(it.cachePath).deleteRecursively()
                }
                sessionFlow.value = SessionState.LoggedOut
            }
        }

    /**
     * OAuth wins when both OAuth data and an SSO handler are set; a throwing callback propagates
     * and nothing is stored.
     */
    suspend fun finishLogin(callbackUrl: String): Boolean {
        val pending = pendingLogin ?: return false

        // OAuth callback
        if (pending.oauthAuthorizationData != null) {
            pending.client.loginWithOauthCallback(callbackUrl)
        } else if (pending.ssoHandler != null) {
            // SSO callback
            pending.ssoHandler!!.finish(callbackUrl)
        } else {
            return false
        }

        storeSession(pending)
        return true
    }

    suspend fun storeSession(pending: PendingLogin) {
        sessionMutex.withLock {
            // The session is read while the pending client is still live; the record keeps the
            // passphrase needed to reopen the store on restore.
            val sdkSession = pending.client.session()
            sessionStore.addAccount(
                AccountRecord(
                    session = sdkSession,
                    dataPath = pending.dataPath,
                    cachePath = pending.cachePath,
                    passphrase = pending.passphrase,
                ),
            )

            pendingLogin = null

            // Set the client for the session
            setClient(pending.client)
            // A sign-in runs the push setup of the app's start, which had no session to register.
            scope.launch { UnifiedPushSetupTask(ServiceLocator.from(context), null, 0)(this) }
        }
    }

    fun getClient(): Client? = getActiveSession()?.client

    suspend fun awaitClient(): MatrixSession? {
        // Returns null when restore finds no stored account or fails.
        getActiveSession()?.let { return it }
        restoreSession()
        return getActiveSession()
    }

    /**
     * Initial and LoggedOut both yield null.
     */
    fun getActiveSession(): MatrixSession? = (sessionStateFlow.value as? SessionState.LoggedIn)?.session

    suspend fun loginWithPassword(
        pending: PendingLogin,
        username: String,
        password: String,
    ) {
        val c = pending.client

        c.login(
            username = username.trim(),
            password = password,
            initialDeviceName = "Poppy on ${Build.MANUFACTURER.replaceFirstChar { ch -> ch.uppercase() }} ${Build.MODEL}",
            deviceId = null,
        )

        storeSession(pending)
    }

    suspend fun logout() {
        val session = getActiveSession() ?: return
        try {
            // A sync shutdown error must not block the server logout and local cleanup.
            session.syncService?.stop()
        } catch (_: Throwable) {
        }

        // Tell homeserver to invalidate the access token
        var logoutFailure: Throwable? = null
        try {
            session.client.logout()
        } catch (e: Throwable) {
            logoutFailure = e
        }
        // A failed server logout is only logged; local data is cleared regardless.
        if (logoutFailure != null) {
            android.util.Log.w("MatrixManager", "Server logout failed", logoutFailure)
        }

        clearSession()
    }

    suspend fun getOauthLoginUrl(pending: PendingLogin): String {
        val config =
            OAuthConfiguration(
                // Client name
                "Poppy",
                // Redirect URI intercepted by the OS that points the user back to the application.
                "io.github.exampledev.poppy:/oauth",
                // Client URI
                "https://exampledev.example/poppy/",
                null,
                null,
                null,
                emptyMap(),
            )

        val oauthData = pending.client.urlForOauth(config, null, null, null, null)
        // Storing this makes finishLogin treat the next callback as OAuth.
        pending.oauthAuthorizationData = oauthData

        return oauthData.loginUrl()
    }

    suspend fun restoreSession(): Unit =
        sessionMutex.withLock {
            // Already restored?
            if (sessionFlow.value is SessionState.LoggedIn) {
                return@withLock
            }

            // Load the first stored session from storage
            val storedSession = sessionStore.loadAccounts().firstOrNull()
            if (storedSession == null) {
                sessionFlow.value = SessionState.LoggedOut
                return@withLock
            }

            var client: Client? = null
            try {
                client =
                    createClientBuilder(storedSession.dataPath, storedSession.cachePath, storedSession.passphrase)
                        .homeserverUrl(storedSession.session.homeserverUrl)
                        .build()

                client.restoreSession(storedSession.session)

                // Use setClient to properly create ActiveSession
                setClient(client)
            } catch (ex: Throwable) {
                android.util.Log.e("MatrixManager", "Failed to restore session", ex)
                // If setClient already published this client it is left alone; otherwise the
                // partly built client is destroyed before the state becomes LoggedOut.
                if (getActiveSession()?.client !== client) {
                    try {
                        client?.destroy()
                    } catch (_: Throwable) {
                    }
                }
                sessionFlow.value = SessionState.LoggedOut
            }
        }

    /**
     * Not locked itself; storeSession and restoreSession call it while holding the mutex. The
     * previous session's client is not destroyed here.
     */
    fun setClient(client: Client) {
        // Cancel old delegate handle
        delegateHandle?.cancel()
        // Cancelling the old handle first keeps only one client delegate registration live.
        delegateHandle = client.setDelegate(clientDelegate)

        // Create ActiveSession which owns the client
        val activeSession = MatrixSession(context, client, scope)
        sessionFlow.value = SessionState.LoggedIn(activeSession)

        // Initialize per-session resources and start observations
        scope.launch {
            // start runs asynchronously, so LoggedIn is visible before the session has finished
            // starting.
            activeSession.start(this@MatrixManager)
        }
    }

    suspend fun getSsoUrl(pending: PendingLogin): String {
        // Uses the same redirect URI as the OAuth configuration, so one callback path serves both
        // flows.
        val handler =
            pending.client.startSsoLogin(
                "io.github.exampledev.poppy:/oauth",
                null,
            )
        pending.ssoHandler = handler
        return handler.url()
    }

    private var delegateHandle: TaskHandle? = null

    suspend fun beginLogin(serverName: String): PendingLogin {
        // Clean up existing pending login
        pendingLogin?.let {
            try {
                it.client.destroy()
            } catch (_: Throwable) {
            }
        }

        // A random id gives each attempt its own data and cache directories.
        val uuid = UUID.randomUUID().toString()
        val storageDir =
            java.io
                .File(sessionStore.context.filesDir, "sessions/$uuid")
                .apply { mkdirs() }
        val cacheDir =
            java.io
                .File(sessionStore.context.cacheDir, "sessions/$uuid")
                .apply { mkdirs() }

        val dataPath = storageDir.absolutePath
        val cachePath = cacheDir.absolutePath

        // 32 bytes encode to 43 Base64 characters without padding or line breaks.
        val random = ByteArray(32)
        java.security.SecureRandom().nextBytes(random)
        val passphrase =
            android.util.Base64.encodeToString(random, android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)

        var serverUrl = serverName.trim()
        if (serverUrl.endsWith("/")) {
            serverUrl = serverUrl.dropLast("/".length)
        }

        val client =
            createClientBuilder(dataPath, cachePath, passphrase)
                .serverNameOrHomeserverUrl(serverUrl)
                .build()

        // If building or this request throws, no new PendingLogin is created.
        val loginDetails = client.homeserverLoginDetails()

        return PendingLogin(client, loginDetails, dataPath, cachePath, passphrase).also {
            pendingLogin = it
        }
    }
}
