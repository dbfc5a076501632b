package unnamed

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ServiceCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Room

// The pieces that the location code (LiveLocationService, LiveLocationShareLambda,
// the room's "Send current location") calls under names that no older file defines.

/** One current location fix (SuspendTask kind 15) over the enabled providers. */
object LocationFetcher {
    /** The current location of [context]'s device, or null when no provider can give one. */
    @JvmStatic
    suspend fun fetch(context: Context): Location? {
        val manager = context.getSystemService(LocationManager::class.java)!!
        val providers = ArrayList(manager.getProviders(true))
        @Suppress("UNCHECKED_CAST")
        val task = SuspendTask(manager, providers, context, null, 15) as suspend CoroutineScope.() -> Any?
        return withContext(Dispatchers.Main, task) as Location?
    }
}

/** The live share's location listener: each fix is sent to the room (SuspendTask kind 14). */
typealias NodeLocationListener = LocationUpdateListener

/** Registers the live share's listener for updates every 30 s or 15 m (SuspendTask2 kind 2), on the main thread. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun MainThreadTask(manager: LocationManager, provider: String, listener: LocationUpdateListener, kind: Int): suspend CoroutineScope.() -> Any? =
    SuspendTask2(manager, provider, listener, null, kind.toByte()) as suspend CoroutineScope.() -> Any?

/** A room's suspend call: kind 14 stops the account's live location share in [room]. */
class RoomSuspendBlock(private val room: Room, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            14 -> room.stopLiveLocationShare()
            else -> throw UnsupportedOperationException("RoomSuspendBlock kind $kind: not yet joined")
        }
    }
}

/** The active session of the session manager (null when signed out), as the live share reads it. */
fun MatrixManager.getClientOrNull(): MatrixSession? = getActiveSession()

/** Merged helpers (InsetsApi29Helper): the service start of Android 10 and later. */
object InsetsApi29Helper {
    /** Runs [service] in the foreground as a location service, with [notification] (id 77). */
    @JvmStatic
    fun startForegroundWithType(service: Service, notification: Notification) =
        ServiceCompat.startForeground(service, 77, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
}
