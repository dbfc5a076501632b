/*
 * Wraps one logged-in SDK client and the objects that live as long as it does. startSync builds
 * the sync service once under a mutex and attaches listeners for sync state, sync indicator,
 * verification, recovery and the user's own profile. It keeps their handles so cancelTasks can
 * stop them, along with the room list streams and the search backfill task. Listener results reach
 * consumers through the state flows. syncService stays null until startSync has run, so
 * getNotificationClient and startSyncAndBackfill call startSync first.
 */
package unnamed

import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.NotificationClient
import org.gallarel.rustcomponents.sdk.NotificationProcessSetup
import org.gallarel.rustcomponents.sdk.RecoveryState
import org.gallarel.rustcomponents.sdk.SyncService
import org.gallarel.rustcomponents.sdk.SyncServiceState
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.VerificationState

import uniffi.matrix_sdk.SearchBackfillStrategy

// Holds the per-account SDK objects and their lifetime: sync service, room list,
// verification, notification client and the UI state every consumer reads:
// [sessionState], [syncState], [syncRunning], [verificationState], [recoveryState],
// [ownProfile].
class MatrixSession(
    context: Context,
    @JvmField
    val client: Client,
    private val scope: CoroutineScope,
) {
    @JvmField
    val userId: String = client.userId()
    val deviceId: String = client.deviceId()
    val roomList: RoomListViewModel = RoomListViewModel(scope)
    val verification: VerificationController = VerificationController(client, scope)
    val sessionState: SyncStateHolder = SyncStateHolder()

    /**
     * The mutable flows are public so the listener objects, which receive this session, can write
     * to them. The StateFlow properties below expose the same flows read-only.
     */
    val syncState: MutableStateFlow<SyncServiceState> =
        MutableStateFlow(SyncServiceState.IDLE)
    val syncRunning: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val syncRunningFlow: StateFlow<Boolean> = syncRunning
    val verificationState: MutableStateFlow<VerificationState> =
        MutableStateFlow(VerificationState.UNKNOWN)
    val verificationStateFlow: StateFlow<VerificationState> = verificationState
    val recoveryState: MutableStateFlow<RecoveryState> =
        MutableStateFlow(RecoveryState.UNKNOWN)
    val recoveryStateFlow: StateFlow<RecoveryState> = recoveryState
    val ownProfile: MutableStateFlow<UserProfile> =
        MutableStateFlow(UserProfile(userId, null, null))
    val ownProfileFlow: StateFlow<UserProfile> = ownProfile

    /**
     * Stays null until startSync builds it. The safe calls in stopSync and startSyncAndBackfill
     * make them do nothing before then.
     */
    var syncService: SyncService? = null
    /**
     * Filled by startSync. cancelTasks cancels every entry and empties the list.
     */
    private val taskHandles: ArrayList<TaskHandle> = ArrayList()
    private val mutex = Mutex()
    /**
     * Set only after listener setup and loadRooms finish. If anything throws before then, a later
     * startSync runs the whole setup again.
     */
    private var started = false
    private var notificationClient: NotificationClient? = null
    private var searchBackfillTask: TaskHandle? = null

    /**
     * Cancels every task/stream handle this session registered.
     */
    fun cancelTasks() {
        // Each cancel is wrapped in runCatching, so one failing handle does not stop the rest.
        // Clearing the list means a repeated call does not cancel the same handles twice.
        taskHandles.forEach { runCatching { it.cancel() } }
        taskHandles.clear()
        // The field is not reset to null, so startSyncAndBackfill does not start a new backfill
        // after this.
        searchBackfillTask?.cancel()
        roomList.stateStreamHandle?.cancel()
        roomList.entriesResult?.entriesStream()?.cancel()
        roomList.updates.close()
        sessionState.taskHandle?.cancel()
        // detach our delegate from the verification controller
        runCatching { verification.controller?.setDelegate(null) }
    }

    /**
     * Starts sync once [manager] has published this session as LoggedIn.
     */
    suspend fun start(manager: MatrixManager) {
        startActiveSync(manager)
    }

    /**
     * Starts sync again if it has stopped, e.g. when the app comes back to the foreground.
     */
    suspend fun refresh() {
        startSyncAndBackfill()
    }

    // Builds the sync service and registers all listeners once; later calls return at once.
    suspend fun startSync() {
        mutex.withLock {
            // Returning inside withLock still releases the mutex, so concurrent callers wait for
            // the first setup and then return here.
            if (started) return
            val service = client.syncService()
                .withSharePos(true)
                .finish()
            syncService = service
            val roomListService = service.roomListService()

            taskHandles.add(service.state(SyncStateObserver(this)))
            taskHandles.add(roomListService.syncIndicator(1000u, 500u, SyncIndicatorListener(this)))

            val encryption = client.encryption()
            // The current values are copied in before the listeners are attached, so readers get
            // real states instead of UNKNOWN even if no callback arrives.
            verificationState.value = encryption.verificationState()
            recoveryState.value = encryption.recoveryState()
            taskHandles.add(encryption.verificationStateListener(VerificationStateListener(this)))
            taskHandles.add(encryption.recoveryStateListener(RecoveryStateListener(this)))

            taskHandles.add(client.subscribeToOwnProfile(OwnProfileListener(this)))

            scope.launch {
            }

            roomList.loadRooms(roomListService)
            started = true
            scope.launch {
            }
            scope.launch {
            }
        }
    }

    suspend fun getNotificationClient(): NotificationClient? {
        // Once created, the cached client is returned without touching sync.
        notificationClient?.let { return it }
        startSync()
        // If startSync produced a service, it is shared as SingleProcess. MultipleProcesses is
        // used only when syncService is still null.
        val setup = syncService?.let { NotificationProcessSetup.SingleProcess(syncService = it) }
            ?: NotificationProcessSetup.MultipleProcesses
        return client.notificationClient(setup).also { notificationClient = it }
    }

    suspend fun startSyncAndBackfill() {
        startSync()
        // A failed start is logged and not rethrown, so the backfill below is still attempted.
        runCatching { syncService?.start() }
            .onFailure { e -> Log.w("MatrixSession", "sync start", e) }
        // Background backfill — guarded so it starts at most once per session.
        if (searchBackfillTask == null) {
            // The assignment sits inside runCatching. If the call throws, the field stays null and
            // the next call retries.
            runCatching { searchBackfillTask = client.runSearchBackfill(SearchBackfillStrategy.BACKGROUND) }
                .onFailure { e -> Log.w("MatrixSession", "search backfill", e) }
        }
    }

    suspend fun stopSync() {
        // Errors are discarded without logging, and the sync flows are not changed here.
        runCatching { syncService?.stop() }
    }
}
