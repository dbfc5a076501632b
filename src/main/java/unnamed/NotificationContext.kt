package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The application container: the app-wide objects that the services, receivers and screens share.
 * PoppyApp creates it once in onCreate; others reach it through [ServiceLocator.from].
 */
class NotificationContext(@JvmField val context: Context) {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val settings = SettingsStore(context)

    @JvmField
    val matrix = MatrixManager(context, scope, AccountStore(context, 14))

    /** The session manager under the names that the live-location service reads (its getClient, getClientOrNull). */
    @JvmField
    val clientHolder: MatrixManager = matrix

    val client: MatrixManager get() = matrix

    @JvmField
    val messageNotifier = MessageNotifier(context, this)

    @JvmField
    val pushManager = PushManager(context, this)

    /** The in-app updater (Settings → Updates, the room list's banner). */
    @JvmField
    val updater = AppUpdater(context, settings)

    /** True while the app is in the foreground (SessionListener); with [activeRoomId] it silences that room's notifications. */
    @JvmField
    val suppressNotifications = MutableStateFlow(false)

    var activeRoomId: String?
        get() = currentRoomId
        set(value) { currentRoomId = value }

    /** The room whose screen is open (TimelineDisposer clears it when that screen leaves). */
    @JvmField
    @Volatile
    var currentRoomId: String? = null
}
