/*
 * Keeps this device's Matrix pusher in step with a UnifiedPush endpoint and reports the outcome
 * through a status flow. registerPusher resolves the gateway, replaces an older pusher and stores
 * the endpoint and gateway in settings. unregister, clearPusher and sendTestNotification later
 * read these back. The self-test posts a notification to the stored gateway and waits on the
 * handle kept in testRequest, while schedulePolling sets up a periodic background job as a
 * separate path.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import app.poppy.push.PollingJobService
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PushFormat
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.unifiedpush.android.connector.UnifiedPush
import unnamed.PushStatus.PushError
import unnamed.PushStatus.PushRegistered
import unnamed.PushStatus.PushUnavailable

/**
 * Registers a pusher with the homeserver via a UnifiedPush distributor,
 * and replaces the previous pusher when the endpoint changes.
 */
class PushManager(
    private val context: Context,
    private val services: NotificationContext,
) {
    internal val _status = MutableStateFlow<PushStatus>(PushUnavailable)
    val status: StateFlow<PushStatus> = _status

    /** The same status under PoppyPushService's name. */
    @JvmField
    val statusFlow = StatusFlow(_status)

    /**
     * Prefers the distributor UnifiedPush has acknowledged and falls back to the saved choice;
     * null when neither exists.
     */
    fun getDistributor(): String? {
        return UnifiedPush.getAckDistributor(context) ?: UnifiedPush.getSavedDistributor(context)
    }

    /**
     * Each call queries the package manager; an id not found among installed distributors comes
     * back unchanged.
     */
    fun getDistributorName(distributor: String?): String {
        if (distributor == null) return "Unknown"
        val installed = listDistributors().find { it.id == distributor }
        return installed?.name ?: distributor
    }

    fun listDistributors(): List<DistributorInfo> {
        val pm = context.packageManager
        return UnifiedPush.getDistributors(context).map { pkg ->
            // Fall back to the package name when the label can't be read.
            val name = runCatching {
                pm.getApplicationLabel(pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)).toString()
            }.getOrDefault(pkg)
            // The app's own package gets a fixed label in place of its installed name.
            DistributorInfo(pkg, if (pkg == context.packageName) "Poppy (embedded)" else name)
        }
    }

    suspend fun registerPusher(endpoint: String) {
        // With no client available, nothing changes, not even the status.
        val session = services.matrix.awaitClient() ?: return
        try {
            // The gateway is resolved first, so a failing lookup leaves the old pusher and stored
            // endpoint untouched and only sets an error status.
            val gateway = withContext(Dispatchers.IO) { gatewayLookup(endpoint) }
            val previous = services.settings.getPushEndpoint()
            // An older pusher is deleted only when its endpoint differs; registering the same
            // endpoint again just sets it again.
            if (previous != null && previous != endpoint) deletePusher(previous)

            // The pushkey is the endpoint and the app id is the package name; deletePusher builds
            // the same pair to remove it later.
            session.client.setPusher(
                PusherIdentifiers(pushkey = endpoint, appId = context.packageName),
                PusherKind.Http(HttpPusherData(url = gateway, format = PushFormat.EVENT_ID_ONLY, defaultPayload = null)),
                "Poppy",
                "${Build.MANUFACTURER} ${Build.MODEL}",
                null,
                Locale.getDefault().toLanguageTag(),
                true,
            )
            // Endpoint and gateway are saved only after the homeserver accepts the pusher.
            services.settings.setPushEndpoint(endpoint)
            services.settings.prefs.edit { putString("push_gateway", gateway) }
            // The warning is null unless the endpoint's host is a listed Web Push host.
            _status.value = PushRegistered(getDistributorName(getDistributor()), gateway, getWebPushWarning(endpoint))
        } catch (e: Throwable) {
            Log.e("PushManager", "Failed to register pusher", e)
            _status.value = PushError(e.message ?: "Could not register with the homeserver")
        }
    }

    /** Undo everything: the distributor registration, the pusher, the endpoint and the gateway. */
    suspend fun unregister() {
        // The endpoint is read before anything is cleared so its pusher can still be deleted.
        val endpoint = services.settings.getPushEndpoint()
        try {
            UnifiedPush.unregister(context, "default")
        } catch (ignored: Throwable) { /* best effort */ }
        // Local state is cleared even when deletion fails, since deletePusher swallows its errors.
        if (endpoint != null) deletePusher(endpoint)
        services.settings.setPushEndpoint(null)
        services.settings.prefs.edit { putString("push_gateway", null) }
        _status.value = PushUnavailable
    }

    /** Undo the registration entirely: no pusher, no endpoint, no push. */
    suspend fun clearPusher() {
        // Unlike unregister, this leaves the distributor registration and the saved gateway in
        // place.
        val endpoint = services.settings.getPushEndpoint()
        if (endpoint != null) deletePusher(endpoint)
        services.settings.setPushEndpoint(null)
        _status.value = PushUnavailable
    }

    suspend fun deletePusher(endpoint: String) {
        // Returns quietly without a client, and homeserver errors are swallowed so callers'
        // cleanup goes on.
        val client = services.matrix.getClient() ?: return
        try {
            client.deletePusher(PusherIdentifiers(pushkey = endpoint, appId = context.packageName))
        } catch (ignored: Throwable) { /* best effort */ }
    }

    /**
     * Self-test: ask our own gateway to push a dummy notification and wait
     * for it to come back through the distributor. Returns a human result.
     */
    suspend fun sendTestNotification(): String {
        val endpoint = services.settings.getPushEndpoint()
            ?: return "Push isn't registered yet. Pick a distributor first."
        val gateway = services.settings.prefs.getString("push_gateway", null)
            ?: "https://matrix.gateway.unifiedpush.org/_matrix/push/v1/notify"

        val req = JobHandle()
        // The handle is published before posting so it can be completed while the request is in
        // flight.
        testRequest = req

        // The body follows the Matrix push gateway notify format: a made-up event and room, one
        // unread, high priority, and a single device whose pushkey is our endpoint.
        val body = JSONObject()
            .put("notification", JSONObject()
                .put("event_id", "\$poppy-push-test")
                .put("room_id", "!poppy-push-test:poppy")
                .put("counts", JSONObject().put("unread", 1))
                .put("prio", "high")
                .put("devices", JSONArray().put(JSONObject()
                    .put("app_id", context.packageName)
                    .put("pushkey", endpoint)
                    .put("pushkey_ts", 0)
                    .put("data", JSONObject())
                )))
            .toString()

        // Network errors are captured as a Result and turned into a readable message instead of
        // being thrown.
        val result = withContext(Dispatchers.IO) { runCatching { postNotification(gateway, body) } }
        if (result.isFailure) {
            return "Couldn't reach the push gateway ($gateway): ${result.exceptionOrNull()?.message}"
        }
        val response = result.getOrThrow()
        // Any status of 400 or more, such as 404, is reported together with the response body.
        if (response.first >= 400) {
            return "The push gateway refused the test (HTTP ${response.first}): ${response.second}"
        }
        // The response body names our endpoint when the push server rejected it.
        if (response.second.contains(endpoint)) {
            val warning = getWebPushWarning(endpoint)
            return "The push server rejected the message for your endpoint." +
                (if (warning != null) "\n\n$warning" else "")
        }

        // Waits at most 20 seconds; on timeout withTimeoutOrNull yields null and the not-delivered
        // message follows.
        val arrived = withTimeoutOrNull(20_000) { req.await() }
        testRequest = null
        if (arrived != null) return "Push works: the test notification came back through your distributor."
        val warning = getWebPushWarning(endpoint)
        return "The gateway accepted the test but it never reached this phone. " +
            "Check that your distributor app is connected and allowed to run in the background." +
            (if (warning != null) "\n\n$warning" else "")
    }

    /** The in-flight self-test. */
    @JvmField
    var testRequest: JobHandle? = null

    fun schedulePolling() {
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        // A pending job with this id is kept as it is, so repeated calls don't reset its schedule.
        if (scheduler.getPendingJob(POLL_JOB_ID) != null) return
        // Runs about every 15 minutes within a 5 minute flex window, on any network, and persists
        // across reboots.
        scheduler.schedule(
            JobInfo.Builder(POLL_JOB_ID, ComponentName(context, PollingJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(15 * 60 * 1000L, 5 * 60 * 1000L)
                .setPersisted(true)
                .build()
        )
    }

    companion object {
        private const val POLL_JOB_ID = 4242

        /** Hosts of encrypted Web Push services, which Matrix homeservers can't send to. */
        private val WEB_PUSH_HOSTS = listOf("push.services.mozilla.com")

        /** Null when the endpoint is something a Matrix gateway can actually talk to. */
        fun getWebPushWarning(endpoint: String): String? {
            // An endpoint that doesn't parse as a URL gets no warning.
            val host = runCatching { URL(endpoint).host }.getOrNull() ?: return null
            // A host matches when it equals a listed entry or ends with a dot followed by it, so
            // subdomains count but a host merely ending in the same letters does not.
            val isWebPush = WEB_PUSH_HOSTS.any { host == it || host.endsWith(".$it") }
            return if (isWebPush) {
                "This distributor uses encrypted Web Push (Mozilla autopush). " +
                    "Matrix homeservers can't send that yet, so notifications won't arrive. " +
                    "Use ntfy or NextPush instead, or turn on background polling."
            } else null
        }
    }
}
