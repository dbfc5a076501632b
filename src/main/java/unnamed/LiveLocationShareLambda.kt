/*
 * Shares the device location to one room for durationMillis while running as LiveLocationService's
 * coroutine. It looks up the room, starts the share, adds the room id to the service's shared
 * state, and sends one location right away if one can be fetched. It then registers a
 * NodeLocationListener on the main thread and waits out the duration. However the share ends, the
 * finally block runs a room block that cannot be cancelled, removes the room id from the state and
 * stops sharing. If no room is found, the service is stopped and the state is left unchanged.
 */
package unnamed

import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import app.poppy.core.location.LiveLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Suspend lambda that shares the live location in [roomId] for [durationMillis].
 */
class LiveLocationShareLambda(private val appSession: AppSession, private val roomId: String, private val service: LiveLocationService, private val durationMillis: Long) : suspend (CoroutineScope) -> Unit {
    /** The shape that LiveLocationService builds: the trailing continuation is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(appSession: AppSession, roomId: String, service: LiveLocationService, durationMillis: Long, completion: Continuation<*>?) :
        this(appSession, roomId, service, durationMillis)

    /** Run as the service's coroutine (CoroutineBuilders.launch). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null anywhere in this chain (no client, or no room) gives a null room.
        val room = appSession.client.getClientOrNull()?.client?.getRoom(roomId)
        if (room == null) {
            service.stopSelf()
            return
        }
        try {
            room.startLiveLocationShare(durationMillis.toULong())
            // The id added here is taken out again in stopShare.
            LiveLocationService.state.value = LiveLocationService.state.value + roomId

            val location: Location? = LocationFetcher.fetch(service)
            if (location != null) {
                // Locale.US keeps a dot as the decimal separator. For example, latitude
                // 52.5200081, longitude 13.404954 and accuracy 12.4 give
                // "geo:52.520008,13.404954;u=12".
                val geoUri = String.format(
                    Locale.US,
                    "geo:%.6f,%.6f;u=%.0f",
                    location.latitude,
                    location.longitude,
                    location.accuracy.toDouble()
                )
                room.sendLiveLocation(geoUri)
            }

            val locationManager = service.getSystemService(LocationManager::class.java)!!
            // The fused provider is used only on API 31 or later and only when it is enabled.
            // Otherwise "gps" is used.
            val provider = if (Build.VERSION.SDK_INT >= 31) {
                if (locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) LocationManager.FUSED_PROVIDER
                else "gps"
            } else {
                "gps"
            }
            val listener = NodeLocationListener(appSession, room)
            service.locationListener = listener
            withContext(Dispatchers.Main, MainThreadTask(locationManager, provider, listener, 2))
            // Suspending here keeps the share running for the whole duration. The finally block
            // still runs if the wait ends early.
            delay(durationMillis)
        } catch (t: Throwable) {
            // Failures are logged and not rethrown, so the finally block ends the share in every
            // case.
            Log.w("LiveLocation", "share failed", t)
        } finally {
            // Runs however the share ended, even when the coroutine was cancelled.
            withContext(NonCancellable, RoomSuspendBlock(room, 14))
            stopShare(service)
        }
    }

    private fun stopShare(service: LiveLocationService) {
        val sharingState = LiveLocationService.state
        val currentState = LiveLocationService.state.value
        // A new set without roomId is assigned instead of the current set being changed in place.
        // Removing an id that is not present leaves an equal copy.
        sharingState.value = LinkedHashSet(currentState).apply { remove(roomId) }
        service.stopSharing()
    }
}
